// Stand-in for ExoPlayer's ExtractorOutput under the decompiler's name (library copy in
// RawCcExtractor): hands each call on to the real output it wraps.
package c5;

public class ExtractorOutput {
    public final com.google.android.exoplayer2.extractor.ExtractorOutput output;

    public ExtractorOutput(com.google.android.exoplayer2.extractor.ExtractorOutput output) {
        this.output = output;
    }

    public TrackOutput track(int id, int type) {
        return new TrackOutput(output.track(id, type));
    }

    public void endTracks() {
        output.endTracks();
    }

    public void seekMap(com.google.android.exoplayer2.extractor.SeekMap seekMap) {
        output.seekMap(seekMap);
    }
}
