// Stand-in for the ads SDK's interstitial load callback.
package c.e.b.a.a.a0;

import c.e.b.a.a.m;

public abstract class b_2 {
    public abstract void a(m loadAdError);

    public abstract void b(a_2 interstitialAd);
}
