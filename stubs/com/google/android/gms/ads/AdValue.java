/* Stand-in for the Google Mobile Ads SDK (not served by any registry here): no ad is ever loaded or shown. */
package com.google.android.gms.ads;

/**
 * A paid event's value, in micros of the currency.
 */
public class AdValue {

    /**
     * This lacks the real class's currency code and precision type.
     */
    private final long valueMicros;

    public AdValue(long valueMicros) {
        this.valueMicros = valueMicros;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
