// Stand-in for Play Billing's BillingClientImpl (not served, R8 name). No Play Store here, so a
// client never connects and the purchase flow ends without a purchase (unpaid). Only a test's own
// call, connectTestStore(), connects the live clients to LocalStore, which sells the SKU.
// a = connection state (0 disconnected, 1 connecting, 2 connected, 3 closed), b = library
// version, c = main-thread handler, d = purchases receiver holder, e = context, g = service
// connection; h, j, k, m, n, o = features of the connected service; p = pending purchases on.
package z2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.monetization.BillingResponseHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class b_2 extends a_2 {
    private static final List<WeakReference<b_2>> clients = new ArrayList<>();

    public volatile int a;
    public final String b = "4.0.0";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final l1.a_2 d;
    public final Context e;
    public k_2 g;
    public boolean h;
    public boolean j;
    public boolean k;
    public boolean m;
    public boolean n;
    public boolean o;
    public final boolean p;
    public final BillingResponseHandler listener;
    private ExecutorService executor;

    public b_2(String unused, boolean enablePendingPurchases, Context context, BillingResponseHandler listener) {
        this.e = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.p = enablePendingPurchases;
        this.listener = listener;
        this.d = new l1.a_2(context, listener);
        synchronized (clients) {
            clients.add(new WeakReference<>(this));
        }
    }

    /** isReady. */
    public boolean a() {
        return a == 2;
    }

    /** The handler results are posted to. */
    public Handler b() {
        return Looper.myLooper() == null ? c : new Handler(Looper.myLooper());
    }

    /** Reports a failed purchase flow to the purchases listener. */
    public void c(e_2 result) {
        c.post(() -> listener.onPurchasesUpdated(result, null));
    }

    /** The result for a call that could not be made. */
    public e_2 d() {
        return (a == 0 || a == 3) ? l_2.j : l_2.h;
    }

    /** Runs a service call off the main thread; onTimeout runs if it has not finished in time. */
    public Future<?> e(Callable<?> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(task -> {
                Thread thread = new Thread(task, "PlayBillingLibrary");
                thread.setDaemon(true);
                return thread;
            });
        }
        try {
            Future<?> future = executor.submit(call);
            handler.postDelayed(() -> {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }, (long) (timeoutMillis * 0.95));
            return future;
        } catch (Exception ex) {
            j8.a_2.f("BillingClient", "Async task throws exception " + ex);
            return null;
        }
    }

    /** Called by a connected service connection. */
    void connected() {
        a = 2;
        h = true;
        j = true;
        k = true;
        m = true;
    }

    /**
     * Test hook: connects every live client that tried to connect to LocalStore, as a Play Store
     * would, and reports the setup result to its listener.
     */
    public static void connectTestStore() {
        List<b_2> live = new ArrayList<>();
        synchronized (clients) {
            for (Iterator<WeakReference<b_2>> it = clients.iterator(); it.hasNext(); ) {
                b_2 client = it.next().get();
                if (client == null) {
                    it.remove();
                } else if (client.g != null) {
                    live.add(client);
                }
            }
        }
        for (b_2 client : live) {
            client.g.onServiceConnected(null, null);
        }
    }
}
