// Stand-in for AdMob's VideoOptions (not served, R8 name): startMuted from the builder's a.
package w6;

public final class q_2 {
    public final boolean startMuted;

    public q_2(a_2 builder) {
        this.startMuted = builder.a;
    }

    /** VideoOptions.Builder. */
    public static final class a_2 {
        public boolean a;
    }
}
