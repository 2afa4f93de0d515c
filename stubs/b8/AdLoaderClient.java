// Stand-in for AdMob's ad loader client interface (not served; the type of AdLoader.c): q2 loads
// one request.
package b8;

import android.os.RemoteException;

public interface AdLoaderClient {
    void q2(an request) throws RemoteException;
}
