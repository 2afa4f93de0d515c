// Stand-in name for Play services' Preconditions (served: play-services-basement, R8 name):
// i = checkNotNull.
package com.google.android.gms.common.internal;

public final class a_2 {
    private a_2() {
    }

    public static <T> T i(T reference, Object message) {
        return Preconditions.checkNotNull(reference, message);
    }
}
