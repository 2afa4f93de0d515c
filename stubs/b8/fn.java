// Stand-in for GMA's internal MediaContent implementation (obfuscated; not served; never run by the app).
package b8;

public interface fn {
}
