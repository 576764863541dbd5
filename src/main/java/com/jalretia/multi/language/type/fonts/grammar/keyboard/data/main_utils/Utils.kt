/*
 * Stateless helpers shared across the app: they pick the night mode, build the database folder
 * path, list the languages offered for localization, and check connectivity. They also send the
 * user to mail, share, store and policy screens in other apps. Every helper that launches another
 * app, except the subscription-terms one, first sets AppConfig.showTempResumeOpenAd to false and
 * then calls startActivity inside a try block, so a missing handler is swallowed instead of
 * crashing. The helpers keep no state between calls other than the two mutable strings held on the
 * object.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Environment

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources

import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.LocalizationModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.AppConfig

import java.io.File
import java.io.FileNotFoundException
import java.util.ArrayList

/**
 * A Kotlin object, so one shared instance whose members are called as Utils.name with no setup and
 * in any order.
 */
object Utils {

    /**
     * Mutable and global, so an assignment anywhere changes the value every later reader sees.
     */
    var SUGGESTIONS_DB_URL = "https://drive.google.com/uc?export=download&id=YOUR_FILE_ID"
    /**
     * Mutable global string; nothing in this object reads it, so its meaning depends on the
     * callers that do.
     */
    var FRAGMENT_NAME = "Languages"


    /**
     * Maps a stored theme choice to a night mode: 0 follows the system, 1 forces light and 2
     * forces dark.
     */
    fun applyAppTheme(themeVal: Int) {
        when (themeVal) {
            0 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            // Light and dark are stored whatever the system shows now, so a later system change
            // does not override them; setting the mode already stored changes nothing. Values
            // other than 0, 1 and 2 change nothing.
            1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> {}
        }
    }

