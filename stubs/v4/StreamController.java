// Stand-in for an ExoPlayer audio renderer and its sink listener as named in merged library code (TaskRunnable kinds 7-8, never run).
package v4;

import app.decoder.DecoderStats;

public class StreamController {
    public void onSinkError(Exception error) {
    }

    public void onEnabled(DecoderStats counters) {
    }

    public static class StreamControllerListener {
        public StreamController controller;
    }
}
