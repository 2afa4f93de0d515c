/*
 * Pairs a page title with a drawable resource id, for IntroPagerAdapter to show.
 */
package app.download.ui;

public class PageInfo {

    public String title;
    public int iconRes;

    public PageInfo(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
