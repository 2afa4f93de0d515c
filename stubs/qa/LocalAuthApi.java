// Stand-in for Firebase Auth's backend api (not served; the app reaches it as FirebaseAuth.e):
// answers an anonymous sign-in at once with a new local user.
package qa;

import com.google.firebase.auth.FirebaseUser;

import java.util.UUID;

import h8.pc_2;

public final class LocalAuthApi {
    /** Runs the sign-in request. */
    public void a(pc_2 request) {
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString());
        if (request.callback != null) {
            request.callback.a(user);
        }
    }
}
