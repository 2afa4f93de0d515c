// Stand-in for GMA's internal content-hash entry (decompiler name; not served; never run by the app).
package ads;

public class HashEntry {
    public String value;
}
