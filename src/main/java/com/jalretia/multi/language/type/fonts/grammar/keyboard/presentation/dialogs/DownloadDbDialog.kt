/*
 * Shows a non-cancelable progress dialog for a download. The seek bar starts indeterminate and
 * switches to a fixed percent once setProgressToViews is called, and the dialog closes only
 * through its dismiss card or dismissIt. The view binding exists only from onCreate to onStop, so
 * setName must be called inside that span; progress updates outside it are ignored.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding.LayoutDialogDbDownloadingBinding

class DownloadDbDialog(context: Context) : Dialog(context) {
    private var _binding : LayoutDialogDbDownloadingBinding? = null
    /**
     * Throws if read before onCreate or after onStop, because _binding is null then.
     */
    private val binding get() = _binding!!

    private fun initViews() = binding.apply {
        seekBar.isIndeterminate = true
        cvDismiss.setOnClickListener {
            dismissIt()
        }
    }

    fun dismissIt() {
        // Any exception from dismiss is caught and dropped, so callers can dismiss without first
        // checking the dialog's state.
        try {
            dismiss()
        }catch (err : Exception) { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        // Window features must be requested before setContentView, so these lines have to stay
        // ahead of the inflate.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = LayoutDialogDbDownloadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun onStop() {
        super.onStop()
        _binding = null
    }

    fun setName(name: String) {
        binding.tvName.text = name
    }
    /**
     * Shows a download's percent on the seek bar and the progress text. Progress that arrives
     * after the dialog was dismissed has no views to go to and is dropped.
     */
    fun setProgressToViews(progress: Int) {
        _binding?.apply {
            seekBar.isIndeterminate = false
            seekBar.progress = progress
            tvProgress.text = "$progress%"
        }
    }

}
