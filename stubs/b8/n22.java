// Stand-in for a GMA internal event (obfuscated; not served; never run by the app).
package b8;

public interface n22 {
}
