// Stand-in name for androidx.activity.result.ActivityResultCallback (served, R8-renamed): b = onActivityResult.
package androidx.activity.result;

public interface b_2<O> extends ActivityResultCallback<O> {
    void b(O result);

    @Override
    default void onActivityResult(O result) {
        b(result);
    }
}
