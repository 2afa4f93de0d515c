// Stand-in for an R8 outlined helper (merged into the media library's package): a(s) = new StringBuilder(s).
package android.support.v4.media;

public final class c_2 {
    private c_2() {
    }

    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
