// Stand-in for Firebase Realtime Database's DatabaseError (not served); the settings file never
// fails a read, so none is made.
package ua;

public class b_2 {
    public final String message;

    public b_2(String message) {
        this.message = message;
    }
}
