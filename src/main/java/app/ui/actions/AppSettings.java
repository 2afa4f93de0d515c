package app.ui.actions;

import android.content.Context;

/**
 * Settings kept in the "app_pref" preferences.
 */
public final class AppSettings {

    /**
     * Whether the user has logged in to the sites that need it (Facebook, Instagram, Twitter) in
     * the app's browser. False until something records a login.
     */
    public static boolean getLoginState(Context context) {
        return context.getSharedPreferences("app_pref", Context.MODE_PRIVATE).getBoolean("is_login", false);
    }
}
