// Stand-in for ExoPlayer's DefaultTrackSelector as named in merged library code (PlaybackClickListener
// mode 1, never run): the same selector as TrackSelectionHolder, seen through ParametersBuilder.
package tracks;

import com.google.android.exoplayer2.source.TrackGroupArray;

public class TrackChooser extends TrackSelectionHolder {
    @Override
    public Parameters getParameters() {
        throw new UnsupportedOperationException();
    }

    public void applyParameters(ParameterEditor editor) {
        throw new UnsupportedOperationException();
    }

    public static class Parameters extends TrackSelectionHolder.Parameters {
        public ParameterEditor buildUpon() {
            throw new UnsupportedOperationException();
        }
    }

    public static class ParameterEditor {
        public ParameterEditor setOverride(int rendererIndex, TrackGroupArray groups, TrackOverride override) {
            throw new UnsupportedOperationException();
        }

        public ParameterEditor setRendererDisabled(int rendererIndex, boolean disabled) {
            throw new UnsupportedOperationException();
        }

        public ParameterEditor clearOverrides(int rendererIndex) {
            throw new UnsupportedOperationException();
        }
    }

    // A selection override: one group and one track in it.
    public static class TrackOverride {
        public final int groupIndex;
        public final int trackIndex;

        public TrackOverride(int groupIndex, int trackIndex) {
            this.groupIndex = groupIndex;
            this.trackIndex = trackIndex;
        }
    }
}