    fun feedbackAppIntent(text: String, mContext: Context) {
        try {
            // Cleared before startActivity, so the flag is already false even if the launch fails
            // and the exception is caught below.
            AppConfig.showTempResumeOpenAd = false
            val intent = Intent(Intent.ACTION_SENDTO)
            // A mailto URI with ACTION_SENDTO limits the chooser to apps that handle email
            // addresses, and the passed text becomes the body.
            intent.data = Uri.fromParts("mailto", "support@example.com", null)
            intent.putExtra(Intent.EXTRA_SUBJECT, "Email for suggestion")
            intent.putExtra(Intent.EXTRA_TEXT, text)
            // The chooser asks the user for an app each time; if no activity can handle it,
            // startActivity throws and the catch only logs.
            mContext.startActivity(Intent.createChooser(intent, "Send your feedback"))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes an Activity, so the launch starts from an existing task and needs no
     * FLAG_ACTIVITY_NEW_TASK.
     */
    fun furtherAppsOnPlayStore(mContext: Activity) {
        try {
            AppConfig.showTempResumeOpenAd = false

            // The link comes from the more_apps_link string resource; a malformed or unhandled
            // link throws, and the empty catch drops it with no log.
            mContext.startActivity(
                Intent(
                    Intent.ACTION_VIEW,

                    Uri.parse(mContext.getString(R.string.more_apps_link))
                )
            )
        } catch (anfe: Exception) {

        }

    }

    /**
     * The database folder on external storage, or null when that storage is not mounted.
     */
    fun getDbFilePath(): String? {
        // Starts as null and is set only when storage reports as mounted, which is how the null
        // result described above arises.
        var appStorage: File? = null
        try {
            val state = Environment.getExternalStorageState()

            // MEDIA_MOUNTED means readable and writable; the read-only mounted state fails this
            // check and gives null.
            if (Environment.MEDIA_MOUNTED == state) {
                // Built by string concatenation from the root of shared external storage, ending
                // in an "E" folder below "App Database", with a trailing separator.
                appStorage = File(Environment.getExternalStorageDirectory().absolutePath+"/Android/data/com.jalretia.multi.language.type.fonts.grammar.keyboard/files"+ File.separator+"App Database"+File.separator+"E"+ File.separator)
                // The Boolean result of mkdirs is ignored, so the path is returned whether the
                // folders were created, already existed or could not be made.
                appStorage.mkdirs()
            }
        } catch (ne: FileNotFoundException) {
            ne.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // If storage is not mounted, or an exception is thrown before the assignment, appStorage
        // is still null, and so is the result.
        return appStorage?.absolutePath

    }

    /**
     * Builds the same "App Database/E" layout as getDbFilePath but under the app's internal
     * filesDir, which needs no mounted storage.
     */
    fun getDbFilePathAndroid11(mContext: Context): String {
        var appStorage: File? = null
        try {
                // Unlike getDbFilePath, no storage-state check guards the assignment, so the path
                // is built on every call.
                appStorage = File(mContext.filesDir.absolutePath+ File.separator+"App Database"+File.separator+"E"+ File.separator)
                appStorage.mkdirs()
        } catch (ne: FileNotFoundException) {
            ne.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // The non-null assertion throws a NullPointerException if appStorage was never assigned,
        // so this method never returns null.
        return appStorage!!.absolutePath

    }
    /**
     * Returns a new list of 34 entries on every call, English first and the rest in alphabetical
     * order by English name. Each entry holds a display name, a language code and an icon.
     */
    fun getLocalizationLanguagesList(context: Context): ArrayList<LocalizationModel> {
        val languagesList: ArrayList<LocalizationModel> = ArrayList()
        // The !! on each getDrawable makes the whole method throw instead of adding an entry with
        // no icon.
        languagesList.add(
            LocalizationModel(
                "English", "en",
                AppCompatResources.getDrawable(context, R.drawable.language_en_svg)!!
            )
        )
        languagesList.add(
            LocalizationModel(
                "Afrikaans", "af",
                AppCompatResources.getDrawable(context, R.drawable.language_af_svg)!!
            )
        )

        languagesList.add(
            LocalizationModel(
                "Arabic", "ar",
                AppCompatResources.getDrawable(context, R.drawable.language_ar_svg)!!
            )
        )

        languagesList.add(
            LocalizationModel(
                "Bengali", "bn",
                AppCompatResources.getDrawable(context, R.drawable.language_bn_svg)!!
            )
        )
        languagesList.add(
            LocalizationModel(
                "Bulgarian", "bg",
                AppCompatResources.getDrawable(context, R.drawable.language_bg_svg)!!
            )
        )
        languagesList.add(
            LocalizationModel(
                "Burmese", "my",
                AppCompatResources.getDrawable(context, R.drawable.language_my_svg)!!
            )
        )
        languagesList.add(
            LocalizationModel(
                "Dutch", "nl",
                AppCompatResources.getDrawable(context, R.drawable.language_nl_svg)!!
            )
        )

        languagesList.add(
            LocalizationModel(
                "French", "fr",
                AppCompatResources.getDrawable(context, R.drawable.language_fr_svg)!!
            )
        )

        languagesList.add(
            LocalizationModel(
                "Georgian", "ka",
                AppCompatResources.getDrawable(context, R.drawable.language_ka_svg)!!
            )
        )

        languagesList.add(
            LocalizationModel(
                "German", "de",
                AppCompatResources.getDrawable(context, R.drawable.language_de_svg)!!
            )
        )
        languagesList.add(
            LocalizationModel(
                "Greek", "el",
                AppCompatResources.getDrawable(context, R.drawable.language_el_svg)!!
            )
        )
        // The code "iw" is the older ISO form of Hebrew, while the icon uses the "he" suffix, so
        // code and drawable name differ here.
        languagesList.add(
            LocalizationModel(
                "Hebrew", "iw",
                AppCompatResources.getDrawable(context, R.drawable.language_he_svg)!!
            )
        )
        languagesList.add(
            LocalizationModel(
                "Hindi", "hi",
                AppCompatResources.getDrawable(context, R.drawable.language_hi_svg)!!
            )
        )
        languagesList.add(
            LocalizationModel(
                "Hungarian", "hu",
                AppCompatResources.getDrawable(context, R.drawable.language_hu_svg)!!
            )
        )
        // The code "in" is the older ISO form of Indonesian, and the icon uses the "id" suffix.
        languagesList.add(
            LocalizationModel(
                "Indonesian", "in",
                AppCompatResources.getDrawable(context, R.drawable.language_id_svg)!!
            )
        )
        languagesList.add(
            LocalizationModel(
                "Italian", "it",
                AppCompatResources.getDrawable(context, R.drawable.language_it_svg)!!
            )
        )
        languagesList.add(
            LocalizationModel(
                "Japanese", "ja",
                AppCompatResources.getDrawable(context, R.drawable.language_ja_svg)!!
            )
        )
        languagesList.add(
            LocalizationModel(
                "Kazakh", "kk",
                AppCompatResources.getDrawable(context, R.drawable.language_kk_svg)!!
            )
        )
        languagesList.add(
            LocalizationModel(
                "Korean", "ko",
                AppCompatResources.getDrawable(context, R.drawable.language_ko_svg)!!
            )
        )
        languagesList.add(
            LocalizationModel(
                "Malay", "ms",
                AppCompatResources.getDrawable(context, R.drawable.language_ms_svg)!!
            )
        )

        languagesList.add(
            LocalizationModel(
                "Mongolian", "mn",
                AppCompatResources.getDrawable(context, R.drawable.language_mn_svg)!!
            )
        )

        languagesList.add(
            LocalizationModel(
                "Nepali", "ne",
                AppCompatResources.getDrawable(context, R.drawable.language_ne_svg)!!
            )
        )

        languagesList.add(
            LocalizationModel(
                "Pashto", "ps",
                AppCompatResources.getDrawable(context, R.drawable.language_ps_svg)!!
            )
        )

        languagesList.add(
            LocalizationModel(
                "Persian", "fa",
                AppCompatResources.getDrawable(context, R.drawable.language_fa_svg)!!
            )
        )
        languagesList.add(
            LocalizationModel(
                "Portuguese", "pt",
                AppCompatResources.getDrawable(context, R.drawable.language_pt_svg)!!
            )
        )
        languagesList.add(
            LocalizationModel(
                "Punjabi", "pa",
                AppCompatResources.getDrawable(context, R.drawable.language_pa_svg)!!
            )
        )
        languagesList.add(
            LocalizationModel(
                "Russian", "ru",
                AppCompatResources.getDrawable(context, R.drawable.language_ru_svg)!!
            )
        )
        languagesList.add(
            LocalizationModel(
                "Serbian", "sr",
                AppCompatResources.getDrawable(context, R.drawable.language_sr_svg)!!
            )
        )
        languagesList.add(
            LocalizationModel(
                "Spanish", "es",
                AppCompatResources.getDrawable(context, R.drawable.language_es_svg)!!
            )
        )
        languagesList.add(
            LocalizationModel(
                "Thai", "th",
                AppCompatResources.getDrawable(context, R.drawable.language_th_svg)!!
            )
        )
        languagesList.add(
            LocalizationModel(
                "Turkish", "tr",
                AppCompatResources.getDrawable(context, R.drawable.language_tr_svg)!!
            )
        )
        languagesList.add(
            LocalizationModel(
                "Urdu", "ur",
                AppCompatResources.getDrawable(context, R.drawable.language_ur_svg)!!
            )
        )
        languagesList.add(
            LocalizationModel(
                "Uzbek", "uz",
                AppCompatResources.getDrawable(context, R.drawable.language_uz_svg)!!
            )
        )
        languagesList.add(
            LocalizationModel(
                "Vietnamese", "vi",
                AppCompatResources.getDrawable(context, R.drawable.language_vi_svg)!!
            )
        )
        return languagesList
    }

    /**
     * Opens the app_privacy_policy string as a URI with ACTION_VIEW, usually in a browser; any
     * failure, including no handler, is dropped silently.
     */
    fun goToPrivacyPolicy(mContext: Context) {
        try {
            AppConfig.showTempResumeOpenAd = false
            mContext.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(mContext.getString(R.string.app_privacy_policy))
                )
            )
        } catch (exc: Exception) {
        }
    }


    /**
     * Unlike the other link helpers, this one leaves AppConfig.showTempResumeOpenAd unchanged
     * before launching.
     */
    fun goToSubTermsConditions(mContext: Context) {
        try {
            mContext.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(mContext.getString(R.string.subscription_privacy_policy))
                )
            )
        } catch (exc: Exception) {
        }
    }

