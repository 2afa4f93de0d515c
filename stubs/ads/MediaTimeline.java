// Stand-in for an old ExoPlayer Timeline copied into GMA (decompiler name; not served; never run by the app).
package ads;

public interface MediaTimeline {
    Object getWindow(int windowIndex, Object window);
}
