/*
 * Shows a single-column list of settings items and sends each tap to the host activity, sometimes
 * after an interstitial ad. onCreateView inflates the layout, and initViews starts a background
 * coroutine that calls loadSettingsItems with the progress bar and this fragment as the item
 * callback. On a tap, onItemSelected either navigates at once or shows a loading dialog while an
 * ad loads, then navigates from the ad callback. The ad path depends on the keyboard state, a tap
 * counter kept in AdsManager, a config flag and premium status.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.ImeManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.monetization.AdsManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.interfaces.MainItemCallback
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.Utils
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.AppConfig
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.SharedPrefs
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestPreferencesHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.activities.MainActivity
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.adapters.MainSettingsAdapter
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.dialogs.LoadingDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class MainFragment : Fragment(), MainItemCallback {

    /**
     * Injected lazily by Koin, so it is resolved on first access in onItemSelected.
     */
    private val sharedPrefs: SharedPrefs by inject()
    lateinit var adapter: MainSettingsAdapter
    lateinit var recyclerView: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_main, container, false)
        initViews(view)
        return view
    }

    private fun initViews(view: View) {
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        progressBar.visibility = View.VISIBLE
        recyclerView = view.findViewById<RecyclerView>(R.id.recyclerViewList)
        // A span count of 1 lays the grid out as a single column.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = null
        // Keeps up to 15 offscreen item views that can be reattached without rebinding.
        recyclerView.setItemViewCacheSize(15)

        lifecycleScope.launch(Dispatchers.Default) {
            loadSettingsItems(progressBar, this@MainFragment)
        }


    }

    override fun onItemSelected(position: Int) {
        val isKeyboardEnabled =
            ImeManager.isImeEnabled(requireContext()) && ImeManager.isImeSelected(
                requireContext()
            )
        // These items only work once the keyboard is enabled and selected
        val needsKeyboard = position in listOf(0, 1, 3, 6) && !isKeyboardEnabled
        var allowFragment = !needsKeyboard

        // Position 6 also needs the suggestions database to be marked installed and to exist on
        // disk. Otherwise the click navigates straight away without an ad.
        if (position == 6) {
            val latestPreferencesHelper =
                LatestPreferencesHelper.getDefaultInstance(requireContext())
            latestPreferencesHelper.initAppPreferences()
            latestPreferencesHelper.sync()
            // The directory and file name are joined with no separator, so the directory string
            // must already end with one.
            val dbPath =
                Utils.getDbFilePathAndroid11(requireContext()) + requireContext().getString(R.string.app_db_name)
            val isDbExists =
                latestPreferencesHelper.mThemingApp.isDbInstalled() && File(dbPath).exists()
            allowFragment = allowFragment && isDbExists
        }
        // Any one of these conditions means navigating without an ad. Because of short-circuiting,
        // checkCounter runs only when the keyboard check passes. It runs before allowFragment is
        // tested, so a position-6 tap with a missing database still advances or resets the
        // counter.
        if (needsKeyboard || !checkCounter() || !allowFragment || !AppConfig.showHomeCounterInterstitialAd || sharedPrefs.isPremiumUser) {
            changeFragmentOnClick(position)
            return
        }
        val dialog = LoadingDialog(requireActivity())
        dialog.showDialog()
        // Navigation happens whether or not an ad was loaded. The shared ad reference is cleared
        // after show so the same ad object is not shown again.
        val adCallback = {
            dialog.dismissDialog()
            changeFragmentOnClick(position)
            AdsManager.mInterstitialAd?.show(requireActivity())
            AdsManager.mInterstitialAd = null
        }
        AdsManager.loadInterstitialAd(requireActivity(), "counter", adCallback)

    }


    /**
     * Returns true only on every (counterValue + 1)th call. For example, with counterValue 3,
     * calls move the counter 0→1→2→3 and return false, and the fourth call resets it to 0 and
     * returns true. If counterValue is 0 or less, every call returns true.
     */
    private fun checkCounter(): Boolean {
        if (AdsManager.currentCounterValue < AppConfig.counterValue) {
            AdsManager.currentCounterValue++
            return false
        }
        AdsManager.currentCounterValue = 0
        return true
    }


    /**
     * List positions are zero-based, and the activity receives position + 1. The safe cast makes
     * this a no-op if the host is not MainActivity.
     */
    private fun changeFragmentOnClick(position: Int) {
        (activity as? MainActivity)?.setFragmentWithName(position + 1)
    }

}
