// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): what an AdView tells.

package com.google.android.gms.ads;

/**
 * The real listener also has onAdOpened, onAdClosed and onAdClicked.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
