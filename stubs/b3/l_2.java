// Stand-in name for Volley's request queue (served, R8-renamed): static a = Volley.newRequestQueue,
// a(request) = RequestQueue.add.
package b3;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public final class l_2 {
    public final RequestQueue queue;

    public l_2(RequestQueue queue) {
        this.queue = queue;
    }

    /**
     * Volley.newRequestQueue(context) as it runs from API 9 on, built here because the Volley class
     * also names the Apache HTTP client, which the JVM's verifier cannot load under Robolectric.
     */
    public static l_2 a(Context context) {
        RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        queue.start();
        return new l_2(queue);
    }

    public <T> Request<T> a(Request<T> request) {
        return queue.add(request);
    }
}
