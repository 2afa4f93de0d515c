// Stand-in for GMA's internal proto builder base (decompiler name; not served; never run by the app).
package ads;

public class ProtoBuilder {
    public Object build() {
        return new LogEvent();
    }
}
