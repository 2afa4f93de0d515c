// Stand-in for AdMob's app-open ad options (not served, R8 name): the orientation.
package b8;

public final class ik {
    public final int orientation;

    public ik(int orientation) {
        this.orientation = orientation;
    }
}
