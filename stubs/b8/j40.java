// Stand-in for a GMA internal listener target (obfuscated; not served; never run by the app).
package b8;

public interface j40 {
    void c(n22 event);
}
