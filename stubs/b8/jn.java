// Stand-in for AdMob's empty loader (not served, R8 name), used when building the loader fails.
package b8;

public final class jn {
}
