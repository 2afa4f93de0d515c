// Stand-in for ExoPlayer's ListenerSet under its R8 short name (merged library code the app never
// runs): a_2 = Event (d = invoke), b_2 = IterationFinishedEvent (i = invoke).
package t6;

public final class n_2 {
    public interface a_2 {
        void d(Object listener);
    }

    public interface b_2 {
        void i(Object listener, j_2 flags);
    }
}
