// Stand-in for an ExoPlayer sample stream as named in merged library code (TaskRunnable kind 12, never run).
package app.video;

public class SampleStream {
}
