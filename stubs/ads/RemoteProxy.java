// Stand-in for GMA's internal binder proxy base (decompiler name; not served; never run by the
// app): obtainData starts a call's parcel, transact sends it.
package ads;

import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy {
    public Parcel obtainData() {
        return Parcel.obtain();
    }

    public void transact(int code, Parcel data) throws RemoteException {
        data.recycle();
    }
}
