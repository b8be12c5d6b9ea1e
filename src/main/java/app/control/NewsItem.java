package app.control;

import android.graphics.drawable.Drawable;

/**
 * One row of the news widget: type 0 is a header row, type 1 a story with its link.
 */
public class NewsItem {
    public String header;
    public int type;
    public String link;
    public Drawable icon;
    public String title;
    public String imageUrl;
}
