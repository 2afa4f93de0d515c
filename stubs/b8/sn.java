// Stand-in for AdMob's video options parcel (not served, R8 name).
package b8;

public final class sn {
    public final w6.q_2 options;

    public sn(w6.q_2 options) {
        this.options = options;
    }
}
