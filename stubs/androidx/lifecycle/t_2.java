// Stand-in name for androidx.lifecycle.MutableLiveData (served, R8-renamed): h(v) sets the value, posting it to
// the main thread when called from another thread.
package androidx.lifecycle;

import android.os.Looper;

public class t_2<T> extends MutableLiveData<T> {
    public t_2() {
        super();
    }

    public t_2(T value) {
        super(value);
    }

    public void h(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
