/*
 * Wraps a non-cancelable AlertDialog with a loading-ad message on the dialog_loading layout,
 * created once in the constructor. FontsPreviewDialog shows it while interstitial and rewarded ads
 * load.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.widget.TextView
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions.isActivityAlive

class LoadingDialog(private val activity: Activity) {

    private var loadingDialog: AlertDialog? = null

    init {
        initializeFields()
    }

    private fun initializeFields() {
        val dialogView = activity.layoutInflater.inflate(R.layout.dialog_loading, null)
        // Change message text if needed
        dialogView.findViewById<TextView>(R.id.tvLoadingMessage).text = activity.getString(R.string.loading_ad_please_wait)

        loadingDialog = AlertDialog.Builder(activity)
            .setView(dialogView)
            .setCancelable(false) // Not cancellable → blocks back press
            .create()
    }

    fun dismissDialog() {
        // Nothing happens unless isActivityAlive returns true, and dismiss runs only on a showing
        // dialog. Calls after the activity ends, or repeated dismisses, change nothing.
        if (activity.isActivityAlive()) {
            loadingDialog?.let {
                if (it.isShowing) it.dismiss()
            }
        }
    }

    fun showDialog() {
        if (activity.isActivityAlive()) {
            loadingDialog?.show()
        }
    }
}
