// Stand-in for ExoPlayer's DrmSessionEventListener (and its EventDispatcher a_2) under R8 short names (merged library code the app never runs).
package y4;

public interface i_2 {
    void Z(int windowIndex, Object mediaPeriodId);

    void S(int windowIndex, Object mediaPeriodId);

    void I(int windowIndex, Object mediaPeriodId);

    class a_2 {
        public int a;
        public Object b;

        public void d(int state) {
        }

        public void e(Exception error) {
        }
    }
}
