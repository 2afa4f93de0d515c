// Stand-in name for Volley's request queue (served, R8-renamed): static a = Volley.newRequestQueue,
// a(request) = RequestQueue.add.
package b3;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public final class l_2 {
    public final RequestQueue queue;

    public l_2(RequestQueue queue) {
        this.queue = queue;
    }

    public static l_2 a(Context context) {
        return new l_2(Volley.newRequestQueue(context));
    }

    public <T> Request<T> a(Request<T> request) {
        return queue.add(request);
    }
}
