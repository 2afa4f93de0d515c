// Stand-in for ExoPlayer's DefaultTrackSelector as named in merged library code (ActionClickListener
// 8-10, never run): parameters, their editor and apply.
package tracks;

public class TrackSelectionHolder {
    public Parameters getParameters() {
        throw new UnsupportedOperationException();
    }

    public void apply(Editor editor) {
        throw new UnsupportedOperationException();
    }

    public static class Parameters {
        public Editor edit() {
            throw new UnsupportedOperationException();
        }
    }

    public static class Editor {
        public Editor clearOverrides(int rendererIndex) {
            throw new UnsupportedOperationException();
        }

        public Editor setDisabled(int rendererIndex, boolean disabled) {
            throw new UnsupportedOperationException();
        }
    }
}
