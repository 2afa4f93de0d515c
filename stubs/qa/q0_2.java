// Stand-in for Firebase Auth's sign-in result callback (not served, R8 name): makes the new user
// the current one.
package qa;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class q0_2 {
    public final FirebaseAuth auth;

    public q0_2(FirebaseAuth auth) {
        this.auth = auth;
    }

    public void a(FirebaseUser user) {
        auth.f = user;
    }
}
