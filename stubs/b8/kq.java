// Stand-in for AdMob's native ad options parcel (not served, R8 name); the placeholder ads ignore
// the options.
package b8;

public final class kq {
    public kq(int version, boolean returnUrlsForImageAssets, int imageOrientation,
            boolean requestMultipleImages, int adChoicesPlacement, sn videoOptions,
            boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
