// Stand-in for ExoPlayer's Extractor under the decompiler's name (library copy in RawCcExtractor):
// the real interface; its calls are handed to the forms taking this package's wrappers.
package c5;

import java.io.IOException;

public interface Extractor extends com.google.android.exoplayer2.extractor.Extractor, i_2 {
    boolean sniff(ExtractorInput input) throws IOException;

    void init(ExtractorOutput output);

    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    @Override
    default boolean sniff(com.google.android.exoplayer2.extractor.ExtractorInput input) throws IOException {
        return sniff(new ExtractorInput(input));
    }

    @Override
    default void init(com.google.android.exoplayer2.extractor.ExtractorOutput output) {
        init(new ExtractorOutput(output));
    }

    @Override
    default int read(com.google.android.exoplayer2.extractor.ExtractorInput input,
            com.google.android.exoplayer2.extractor.PositionHolder seekPosition) throws IOException {
        PositionHolder holder = new PositionHolder();
        holder.position = seekPosition.position;
        int result = read(new ExtractorInput(input), holder);
        seekPosition.position = holder.position;
        return result;
    }
}
