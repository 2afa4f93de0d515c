// Stand-in for ExoPlayer's NetworkTypeObserver (and its Listener b_2) under R8 short names (merged library code the app never runs).
package t6;

public class t_2 {
    public final Object c = new Object();
    public int d;

    public interface b_2 {
        void a(int networkType);
    }
}
