// Stand-in for GMA's internal content tokenizer (decompiler name; not served; never run by the app).
package ads;

public final class Tokenizer {
    public static String[] tokenize(String line, boolean keepCase) {
        return new String[0];
    }

    public static int tokenHash(String token) {
        return 0;
    }
}
