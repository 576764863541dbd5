/* Stand-in for the User Messaging Platform consent SDK (not served by any registry here): consent is not required. */
package com.google.android.ump;

/**
 * This lacks the real form's show method.
 */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        /**
         * formError is null when the form closed without an error.
         */
        void onConsentFormDismissed(FormError formError);
    }
}
