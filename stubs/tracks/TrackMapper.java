// Stand-in for ExoPlayer's MappingTrackSelector as named in merged library code (PlaybackClickListener
// mode 1, never run): its MappedTrackInfo with the track groups per renderer.
package tracks;

import com.google.android.exoplayer2.source.TrackGroupArray;

public class TrackMapper {
    public static class MappedInfo {
        public TrackGroupArray[] trackGroups;
    }
}
