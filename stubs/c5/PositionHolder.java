// Stand-in for ExoPlayer's PositionHolder under the decompiler's name (library copy in
// RawCcExtractor; the real one is final): the position to seek to.
package c5;

public final class PositionHolder {
    public long position;
}
