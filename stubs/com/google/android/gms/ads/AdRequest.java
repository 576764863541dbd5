/* Stand-in for the Google Mobile Ads SDK (not served by any registry here): no ad is ever loaded or shown. */
package com.google.android.gms.ads;

/**
 * An ad request; it carries nothing, as every load answers "no fill".
 */
public class AdRequest {

    protected AdRequest() {
    }

    /**
     * This builder lacks the real builder's targeting setters.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
