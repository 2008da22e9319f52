// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): no ad ever loads; each
// loadAd tells the listener, on the main thread, that there was no fill.

package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Always fails here, unlike the real AdView, which requests an ad over the network and can
        // call onAdLoaded.
        new Handler(Looper.getMainLooper()).post(() -> adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }
}
