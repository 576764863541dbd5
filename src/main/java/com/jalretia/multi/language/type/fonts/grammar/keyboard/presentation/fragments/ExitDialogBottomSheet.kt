/*
 * Shows an exit confirmation bottom sheet whose Exit and Cancel buttons unlock only after a
 * five-second countdown. onCreateDialog builds the dialog, blocks outside touches and the back key
 * while Exit is disabled, and turns dragging off once the sheet is shown. onCreateView inflates
 * the layout, starts two parallel timers and asks UnifiedAdManager for a native ad in the layout's
 * frame. The Exit button's enabled flag is the shared state: the exit timer sets it, and both the
 * back-key handler and the click handler read it. onDestroyView cancels both timers and drops the
 * behavior reference.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions.callEvent
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.monetization.UnifiedAdManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.AppConfig
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.SharedPrefs

class ExitDialogBottomSheet: BottomSheetDialogFragment() {

    /**
     * Label passed to callEvent with "launch", "exit_app" and "cancel", and to loadNativeAd.
     */
    val eventActionName = "exit_dialog"

    private var exitCountDownTimer: CountDownTimer? = null
    private var cancelCountDownTimer: CountDownTimer? = null

    /**
     * Null until the show listener runs and again after onDestroyView; in either case the exit
     * timer's onFinish skips the drag change.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireActivity()

        callEvent(context, eventActionName, "launch")

        val dialog = BottomSheetDialog(requireContext(), theme)
        // A touch outside cannot close it before the countdown ends either.
        dialog.setCanceledOnTouchOutside(false)

        // Back only closes the sheet once the exit countdown has finished
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // The flag is read from the live view in the fragment's dialog, because the exit
                // timer changes it after this listener is set.
                val exitButton = this@ExitDialogBottomSheet.dialog?.findViewById<Button>(R.id.exitButton)

                // Returning true consumes the back event, so back does nothing while Exit is still
                // disabled; once enabled the sheet dismisses itself here.
                if(exitButton != null && exitButton.isEnabled) {
                    dismiss()
                    false
                } else {
                    true
                }
            } else {
                // Other keys and the ACTION_DOWN half of back fall through to default handling.
                false
            }
        }

        dialog.setOnShowListener { dialogInterface ->
            // Get the BottomSheet view
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // design_bottom_sheet is the id of the Material container that holds the sheet
            // content.
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

            bottomSheet?.let {
                // Disable dragging on the BottomSheet
                bottomSheetBehavior =
                    BottomSheetBehavior.from(it).apply {
                        isDraggable = false
                    }
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dialogLayout = inflater.inflate(R.layout.fragment_exit_dialog_bottom_sheet, container, false)

        val shimmerLayout: ShimmerFrameLayout = dialogLayout.findViewById(R.id.shimmerLayout)
        val frameLayout: FrameLayout = dialogLayout.findViewById(R.id.frameLayout)
        val exitButton = dialogLayout.findViewById<Button>(R.id.exitButton)
        val cancelButton = dialogLayout.findViewById<Button>(R.id.cancelButton)

        // Both buttons start disabled with static text that the timers then overwrite each tick.
        exitButton.isEnabled = false
        exitButton.text = "Exit in 5 seconds"

        cancelButton.isEnabled = false
        cancelButton.text = "Cancel in 5 seconds"

        exitCountDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so about 4999 ms left reads "Exit in 4 seconds".
                val secondsRemaining = millisUntilFinished / 1000
                exitButton.text = "Exit in $secondsRemaining seconds"
            }

            override fun onFinish() {
                exitButton.isEnabled = true
                exitButton.text = getString(R.string.exit)

                // Reverses what onCreateDialog locked, so the sheet can then be dragged or tapped
                // away.
                bottomSheetBehavior?.isDraggable = true
                dialog?.setCanceledOnTouchOutside(true)
            }
        }.start()

        // Same five-second span as the exit timer, started right after it, so both unlock at about
        // the same time.
        cancelCountDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val secondsRemaining = millisUntilFinished / 1000
                cancelButton.text = "Cancel in $secondsRemaining seconds"
            }

            override fun onFinish() {
                cancelButton.isEnabled = true
                cancelButton.text = getString(R.string.cancel)
            }
        }.start()

        // The last argument is false when showExitNativeAd is off or the user is premium.
        UnifiedAdManager.loadNativeAd(requireActivity(), eventActionName, frameLayout, shimmerLayout,
            R.layout.native_large_layout, AppConfig.nativeAdExitId,
            AppConfig.showExitNativeAd && !SharedPrefs(requireContext()).isPremiumUser())

        exitButton.setOnClickListener {
            if (exitButton.isEnabled) {
                callEvent(requireActivity(), eventActionName, "exit_app")

                // The sheet is dismissed before the host activity is finished.
                dismiss()

                requireActivity().finish()
            }
        }

        cancelButton.setOnClickListener {
            if (cancelButton.isEnabled) {
                callEvent(requireActivity(), eventActionName, "cancel")

                dismiss()
            }
        }

        return dialogLayout
    }

override fun onDestroyView() {
    super.onDestroyView()

    // Cancelled here so the timers stop touching the buttons and dialog once the view is
    // destroyed.
    exitCountDownTimer?.cancel()

    cancelCountDownTimer?.cancel()

    bottomSheetBehavior = null
}
}
