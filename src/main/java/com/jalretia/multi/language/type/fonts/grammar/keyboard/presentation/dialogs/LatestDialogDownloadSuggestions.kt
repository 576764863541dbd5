/*
 * Asks the user whether to start a download. The permit card calls callback.onItemDownloadStarted
 * and then closes, while the clear icon and the later card only close. The view binding is set in
 * onCreate and never cleared.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.interfaces.DownloadDialogAdapterCallback
import com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding.LayoutDialogDownloadSuggestionBinding

class LatestDialogDownloadSuggestions(context: Context, private var callback: DownloadDialogAdapterCallback) : Dialog(context) {
    private var _binding : LayoutDialogDownloadSuggestionBinding? = null
    private val binding get() = _binding!!

    private fun dismissIt() {
        // Exceptions from dismiss are caught and ignored.
        try {
            dismiss()
        }catch (err : Exception) { }
    }

    private fun initViews() = binding.apply {
        animationView.enableMergePathsForKitKatAndAbove(true)
        ivClear.setOnClickListener {
            dismissIt()
        }
        cvLater.setOnClickListener {
            dismissIt()
        }
        cvPermit.setOnClickListener {
            // The callback runs before the dismiss attempt.
            callback.onItemDownloadStarted()
            dismissIt()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so these two lines stay ahead
        // of the inflate and the content set.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = LayoutDialogDownloadSuggestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

}