    /**
     * Opens whatever link the rate_app resource holds; the Play Store opens only if that link
     * resolves to it.
     */
    fun intentToPlayStore(mContext: Context) {
        try {
            AppConfig.showTempResumeOpenAd = false
            mContext.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(mContext.getString(R.string.rate_app))
                )
            )
        } catch (exc: Exception) {
        }
    }

    /**
     * True only when an active network exists and reports itself connected; it does not test
     * whether the internet is actually reachable.
     */
    fun isConnectionAvailable(mContext: Context): Boolean {
        val mConnectivityManager: ConnectivityManager =
            mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var mNetworkInfo: NetworkInfo? = null
        try {
            // If this lookup throws, mNetworkInfo stays null, and the method returns false as if
            // offline.
            mNetworkInfo = mConnectivityManager.activeNetworkInfo
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A network that is present but still connecting counts as unavailable.
        return mNetworkInfo != null && (mNetworkInfo.isConnected)

    }

    fun shareToFriend(mContext: Activity) {
        try {
            AppConfig.showTempResumeOpenAd = false
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"

            // The share_app resource supplies the body, which follows a fixed heading line in
            // EXTRA_TEXT.
            val shareBody = mContext.getString(R.string.share_app)

            // The subject keeps a trailing newline; apps that use the subject, such as mail
            // clients, show it as written.
            sendIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                "Check this Application on Google Play!\n"
            )
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Check this Application on Google Play!\n$shareBody"
            )
            // Wrapping in a chooser shows the app picker every time, even if the user has set a
            // default for text/plain.
            mContext.startActivity(Intent.createChooser(sendIntent, "Share App using..."))

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Does nothing when online; when offline it shows a one-button dialog and returns without
     * waiting for the user.
     */
    fun showInternetDialog(context: Context) {
        // Runs the connectivity check first, so a lookup failure there also leads to the dialog.
        if (!isConnectionAvailable(context)) {
            try {
                // AlertDialog.Builder needs a Context with an AppCompat theme, such as an
                // activity; a context that cannot host a window throws on show, which the empty
                // catch swallows.
                val dialogBuilder = AlertDialog.Builder(context)
                dialogBuilder.setTitle("No Internet !!!")
                dialogBuilder.setIcon(R.mipmap.ic_launcher)
                dialogBuilder.setMessage("Kindly enable your internet connection for better experience.")
                // Cancelling only dismisses the dialog; no retry or settings screen follows.
                dialogBuilder.setNegativeButton("Ok") { d, _ -> d.cancel() }
                dialogBuilder.show()
            } catch (ex: Exception) {
            }
        }
    }


}
