// Stand-in for an ExoPlayer video renderer and its listener as named in merged library code (TaskRunnable kinds 12-13, never run).
package app.video;

import app.decoder.DecoderStats;

public class TrackSampler {
    public void onSampleStreamChanged(SampleStream stream) {
    }

    public void onDisabled(DecoderStats counters) {
    }

    public static class TrackSamplerListener {
        public TrackSampler sampler;
    }
}
