/*
 * Hosts the keyboard app's settings screens in one fragment container and switches them by
 * position numbers 0 to 10, chosen from the navigation drawer, from MainItemCallback or from back
 * handling. onCreate must run initViews first, because the update check, the click listeners and
 * the back callback all rely on the fragments, prefs and update task it creates.
 * Utils.FRAGMENT_NAME is shared state: setFragmentWithName writes it, then the header text, the
 * analytics event and the drawer button icon all read it. Play in-app update state reaches
 * onStateUpdate only between onResume and onPause. The suggestions database is downloaded on an IO
 * coroutine with progress sent to a dialog. Between onStart and onStop, an IME observer sends the
 * user to ImeActivity if the keyboard is not enabled or not selected.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.gms.activity
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions.callEvent
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions.checkInternetConnection
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions.hideKeyboard
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.BaseActivity
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.ImeSettingsObserver
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.monetization.BillingManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.monetization.ConsentManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.monetization.UnifiedAdManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.interfaces.MainItemCallback
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.Utils
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.AppConfig
import com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding.ActivityMainBinding
import com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding.LayoutUpdateSnackbarBinding
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestPreferencesHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.dialogs.DownloadDbDialog
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.ExitDialogBottomSheet
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.FontsFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.KeyboardLanguagesFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.KeyboardPreferencesFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.LatestCorrectionFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.LatestEditingPanelFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.LatestGesturesFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.LatestOneHandedFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.LatestSuggestionsFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.LatestVoiceTypingFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.MainFragment
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments.ThemesFragment
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : BaseActivity<ActivityMainBinding>(),
    NavigationView.OnNavigationItemSelectedListener, InstallStateUpdatedListener, MainItemCallback {

    /**
     * Its isVisible decides whether the drawer button and the back gesture open the drawer or exit
     * sheet, or instead return to the home screen.
     */
    private lateinit var mainFragment: MainFragment
    private lateinit var fontsFragment: FontsFragment
    private lateinit var keyboardLanguagesFragment: KeyboardLanguagesFragment
    private lateinit var keyboardPreferencesFragment: KeyboardPreferencesFragment
    private lateinit var snackBarBinding: LayoutUpdateSnackbarBinding
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Fetched once in initViews and reused by initInAppUpdate and requestFlexibleAppUpdate, which
     * dereference it with !!, so they must only run after initViews.
     */
    private var appUpdateInfoTask: Task<AppUpdateInfo>? = null
    private lateinit var themesFragment: ThemesFragment

    private lateinit var latestCorrectionFragment: LatestCorrectionFragment
    private lateinit var latestGesturesFragment: LatestGesturesFragment
    private lateinit var latestVoiceTypingFragment: LatestVoiceTypingFragment
    private lateinit var latestSuggestionsFragment: LatestSuggestionsFragment
    private lateinit var latestOneHandedFragment: LatestOneHandedFragment
    private lateinit var latestEditingPanelFragment: LatestEditingPanelFragment
    /**
     * Shown by downloadFile before the coroutine starts, fed progress values 0 to 100, and
     * dismissed on both success and failure.
     */
    lateinit var downloadDbDialog: DownloadDbDialog

    lateinit var prefs: LatestPreferencesHelper
    /**
     * dbPath and dbName are joined by plain concatenation in setFragmentWithName and downloadFile,
     * so any path separator must already be at the end of dbPath.
     */
    var dbPath: String? = null
    var dbName: String? = null

    private lateinit var consentManager: ConsentManager
    /**
     * Used as the analytics category of the launch event sent from initViews.
     */
    var eventActionName: String = "main"

    /**
     * Exists only between onStart and onStop; a new observer is built on each start.
     */
    private var imeObserver: ImeSettingsObserver? = null

    /**
     * Fragments are created once here and reused, so moving between screens swaps the same
     * instances in and out rather than building new ones. ThemesFragment is the exception: its
     * activity-result launchers are unregistered when it is replaced, so each visit gets a new one.
     */
    private fun initViews(): Boolean {
        // Prefs are loaded and synced before the home screen is shown and before position 7 reads
        // the database-installed flag from them.
        prefs = LatestPreferencesHelper.getDefaultInstance(this)
        prefs.initAppPreferences()
        prefs.sync()

        // Inflated with attachToRoot true, so the snackbar layout joins the root view;
        // onStateUpdate toggles its progress bar.
        snackBarBinding =
            LayoutUpdateSnackbarBinding.inflate(layoutInflater, binding.root, true)

        mainFragment = MainFragment()
        fontsFragment = FontsFragment()
        keyboardLanguagesFragment = KeyboardLanguagesFragment()
        keyboardPreferencesFragment = KeyboardPreferencesFragment()
        latestCorrectionFragment = LatestCorrectionFragment()
        latestGesturesFragment = LatestGesturesFragment()
        latestVoiceTypingFragment = LatestVoiceTypingFragment()
        latestSuggestionsFragment = LatestSuggestionsFragment()
        latestOneHandedFragment = LatestOneHandedFragment()
        latestEditingPanelFragment = LatestEditingPanelFragment()

        downloadDbDialog = DownloadDbDialog(this)
        // The path and name resolved here are read later by the position 7 check and by
        // downloadFile.
        dbPath = Utils.getDbFilePathAndroid11(this)
        dbName = getDatabaseName()

        binding.navigationView.setNavigationItemSelectedListener(this)


        appUpdateManager = AppUpdateManagerFactory.create(this)
        // The update info is requested once here; the task's result is read by listeners added
        // later.
        appUpdateInfoTask = appUpdateManager.appUpdateInfo

        consentManager = ConsentManager.getInstance(this)
        // The privacy form menu item is shown only when the consent manager reports that privacy
        // options are required.
        binding.navigationView.menu.findItem(R.id.privacyFormItem).isVisible =
            consentManager.isPrivacyOptionsRequired

        // The home screen goes in first, before the deferred work below.
        setFragmentWithName(0)

        // The work in post runs on a later turn of the UI thread, after onCreate returns. The
        // Boolean that post returns only tells whether the block was queued, and onCreate ignores
        // it.
        return binding.root.post {

            checkInternetConnection(this)
            callEvent(this, eventActionName, "launch")
            BillingManager(this).refreshEntitlement()
            // Premium users see neither the premium button nor the banner. The banner also needs
            // the home banner flag from AppConfig.
            binding.btnInApp.isVisible = !sharedPrefs.isPremiumUser()

            UnifiedAdManager.loadBannerAd(
                this,
                binding.frameLayout,
                binding.shimmerLayout,
                AppConfig.showHomeBannerAd && !sharedPrefs.isPremiumUser(),
                AppConfig.bannerAdId,
                "main"
            )
        }
    }

    private fun setUpClickListeners(): OnBackPressedCallback {
        // On home the button opens the drawer. On any other screen it acts as back and reaches the
        // callback registered below.
        binding.btnDrawer.setOnClickListener {
            if (mainFragment.isVisible)
                binding.drawerLayout.openDrawer(binding.navigationView) else {
                onBackPressedDispatcher.onBackPressed()
            }
        }

        binding.btnInApp.setOnClickListener {
            startActivity(Intent(this, PremiumActivity::class.java))
        }

        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                this@MainActivity.hideKeyboard()
            }

        })


        // The callback is tied to this activity's lifecycle. The steps are checked in order: an
        // open drawer is closed first; on home an exit sheet is shown; elsewhere the app returns
        // home. For example, on the Fonts screen with the drawer closed, back resets the icon and
        // calls setFragmentWithName(0). Without window focus or attachment, the activity just
        // finishes.
        return onBackPressedDispatcher.addCallback(this) {
            if (window.decorView.isAttachedToWindow && hasWindowFocus()) {
                if (binding.drawerLayout.isDrawerOpen(binding.navigationView)) {
                    binding.drawerLayout.closeDrawers()
                } else {
                    if (mainFragment.isVisible)
                        ExitDialogBottomSheet().show(supportFragmentManager, "exit_sheet")
                    else {
                        // The icon is reset before the switch, so it still changes when
                        // setFragmentWithName throws and the exception is swallowed.
                        Glide.with(this@MainActivity).load(R.drawable.ic_pop_menu)
                            .into(binding.btnDrawer)
                        try {
                            setFragmentWithName(0)
                        } catch (_: Exception) {
                        }
                    }
                }
            } else {
                finish()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpFloatingButton() {


        // These values live in the listener's closure, so they carry over from ACTION_DOWN to the
        // later MOVE and UP events of the same gesture.
        var dX = 0f
        var dY = 0f
        var startX = 0f
        var startY = 0f


        binding.ivKeyboardShowHide.setOnTouchListener { view, event ->
            val threshold = 10 // threshold to detect click vs. drag
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // dX and dY hold the offset between the view and the finger. For example, with
                    // view.x 100 and rawX 130, dX is -30; when the finger reaches rawX 200, the
                    // view is moved to x 170.
                    dX = view.x - event.rawX
                    dY = view.y - event.rawY
                    startX = event.rawX
                    startY = event.rawY
                    // Returning true for ACTION_DOWN is what lets this listener receive the MOVE
                    // and UP events that follow.
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    // Update position
                    view.animate()
                        .x(event.rawX + dX)
                        .y(event.rawY + dY)
                        .setDuration(0)
                        .start()
                    true
                }

                MotionEvent.ACTION_UP -> {
                    // Determine if this was a click or drag
                    val deltaX = Math.abs(event.rawX - startX)
                    val deltaY = Math.abs(event.rawY - startY)

                    // Only movement under 10 px on both axes counts as a tap. A finger that ends 6
                    // px right and 4 px down triggers performClick; one that moves 12 px in either
                    // axis is treated as a drag and not clicked.
                    if (deltaX < threshold && deltaY < threshold) {
                        // It's a tap/click
                        view.performClick()
                    }
                    true
                }

                else -> false
            }
        }

        binding.ivKeyboardShowHide.setOnClickListener {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_FORCED toggles the soft keyboard open or closed whatever the current focus is.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

        }

    }


    private fun initInAppUpdate() {
        // The listener proceeds only when an update is available and the IMMEDIATE type is
        // allowed. It then hands off to requestFlexibleAppUpdate, which checks the same cached
        // result again for FLEXIBLE. This method also runs when the drawer's update item is
        // tapped.
        appUpdateInfoTask!!.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                requestFlexibleAppUpdate()
            }
        }

    }

    private fun requestFlexibleAppUpdate() {
        // A listener added to a task that has already completed still runs, with the stored
        // result, so this works even after the first fetch has finished.
        appUpdateInfoTask!!.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    // The current activity making the update request.
                    this,
                    // Include a request code to later monitor this update request.
                    2
                )
            }
        }
    }


    /**
     * Each position sets FRAGMENT_NAME and replaces the container's content. Any position outside
     * 0 to 10, and position 7 when the database is missing, leave FRAGMENT_NAME as it was. Even
     * then the event, the header and the icon below are all refreshed with that older name. For
     * example, choosing 7 from home without the database logs "<app name>_clicked" and keeps the
     * app name in the header.
     */
    fun setFragmentWithName(position: Int) {
        when (position) {
            0 -> {
                Utils.FRAGMENT_NAME = getString(R.string.app_name)
                addFragmentToContainer(mainFragment)
            }

            1 -> {
                Utils.FRAGMENT_NAME = "Languages"
                addFragmentToContainer(keyboardLanguagesFragment)
            }

            2 -> {
                Utils.FRAGMENT_NAME = "Themes"
                themesFragment = ThemesFragment()
                addFragmentToContainer(themesFragment)
            }

            3 -> {
                Utils.FRAGMENT_NAME = "Preferences"
                addFragmentToContainer(keyboardPreferencesFragment)
            }

            4 -> {
                Utils.FRAGMENT_NAME = "Fonts"
                addFragmentToContainer(fontsFragment)
            }

            5 -> {
                Utils.FRAGMENT_NAME = "Text Correction"
                addFragmentToContainer(latestCorrectionFragment)
            }

            6 -> {
                Utils.FRAGMENT_NAME = "Gestures"
                addFragmentToContainer(latestGesturesFragment)
            }

            7 -> {
                // The suggestions screen opens only if the prefs flag says the database is
                // installed and the file also exists on disk; either check failing offers the
                // download instead.
                val fullPath = dbPath + dbName
                if (prefs.mThemingApp.isDbInstalled && File(fullPath).exists()) {
                    Utils.FRAGMENT_NAME = "Suggestions"
                    addFragmentToContainer(latestSuggestionsFragment)
                } else {
                    val alertDialogBuilder = AlertDialog.Builder(this)
                    alertDialogBuilder.setTitle(getString(R.string.download_database))
                    alertDialogBuilder.setMessage(getString(R.string.download_database_des))

                    // Not cancelable, so the dialog closes only through Later or Download.
                    alertDialogBuilder.setCancelable(false)

                    alertDialogBuilder.setNegativeButton(
                        getString(R.string.later),
                    ) { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    }

                    alertDialogBuilder.setPositiveButton(getString(R.string.download)) { dialog: DialogInterface, _: Int ->
                        if (ActivityCompat.checkSelfPermission(
                                this,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ) ==
                            PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                                this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) ==
                            PackageManager.PERMISSION_GRANTED
                        ) {
                            downloadSuggestionFile(Utils.SUGGESTIONS_DB_URL)
                        } else {
                            requestPermissions(
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ),
                                1
                            )
                        }
                        dialog.dismiss()
                    }
                    alertDialogBuilder.setIcon(R.mipmap.ic_launcher)
                    alertDialogBuilder.show()
                }
            }

            8 -> {
                Utils.FRAGMENT_NAME = "One Hand Typing"
                addFragmentToContainer(latestOneHandedFragment)
            }

            9 -> {
                Utils.FRAGMENT_NAME = "Editing Panel"
                addFragmentToContainer(latestEditingPanelFragment)
            }

            10 -> {
                Utils.FRAGMENT_NAME = "Voice Typing"
                addFragmentToContainer(latestVoiceTypingFragment)
            }

        }
        callEvent(this, "settings", Utils.FRAGMENT_NAME + "_clicked")
        binding.tvHeader.text = Utils.FRAGMENT_NAME

        // Comparing against the app name tells home apart from every other screen: home gets the
        // menu icon, all others the back icon.
        if (Utils.FRAGMENT_NAME != getString(R.string.app_name)) Glide.with(this)
            .load(R.drawable.ic_back_icon).into(binding.btnDrawer) else Glide.with(
            this
        ).load(R.drawable.ic_pop_menu).into(binding.btnDrawer)

    }

    private fun addFragmentToContainer(fragment: Fragment) {
        // replace removes whatever fragment is in the container. commitAllowingStateLoss does not
        // throw when it runs after state is saved, as can happen from post or the back callback,
        // but the change may then be lost if the activity is restored.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentNewContainer, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * The progress bar appears on the first DOWNLOADING update and is hidden on cancel, failure,
     * install and download completion. Statuses not listed here are ignored. Bytes downloaded are
     * only logged, not shown.
     */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADING) {
            if (snackBarBinding.progressBar.visibility == View.GONE)
                snackBarBinding.progressBar.visibility = View.VISIBLE
            Log.d(
                "DataLogger:",
                state.bytesDownloaded().toString() + " : " + state.totalBytesToDownload()
            )
        } else if (state.installStatus() == InstallStatus.CANCELED) {
            callEvent(this, "AppUpdate", "update_cancelled")
            snackBarBinding.progressBar.visibility = View.GONE
            Toast.makeText(this, "App update cancelled.", Toast.LENGTH_SHORT).show()
        } else if (state.installStatus() == InstallStatus.FAILED) {
            snackBarBinding.progressBar.visibility = View.GONE
            Toast.makeText(this, "App update failed.", Toast.LENGTH_SHORT).show()
        } else if (state.installStatus() == InstallStatus.INSTALLING) {
            Toast.makeText(this, "App update installing.", Toast.LENGTH_SHORT).show()
        } else if (state.installStatus() == InstallStatus.INSTALLED) {
            snackBarBinding.progressBar.visibility = View.GONE
            callEvent(this, "AppUpdate", "update_installed")
            Toast.makeText(this, "App update installed", Toast.LENGTH_SHORT).show()
        } else if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // A finished flexible download needs the user to restart, so the snackbar below offers
            // that; any exception it raises is swallowed.
            snackBarBinding.progressBar.visibility = View.GONE
            try {
                showSnackBarForAppRestart()
            } catch (ex: Exception) {
            }
        }
    }

    private fun showSnackBarForAppRestart() {

        try {
            // LENGTH_INDEFINITE keeps the snackbar up until RESTART is pressed, which calls
            // completeUpdate to install the downloaded update.
            val snackbar = Snackbar.make(
                findViewById(R.id.snackLayout),
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE
            )

            snackbar.setAction(
                "RESTART"
            ) { view: View? -> appUpdateManager.completeUpdate() }
            snackbar.setActionTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
            snackbar.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    override fun inflateBinding() = ActivityMainBinding.inflate(layoutInflater)

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        activity.onCreate(this)
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        // With edge-to-edge on, the root view is padded by the system bar insets so content is not
        // drawn under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // initViews must come first: the update check needs appUpdateInfoTask, and the listeners
        // and back callback need the fragments and the drawer listener target it sets up.
        initViews()
        initInAppUpdate()
        setUpClickListeners()
        inAppReview()
        setUpFloatingButton()
    }

    /**
     * Callers use the same position numbers as setFragmentWithName.
     */
    override fun onItemSelected(position: Int) {
        setFragmentWithName(position)
    }

    override fun onStart() {
        super.onStart()
        // The observer reports whether this keyboard is enabled and selected. If either is false,
        // the user is sent to ImeActivity and this activity is closed.
        imeObserver = ImeSettingsObserver(this) { textEnabled, textSelected ->
            if (!textEnabled || !textSelected) {
                startActivity(Intent(this, ImeActivity::class.java))
                finish()
            }
        }

        imeObserver?.start()
    }

    override fun onStop() {
        super.onStop()
        imeObserver?.stop()
        imeObserver = null
    }

    override fun onResume() {
        super.onResume()
        // After every resume the flag ends up true.
        if (!AppConfig.showTempResumeOpenAd) {
            AppConfig.showTempResumeOpenAd = true
        }
        // Install state updates reach onStateUpdate while the activity is in front; onPause
        // unregisters it.
        appUpdateManager.registerListener(this)

        // A fresh update info request is made on each resume, so an update that is already in
        // progress is seen even if the cached task is stale. Such an update is resumed as an
        // IMMEDIATE flow with request code 1.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            // If an in-app update is already running, resume the update.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    // The current activity making the update request.
                    this,
                    // Include a request code to later monitor this update request.
                    1
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        appUpdateManager.unregisterListener(this)
    }

    private fun getDatabaseName(): String = resources.getString(R.string.app_db_name)

    /**
     * Every item closes the drawer afterwards. Returning false means the tapped item is not shown
     * as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.homeItem -> {
                setFragmentWithName(0)
            }

            R.id.languageItem -> {
                // fromSplash false tells LocalizationActivity it was opened from here rather than
                // at startup.
                startActivity(Intent(this, LocalizationActivity::class.java).putExtra("fromSplash", false))
            }

            R.id.changeTheme -> showThemeDialog()
            R.id.premiumItem -> startActivity(Intent(this, PremiumActivity::class.java))
            R.id.updateItem -> {
                initInAppUpdate()
            }

            R.id.rateItem -> Utils.intentToPlayStore(this)
            R.id.shareItem -> Utils.shareToFriend(this)
            R.id.moreItem -> Utils.furtherAppsOnPlayStore(this)
            R.id.feedbackItem -> {
                try {
                    Utils.feedbackAppIntent(
                        getString(R.string.txt_feedback), this
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            R.id.privacyItem -> Utils.goToPrivacyPolicy(this)
            // The form's callback gets an error or null, and a toast is shown only for an error.
            R.id.privacyFormItem -> consentManager.showPrivacyOptionsForm(this) {
                if (it != null)
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
            }

        }
        binding.drawerLayout.closeDrawers()
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 1 is the one used by the download dialog's permission request.
        if (requestCode == 1) {
            downloadSuggestionFile(Utils.SUGGESTIONS_DB_URL)
        }
    }


    /**
     * Progress goes to the dialog and the log. The result is logged as the saved file path, or as
     * a failure when it is null.
     */
    private fun downloadSuggestionFile(url: String) {
        downloadFile(url, onProgress = { progress ->
            downloadDbDialog.setProgressToViews(progress)
            Log.d("Download", "Progress: $progress%")
        }, onComplete = { result ->
            if (result != null) {
                Log.d("Download", "Completed: $result")
            } else {
                Log.e("Download", "Failed to download file.")
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun downloadFile(urlString: String, onProgress: (Int) -> Unit, onComplete: (String?) -> Unit) {
        val filePath = dbPath + dbName
        downloadDbDialog.show()
        Log.d("DownloadTaskCoroutine:", "Starting download: $urlString")

        // Tied to this activity, so the download stops when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val url = URL(urlString)
                val urlConnection = url.openConnection()
                urlConnection.connect()

                val fileSize = urlConnection.contentLength
                (urlConnection as? HttpURLConnection)?.disconnect()
                BufferedInputStream(url.openStream(), 8192).use { inputStream ->
                    FileOutputStream(filePath).use { outputStream ->
                        val buffer = ByteArray(1024)
                        // total is a Long so that total * 100 cannot overflow. For a 30 MB file
                        // that product is about 3 billion, past the Int range.
                        var total = 0L
                        var bytesRead: Int

                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            total += bytesRead
                            outputStream.write(buffer, 0, bytesRead)
                            // A length the server does not give (-1 or 0) shows no progress.
                            val progress = if (fileSize > 0) (total * 100 / fileSize).toInt() else 0
                            withContext(Dispatchers.Main) {
                                onProgress(progress)
                            }
                        }

                        outputStream.flush()
                    }
                }

                // Only after a full copy does this set the database as installed, turn suggestions
                // on with clipboard suggestions, dismiss the dialog and report the path.
                withContext(Dispatchers.Main) {
                    prefs.mThemingApp.setDbInstalled(true)
                    prefs.mSingleSuggestion.apply {
                        this.isEnabled = true
                        this.setSuggestClipboardContent(true)
                    }
                    downloadDbDialog.dismissIt()
                    onComplete(filePath)
                }
            } catch (e: Exception) {
                Log.e("DownloadTaskCoroutine:", "Download error: ${e.localizedMessage}", e)
                // On any failure the installed flag is cleared, so position 7 offers the download
                // again next time.
                prefs.mThemingApp.setDbInstalled(false)
                withContext(Dispatchers.Main) {
                    downloadDbDialog.dismissIt()
                    onComplete(null)
                }
            }
        }
    }

    private fun showThemeDialog() {
        val savedTheme = sharedPrefs.getAppTheme()
        val themeNames =
            arrayOf(
                getString(R.string.default_theme),
                getString(R.string.light_theme),
                getString(R.string.dark_theme)
            )
        // The choice is only kept while the dialog is open. It is saved and applied on Apply, and
        // only if it differs from the stored theme. Indexes 0, 1 and 2 follow the order of
        // themeNames.
        var chosenTheme: Int = savedTheme
        val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(this)
        // The saved index is preselected, and each tap updates chosenTheme without saving
        // anything.
        builder.setTitle(getString(R.string.change_app_theme)).setSingleChoiceItems(themeNames, savedTheme
        ) { dialog: DialogInterface?, which: Int -> chosenTheme = which }
            .setPositiveButton(
                getString(R.string.apply_text)
            ) { dialog: DialogInterface, id: Int ->
                if (chosenTheme != sharedPrefs.getAppTheme()) {
                    sharedPrefs.setAppTheme(chosenTheme)
                    Utils.applyAppTheme(chosenTheme)
                }
                dialog.dismiss()
            }
            .setNegativeButton(
                getString(R.string.cancel)
            ) { dialog: DialogInterface, id: Int -> dialog.dismiss() }.show()
    }

    /**
     * Runs on every onCreate. requestReviewFlow is asynchronous. Play decides whether the review
     * dialog actually appears, so a successful launch is only logged as likely. Failures are
     * logged by exception type, and a synchronous throw is caught and printed.
     */
    fun inAppReview() {
        try {
            val manager = ReviewManagerFactory.create(this)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // We can get the ReviewInfo object
                    val reviewInfo = task.result
                    // launchReviewFlow needs the ReviewInfo returned by the successful request and
                    // this activity to host the dialog.
                    manager.launchReviewFlow(this, reviewInfo)
                    Log.d("InAppReview", "Review dialog is likely to be shown")
                } else {
                    // There was some problem, log or handle the error code.

                    val exception = task.exception
                    Log.d("InAppReview", "inAppReview: $exception")
                    // A ReviewException carries an error code, which is logged. Other exceptions,
                    // including null, are logged only by their message.
                    when (exception) {
                        is ReviewException -> {
                            // Handle the specific ReviewException
                            val errorCode = exception.errorCode
                            Log.d("InAppReview", "Review dialog will not be shown. Error code: $errorCode")
                        }

                        is RemoteException -> {
                            // Handle RemoteException (e.g. Service is disconnected)
                            Log.d("InAppReview", "RemoteException occurred: ${exception.message}")
                        }

                        else -> {
                            // Handle other exceptions (e.g. UnknownExceptions)
                            Log.d("InAppReview", "An unexpected error occurred: ${exception?.message}")
                        }
                    }
                }

            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

}
