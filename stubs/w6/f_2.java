// Stand-in for AdMob's AdSize (not served, R8 name): width and height in dp; d marks a size
// worked out for the screen (adaptive).
package w6;

public final class f_2 {
    /** The standard 320x50 banner. */
    public static final f_2 i = new f_2(320, 50);
    /** The size returned when no size could be worked out. */
    public static final f_2 q = new f_2(0, 0);

    public final int width;
    public final int height;
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
