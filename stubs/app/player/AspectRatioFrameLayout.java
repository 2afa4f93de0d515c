// Stand-in for the R8 nested type b_2 of ExoPlayer's AspectRatioFrameLayout (no such member in the served class); only TypedCallbackAdapter names it.
package app.player;

public final class AspectRatioFrameLayout {
    public interface b_2 {
    }
}
