/* Stand-in for the Google Mobile Ads SDK (not served by any registry here): no ad is ever loaded or shown. */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.OnPaidEventListener;

/**
 * The real class also has getIcon, getImages and destroy.
 */
public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
