// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a request with nothing in it.

package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
