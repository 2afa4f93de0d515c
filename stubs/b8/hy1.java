// Stand-in for GMA's internal copy of Guava's Splitter (obfuscated; not served; never run by the app).
package b8;

public class hy1 {
}
