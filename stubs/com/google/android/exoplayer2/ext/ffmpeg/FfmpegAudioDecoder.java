// Stand-in for ExoPlayer's FFmpeg extension audio decoder (not published; merged library code the app never runs).
package com.google.android.exoplayer2.ext.ffmpeg;

public class FfmpegAudioDecoder {
    public void n(w4.j_2 outputBuffer) {
    }
}
