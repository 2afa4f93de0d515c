// Stand-in for firebase-common's LibraryVersionComponent under an R8 short name (not served;
// merged library code the app never runs): a_2 = VersionExtractor (a = extract).
package tb;

public final class g_2 {
    public interface a_2 {
        String a(Object context);
    }
}
