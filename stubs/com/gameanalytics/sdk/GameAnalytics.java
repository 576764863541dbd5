/* Stand-in for the GameAnalytics SDK (not served by any registry here): calls are written to the log. */
package com.gameanalytics.sdk;

import android.app.Activity;
import android.util.Log;

public final class GameAnalytics {

    private static final String TAG = "GameAnalytics";

    private GameAnalytics() {
    }

    public static void initialize(Activity activity, String gameKey, String secretKey) {
        // Only logs; the real SDK sends events to its servers.
        Log.i(TAG, "initialize");
    }

    /**
     * amount is in cents of currency.
     */
    public static void addBusinessEvent(String currency, int amount, String itemType, String itemId, String cartType) {
        Log.i(TAG, "businessEvent " + currency + " " + amount + " " + itemType + " " + itemId + " " + cartType);
    }
}
