// Stand-in for AdMob's AdView (not served, R8 name): no network; a load shows a plain view
// marked "Ad" at once, on the main thread, then reports onAdLoaded.
package w6;

import android.content.Context;
import android.util.TypedValue;
import android.widget.FrameLayout;

import b8.x30;

public class h_2 extends FrameLayout {
    private String adUnitId;
    private f_2 adSize = f_2.i;
    private b_2 adListener;

    public h_2(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public f_2 getAdSize() {
        return adSize;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public b_2 getAdListener() {
        return adListener;
    }

    public void setAdListener(b_2 adListener) {
        this.adListener = adListener;
    }

    /** loadAd. */
    public void a(e_2 request) {
        x30.runOnMain(() -> {
            removeAllViews();
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    Math.max(adSize.height, 50), getResources().getDisplayMetrics());
            addView(x30.placeholder(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, height));
            if (adListener != null) {
                adListener.e();
            }
        });
    }
}
