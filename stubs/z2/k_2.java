// Stand-in for Play Billing's service connection (not served, R8 name): a connected service marks
// the client ready and reports OK to the setup listener.
package z2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class k_2 implements ServiceConnection {
    public final b_2 client;
    public final c_2 listener;

    public k_2(b_2 client, c_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        j8.a_2.e("BillingClient", "Billing service connected.");
        client.connected();
        client.c.post(() -> listener.a(l_2.i));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        j8.a_2.f("BillingClient", "Billing service disconnected.");
        client.a = 0;
    }
}
