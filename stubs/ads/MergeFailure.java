// Stand-in for an old ExoPlayer MergingMediaSource.IllegalMergeException copied into GMA
// (decompiler name; not served; never run by the app).
package ads;

import java.io.IOException;

public class MergeFailure extends IOException {
}
