// Stand-in for ExoPlayer's HlsPlaylistTracker under its R8 short name (not served; merged library
// code the app never runs): a_2 = its Factory.
package e6;

public interface i_2 {
    interface a_2 {
    }
}
