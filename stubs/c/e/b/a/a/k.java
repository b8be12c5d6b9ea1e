// Stand-in for the ads SDK's base ad view: a plain TextView showing "Ad".
package c.e.b.a.a;

import android.content.Context;
import android.widget.TextView;

public class k extends TextView {
    public k(Context context) {
        super(context);
        setText("Ad");
    }

    public void setAdSize(g_2 size) {}

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(c_2 listener) {}

    /** Loads an ad: nothing to fetch. */
    public void a(f_2 request) {}
}
