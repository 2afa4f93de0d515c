// Stand-in for ExoPlayer's Extractor under its R8 short name, as the merged factory lambdas in
// app.media use it (library code the app never runs).
package c5;

public interface i_2 {
}
