// Stand-in for GMA's internal Clearcut logger client (decompiler name; not served; never run by the app).
package ads;

public class ClearcutClient {
    public boolean enabled;
    public RemoteProxy proxy;
}
