// Stand-in for ExoPlayer's SeekMap under the decompiler's name (library copy in RawCcExtractor):
// the real interface, with the real Unseekable under this name.
package c5;

public interface SeekMap extends com.google.android.exoplayer2.extractor.SeekMap {
    class Unseekable extends com.google.android.exoplayer2.extractor.SeekMap.Unseekable implements SeekMap {
        public Unseekable(long durationUs, long startPosition) {
            super(durationUs, startPosition);
        }
    }
}
