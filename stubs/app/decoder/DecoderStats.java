// Stand-in for ExoPlayer's DecoderCounters as named in merged library code (TaskRunnable kinds 8 and 13, never run).
package app.decoder;

public class DecoderStats {
}
