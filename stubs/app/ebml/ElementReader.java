// Stand-in for ExoPlayer's mkv EbmlReader interface (package-private in the library, so not
// usable here; library copy, never run by the app).
package app.ebml;

public interface ElementReader {
}
