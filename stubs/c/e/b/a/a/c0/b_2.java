// Stand-in for the ads SDK's native ad: its assets, its icon type and its "loaded" listener.
package c.e.b.a.a.c0;

import android.graphics.drawable.Drawable;
import c.e.b.a.a.n;

public abstract class b_2 {
    /** Native ad icon image. */
    public static class Icon {
        public Drawable b;
    }

    /** Listener told when a native ad has loaded. */
    public interface c_2 {
        void a(b_2 ad);
    }

    public abstract void a();            // destroy
    public abstract String b();          // advertiser
    public abstract String c();          // body
    public abstract String d();          // call to action
    public abstract String e();          // headline
    public abstract n f();               // media content
    public abstract String g();          // price
    public abstract Double h();          // star rating
    public abstract String i();          // store
}
