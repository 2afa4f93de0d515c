// Stand-in for ExoPlayer's SphericalGLSurfaceView (and its surface listener b_2) under R8 short names (merged library code the app never runs).
package v6;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public class j_2 {
    public final CopyOnWriteArrayList<b_2> s = new CopyOnWriteArrayList<>();
    public SurfaceTexture y;
    public Surface z;

    public interface b_2 {
        void f(Surface surface);
    }
}
