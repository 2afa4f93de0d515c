// Stand-in name for jsoup's Validate (served, R8-renamed): e = notEmpty.
package gd;

import org.jsoup.helper.Validate;

public final class e_2 {
    public static void e(String string) {
        Validate.notEmpty(string);
    }
}
