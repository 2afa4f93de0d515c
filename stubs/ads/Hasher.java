// Stand-in for GMA's internal content hasher (decompiler name; not served; never run by the app).
package ads;

public interface Hasher {
    byte[] hash(String value);
}
