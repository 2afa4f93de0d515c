// Stand-in for Firebase Auth's FirebaseAuth (not served): no network; anonymous sign-in completes
// locally. Fields keep the R8 names the app reads: a = app name, e = auth api, f = current user,
// i = api key.
package com.google.firebase.auth;

import qa.LocalAuthApi;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    public final String a = "[DEFAULT]";
    public final LocalAuthApi e = new LocalAuthApi();
    /** The signed-in user, or null. */
    public FirebaseUser f;
    public final String i = "local";

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }
}
