package app.ui.actions;

/**
 * Fixed values of the app.
 */
public final class AppConstant {
    /**
     * This version's name. The site scripts the remote database holds are current for this app
     * while its "api_url" entry carries the same name.
     */
    public static final String VERSION_NAME = "1.0";
}
