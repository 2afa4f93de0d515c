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
    NO_URL
}
