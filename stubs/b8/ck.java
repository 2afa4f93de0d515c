// Stand-in for AdMob's ad size parcel (not served, R8 name): m0 = the app-open ad's size.
package b8;

public final class ck {
    public static ck m0() {
        return new ck();
    }
}
