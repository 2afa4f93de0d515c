// Stand-in for AdMob's AdLoader under its R8 name (not served); the same as
// com.google.android.gms.ads.AdLoader.
package w6;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;

import b8.AdLoaderClient;
import b8.bk;

public class d_2 extends AdLoader {
    public d_2(Context context, AdLoaderClient client, bk converter) {
        super(context, client, converter);
    }
}
