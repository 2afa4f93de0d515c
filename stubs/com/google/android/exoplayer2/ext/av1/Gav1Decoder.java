// Stand-in for ExoPlayer's AV1 extension decoder (not published; merged library code the app never runs).
package com.google.android.exoplayer2.ext.av1;

import com.google.android.exoplayer2.video.VideoDecoderOutputBuffer;

public class Gav1Decoder {
    public void p(VideoDecoderOutputBuffer outputBuffer) {
    }
}
