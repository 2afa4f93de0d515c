// Stand-in for ExoPlayer's Player (and its EventListener c_2, Events d_2, PositionInfo b_2) under R8 short names (merged library code the app never runs).
package t4;

public interface v0_2 {
    interface c_2 {
        void y(v0_2 player, d_2 events);

        void w(k0_2 mediaMetadata);

        void b0(int state);
    }

    class d_2 {
        public d_2(t6.j_2 flags) {
        }
    }

    class b_2 {
    }
}
