// Stand-in for an old ExoPlayer MediaSource listener copied into GMA (decompiler name; not
// served; never run by the app).
package ads;

public interface SourceCallback {
    void onDataReady(MediaTimeline timeline, Object manifest);
}
