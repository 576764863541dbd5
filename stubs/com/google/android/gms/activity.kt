/* Stand-in for com.google.android.gms.activity (not served by any registry here). */
package com.google.android.gms

import android.app.Activity

/**
 * MainActivity calls onCreate first in its own onCreate; the stand-in does nothing there.
 */
object activity {
    fun onCreate(activity: Activity) {
    }
}
