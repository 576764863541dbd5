/*
 * Wraps a non-cancelable AlertDialog that shows a loading-ad message on the full-screen loading
 * layout. The dialog is built once in the constructor and reused for every show and dismiss call.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.widget.TextView
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions.isActivityAlive

class FullScreenLoadingDialog(private val activity: Activity) {

    private var loadingDialog: AlertDialog? = null

    init {
        initializeFields()
    }

    private fun initializeFields() {
        val dialogView = activity.layoutInflater.inflate(R.layout.dialog_full_screen_loading, null)
        // Change message text if needed
        dialogView.findViewById<TextView>(R.id.tvLoadingMessage).text =
            activity.getString(R.string.loading_ad_please_wait)

        loadingDialog = AlertDialog.Builder(activity)
            .setView(dialogView)
            .setCancelable(false) // Not cancellable → blocks back press
            .create()
    }

    fun dismissDialog() {
        // Both calls do nothing when isActivityAlive returns false. Dismiss also skips a dialog
        // that is not showing, so it can be called more than once.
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
