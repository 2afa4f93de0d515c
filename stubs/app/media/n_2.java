// Short-coded name of androidx.room.DelegatingOpenHelper (package-private in room-runtime 2.4.2, so not extended): e = getDelegate.
package app.media;

public interface n_2 {
    l1.c_2 e();
}
