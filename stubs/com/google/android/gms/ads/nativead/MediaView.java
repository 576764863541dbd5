/* Stand-in for the Google Mobile Ads SDK (not served by any registry here): no ad is ever loaded or shown. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The media slot of the native ad layouts; a plain frame.
 */
public class MediaView extends FrameLayout {

    /**
     * Shows no media and lacks the real setMediaContent.
     */
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
