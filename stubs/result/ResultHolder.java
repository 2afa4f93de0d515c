// Stand-in for an ExoPlayer media-load value as named in merged library code (DownloadActionCallback's second form, never constructed).
package result;

public class ResultHolder {
}
