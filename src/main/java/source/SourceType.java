package source;

/**
 * Where a download or a visited link comes from. Rows store the constant name (DownloadDaoImpl
 * maps each name both ways), and screens branch on the ordinal (HistoryAdapter picks the row icon
 * by it, UrlInputClickListener dispatches on it), so neither names nor order may change.
 */
public enum SourceType {
    FACEBOOK,
    FACEBOOK_WATCH,
    INSTAGRAM,
    WHATSAPP,
    TWITTER,
    TOKTOK,
    VIMEO,
    DAILYMOTION,
    LIKEE,
    NO_URL;

    // The names the URL tab (InputUrlFragment) gives the same sources; Generic is any other site.
    public static final SourceType Facebook_URL = FACEBOOK;
    public static final SourceType Instagram_URL = INSTAGRAM;
    public static final SourceType Twitter_URL = TWITTER;
    public static final SourceType Tiktok = TOKTOK;
    public static final SourceType Vimeo = VIMEO;
    public static final SourceType Dailymotion = DAILYMOTION;
    public static final SourceType Likee = LIKEE;
    public static final SourceType Generic = NO_URL;
}
