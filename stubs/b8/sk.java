// Stand-in for AdMob's client holder (not served, R8 name): f.b = the client api.
package b8;

public final class sk {
    public static final sk f = new sk();

    public final qk b = new qk();
}
