// Stand-in for ExoPlayer's Format under the decompiler's name (library copy in RawCcExtractor):
// holds the real, final Format.
package t4;

public final class Format {
    public final com.google.android.exoplayer2.Format format;

    public Format(com.google.android.exoplayer2.Format format) {
        this.format = format;
    }
}
