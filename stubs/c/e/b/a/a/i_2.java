// Stand-in for the ads SDK's banner ad view.
package c.e.b.a.a;

import android.content.Context;

public class i_2 extends k {
    public i_2(Context context) {
        super(context);
    }
}
