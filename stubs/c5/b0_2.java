// Stand-in for an R8 outline in ExoPlayer's extractor package (library copy in RawCcExtractor):
// builds the ParserException for a message and a number.
package c5;

import com.google.android.exoplayer2.ParserException;

public final class b0_2 {
    public static ParserException a(int capacity, String message, int value, Throwable cause) {
        return new ParserException(message + value, cause);
    }
}
