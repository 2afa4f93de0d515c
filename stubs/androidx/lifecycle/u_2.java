// Stand-in name for androidx.lifecycle.Observer (served, R8-renamed): j = onChanged.
package androidx.lifecycle;

public interface u_2<T> extends Observer<T> {
    void j(T value);

    @Override
    default void onChanged(T value) {
        j(value);
    }
}
