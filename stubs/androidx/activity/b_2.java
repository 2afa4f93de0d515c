// Stand-in for an R8 outlined string concatenation (merged into the activity library's package).
package androidx.activity;

public final class b_2 {
    private b_2() {
    }

    public static String a(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
