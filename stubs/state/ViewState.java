// Stand-in for an ExoPlayer load-event value as named in merged library code (DownloadActionCallback's second form, never constructed).
package state;

public class ViewState {
}
