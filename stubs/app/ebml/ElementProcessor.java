// Stand-in for ExoPlayer's mkv EbmlProcessor under the decompiler's name: the real interface.
package app.ebml;

import com.google.android.exoplayer2.extractor.mkv.EbmlProcessor;

public interface ElementProcessor extends EbmlProcessor {
}
