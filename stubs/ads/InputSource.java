// Stand-in for an ExoPlayer ExtractorInput copied into GMA (decompiler name; not served; never run by the app).
package ads;

public interface InputSource {
}
