package app.ads;

import android.util.Log;

import c.e.b.a.a.l;

public class InterstitialCallback extends l {
    @Override
    public void a() {
        Log.d("TAG", "The ad was dismissed.");
        // Cleared here and in c(), so every display needs a fresh load first.
        AdHelper.interstitialAd = null;
        if (AdHelper.dismissCallback != null) {
            AdHelper.dismissCallback.onClose();
            // Cleared after firing, so the close callback runs once.
            AdHelper.dismissCallback = null;
        }
    }

    @Override
    public void b(c.e.b.a.a.a_2 adError) {
        // Called when fullscreen content failed to show; the caller goes on as after a dismissal.
        Log.d("TAG", "The ad failed to show.");
        a();
    }

    @Override
    public void c() {
        AdHelper.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");

    }
}
