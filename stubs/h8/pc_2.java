// Stand-in for Firebase Auth's anonymous sign-in request (not served, R8 name). m, n and b are
// only touched by dead library code (DelegateHolder).
package h8;

import qa.q0_2;

public final class pc_2 {
    public final String apiKey;
    public Object app;
    public q0_2 callback;
    public Object m;
    public Object n;
    public Object b;

    public pc_2(String apiKey) {
        this.apiKey = apiKey;
    }

    /** Sets the app the request is for. */
    public pc_2 e(Object app) {
        this.app = app;
        return this;
    }

    /** Sets the result callback. */
    public pc_2 c(q0_2 callback) {
        this.callback = callback;
        return this;
    }
}
