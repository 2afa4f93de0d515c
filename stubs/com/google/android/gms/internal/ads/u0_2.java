// Stand-in for GMA's internal content-hash helpers (obfuscated; not served; never run by the app):
// m = hash of a token window, j = its text, l = power, h = offer an entry to the queue.
package com.google.android.gms.internal.ads;

import java.util.PriorityQueue;

public final class u0_2 {
    public static void h(int maxEntries, long hash, String text, int length, PriorityQueue queue) {
    }

    public static long m(String[] tokens, int start, int count) {
        return 0L;
    }

    public static String j(String[] tokens, int start, int count) {
        return "";
    }

    public static long l(long base, int exponent) {
        return 0L;
    }
}
