// Stand-in for AdMob's client api (not served, R8 name); the loaders take it and need nothing
// from it.
package b8;

public final class qk {
}
