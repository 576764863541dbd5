/* Stand-in for the Google Mobile Ads SDK (not served by any registry here): no ad is ever loaded or shown. */
package com.google.android.gms.ads;

import android.app.Activity;

/**
 * The activity that shows full-screen ads; the app only tests for it.
 */
public class AdActivity extends Activity {
}
