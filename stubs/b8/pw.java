// Stand-in for AdMob's mediation adapter creator (not served, R8 name); the stand-in ads use none.
package b8;

public final class pw {
}
