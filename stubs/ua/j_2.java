// Stand-in for Firebase Realtime Database's ValueEventListener (not served): b = onDataChange,
// a = onCancelled.
package ua;

public interface j_2 {
    void b(a_2 snapshot);

    void a(b_2 error);
}
