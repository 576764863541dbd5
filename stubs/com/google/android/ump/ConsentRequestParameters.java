/* Stand-in for the User Messaging Platform consent SDK (not served by any registry here): consent is not required. */
package com.google.android.ump;

public final class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    /**
     * This builder lacks the real builder's setters, such as setTagForUnderAgeOfConsent.
     */
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
