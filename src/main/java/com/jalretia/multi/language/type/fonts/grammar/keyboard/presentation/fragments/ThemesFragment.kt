/*
 * Lets the user choose a keyboard theme from several grids and see it on a preview keyboard before
 * committing it. onCreateView builds the views and the preview through initViews, hides the
 * content behind a progress bar, and passes the fragment to loadThemes on a background dispatcher;
 * the internal set...Adapter methods each take a theme list and fill one grid. Tapping a tile
 * opens ThemesPreviewDialog. Its apply callback stores the theme id in sharedPrefs and runs a
 * procedure method, which writes colours and a background mode into prefs.mThemingApp, re-binds
 * every adapter and redraws latestInputView. Photo themes go through the system photo picker, then
 * ImageCropActivity, then the crop result, which reloads the stored gallery rows from dao and
 * applies the returned model. initViews must run before any adapter setter or procedure, because
 * it assigns dao, prefs and the RecyclerViews, and in a coroutine it assigns latestInputView.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.fragments

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.multi.language.type.fonts.grammar.keyboard.R
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions.callEvent
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.monetization.UnifiedAdManager
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.interfaces.DefaultThemeCallback
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.interfaces.GalleryThemeCallback
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.interfaces.MediaThemeCallback
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.main_utils.LatestCustomizeHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.LatestGalleryThemeModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.MediaThemeModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.ThemeModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.AppConfig
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.prefs.SharedPrefs
import com.jalretia.multi.language.type.fonts.grammar.keyboard.database.GalleryThemesDao
import com.jalretia.multi.language.type.fonts.grammar.keyboard.database.LatestRoomDatabase
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LanguageModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestKeyboardService
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestLocaleHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestPreferencesHelper
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.activities.ImageCropActivity
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.adapters.ColorThemesAdapter
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.adapters.DefaultThemesAdapter
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.adapters.GalleryThemesAdapter
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.adapters.MediaThemesAdapter
import com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.dialogs.ThemesPreviewDialog
import com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs.keyboard.LatestInputMode
import com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs.keyboard.LatestInputView
import com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs.keyboard_layouts.LatestViewerHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import kotlin.math.roundToInt

/**
 * Keyboard theme picker with seven grids (default, light and dark colours, light and dark
 * gradients, landscapes, gallery) plus a preview keyboard. It delegates CoroutineScope to
 * MainScope, so a bare launch runs in that scope rather than in lifecycleScope or the view's
 * lifecycle; the scope is cancelled when the fragment is destroyed.
 */
class ThemesFragment : Fragment(), GalleryThemeCallback, CoroutineScope by MainScope() {

    /**
     * Assigned only in setDefaultThemesAdapter. Like the other six adapter fields, it is touched
     * by notifyDataChanged, so all seven need to be assigned before that call can re-bind every
     * grid.
     */
    private lateinit var defaultThemesAdapter: DefaultThemesAdapter
    /**
     * Set in onAttach and dereferenced with !! throughout, so every method that uses it needs the
     * fragment to be attached.
     */
    private var mContext: Context? = null
    /**
     * Off-screen preview keyboard. It is created inside the background coroutine in initViews, and
     * every procedure method redraws it, so a theme can be applied only after that coroutine has
     * assigned it.
     */
    private lateinit var latestInputView: LatestInputView
    private lateinit var colorThemesAdapter: ColorThemesAdapter
    private lateinit var darkColorThemesAdapter: ColorThemesAdapter
    /**
     * Comes from the active subtype of latestLocaleHelper, falling back to LanguageModel.DEFAULT.
     * It chooses the character layout computed for the preview.
     */
    lateinit var activeLanguageModel: LanguageModel
    private lateinit var latestLightMediaThemesAdapter: MediaThemesAdapter
    private lateinit var latestDarkMediaThemesAdapter: MediaThemesAdapter
    private lateinit var latestLandscapesThemesAdapter: MediaThemesAdapter
    private lateinit var galleryThemesAdapter: GalleryThemesAdapter
    lateinit var latestLocaleHelper: LatestLocaleHelper
    private lateinit var dao: GalleryThemesDao
    /**
     * Backing list for the gallery grid. After each reload from dao, a placeholder entry is
     * inserted at index 0, so the stored themes start at index 1.
     */
    private var listGalleryThemes: ArrayList<LatestGalleryThemeModel> = arrayListOf()
    private lateinit var recyclerViewDefault: RecyclerView
    private lateinit var recyclerViewColors: RecyclerView
    private lateinit var recyclerViewDarkThemes: RecyclerView
    private lateinit var recyclerViewGradients: RecyclerView
    private lateinit var recyclerViewDarkGradients: RecyclerView
    private lateinit var recyclerViewLandscapes: RecyclerView
    private lateinit var recyclerViewGalleryThemes: RecyclerView

    /**
     * Resolved lazily through Koin on first access. It is shared with every adapter and preview
     * dialog, and it receives the chosen theme id through setKeyboardTheme.
     */
    val sharedPrefs: SharedPrefs by inject()



    /**
     * Assigned in initViews. Its mThemingApp and mAppInternal sections are the target of every
     * write made by the procedure methods.
     */
    lateinit var prefs: LatestPreferencesHelper

    /**
     * Day/night flag and the matching base theme resource, both captured once in initViews from
     * the stored preferences.
     */
    private var currentThemeIsNight: Boolean = false
    private var currentThemeResId: Int = 0

    /**
     * Keeps the attached context for the many mContext!! calls, which would throw before this
     * runs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    /**
     * Cancels the MainScope that this class delegates to, which stops the preview-building
     * coroutine started in initViews when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initViews runs synchronously here, so the RecyclerViews, dao and prefs exist before
        // loadThemes starts.
        val view = inflater.inflate(R.layout.fragment_themes, container, false)
        initViews(view)
        val nestedScrollView = view.findViewById<NestedScrollView>(R.id.nestedView)
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        // The scroll content stays hidden and the progress bar shown until loadThemes switches
        // them; neither is toggled back anywhere else in this class.
        nestedScrollView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        // Runs in the fragment's lifecycleScope on the Default dispatcher, separate from the
        // MainScope used by initViews. loadThemes receives both views and this fragment.
        lifecycleScope.launch(Dispatchers.Default) {
            loadThemes(nestedScrollView, progressBar, this@ThemesFragment)
        }
        return view
    }

    // Receives the cropped image result and applies it as a gallery theme
    private val cropImageLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // The non-null check in the condition above makes this assertion hold.
                val data = result.data!!
                // The same "Model" key carries a URI string into ImageCropActivity and a
                // parcelable LatestGalleryThemeModel back out. If no model is returned, the
                // gallery grid and the keyboard stay unchanged.
                val model = data.getParcelableExtra<LatestGalleryThemeModel>("Model")
                model?.let {
                    listGalleryThemes.clear()
                    // Replaces the list object with the rows now stored in dao, which include the
                    // newly cropped theme. The clear above acts on the old list instance.
                    listGalleryThemes = dao.allGalleryThemes as ArrayList<LatestGalleryThemeModel>
                    // Placeholder entry at index 0. Its id comes from the current time, and the
                    // remaining fields are fixed strings.
                    listGalleryThemes.add(0, LatestGalleryThemeModel(System.currentTimeMillis(), "bg", "#ffffff", "#ffffff", "Default", "#ffffff", "#ffffff"))
                    // A new adapter is built instead of updating the old one, so
                    // galleryThemesAdapter and the grid both point at the reloaded list.
                    galleryThemesAdapter = GalleryThemesAdapter(
                        sharedPrefs,
                        listGalleryThemes, this
                    )
                    recyclerViewGalleryThemes.adapter = galleryThemesAdapter
                    // Marks the new theme as selected in the adapter, using its id converted to
                    // Int.
                    galleryThemesAdapter.setSpecificTheme(it.itemId.toInt())
                    galleryThemesAdapter.notifyDataSetChanged()
                    // Applies the cropped theme to the preferences and the preview right away,
                    // through the same path as tapping a gallery tile.
                    applyGalleryModelToKeyboard(it)
                }
            } else {
                // Reached when the crop activity returns a code other than RESULT_OK, or returns
                // no Intent.
                Log.d(tag, "Error: crop cancelled or failed.")
            }
        }

    // Create an ActivityResultLauncher for picking a single image
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { image ->
            image?.let { uri: Uri ->
                // Selected image URI
                try {
                    // Hands the picked image URI to the crop screen as a string. The crop screen's
                    // result comes back through cropImageLauncher.
                    val cropImageIntent = Intent(mContext!!, ImageCropActivity::class.java)
                    cropImageIntent.putExtra("Model", uri.toString())
                    cropImageLauncher.launch(cropImageIntent)
                } catch (e: Exception) {
                    // Any failure to build or launch the crop Intent is shown to the user as its
                    // exception message.
                    Toast.makeText(context, e.message.toString(), Toast.LENGTH_SHORT).show()
                }
            } ?: run {
                // The picker returns a null URI when the user closes it without choosing, so that
                // case lands here.
                Toast.makeText(mContext!!, "Cannot get Your Image.", Toast.LENGTH_SHORT)
                    .show()
            }
        }

    /**
     * Called by the gallery adapter when its pick tile is tapped. It starts the picker, then the
     * crop, then the apply chain.
     */
    override fun onThemePickingClicked() {
        callGalleryIntent()
    }

    /**
     * A null model is ignored. Otherwise the gallery theme is applied directly, without the
     * preview dialog that the other grids use.
     */
    override fun onThemeSelected(model: LatestGalleryThemeModel?) {
        model?.let {
            applyGalleryModelToKeyboard(it)
        }
    }

    /**
     * Shows a confirmation dialog first. Nothing is deleted until the positive button is pressed.
     */
    override fun onThemeDeleted(model: LatestGalleryThemeModel?) {
        model?.let {
            AlertDialog.Builder(mContext!!)
                .setCancelable(true)
                .setIcon(R.drawable.ic_delete_colored_icon)
                .setTitle(requireActivity().getString(R.string.delete_theme))
                .setMessage(requireActivity().getString(R.string.are_you_sure_to_delete_theme))
                .setPositiveButton(requireActivity().getString(R.string.delete)) { _, _ ->
                    dao.deleteSingleGalleryTheme(it)
                    // itemBgImage is used as a file path. The image is deleted after the database
                    // row, and a missing file is skipped without error.
                    val file = File(it.itemBgImage)
                    if (file.exists()) file.delete()
                    // Rebuilds the list and adapter the same way as the crop result does, so the
                    // deleted theme drops out of the grid. The keyboard theme is not changed here.
                    listGalleryThemes.clear()
                    listGalleryThemes = dao.allGalleryThemes as ArrayList<LatestGalleryThemeModel>
                    listGalleryThemes.add(0, LatestGalleryThemeModel(System.currentTimeMillis(), "bg", "#ffffff", "#ffffff", "Default", "#ffffff", "#ffffff"))
                    galleryThemesAdapter = GalleryThemesAdapter(
                        sharedPrefs,
                        listGalleryThemes, this
                    )
                    recyclerViewGalleryThemes.adapter = galleryThemesAdapter
                }
                .setNegativeButton(requireActivity().getString(R.string.cancel)) { dialog, _ ->
                    try {
                        // Dismissal errors are swallowed, so cancelling never throws out of the
                        // dialog.
                        dialog.dismiss()
                    } catch (_: Exception) {
                    }
                }
                .show()
        }
    }


    /**
     * Opens the system photo picker limited to images. Its result arrives in pickMedia.
     */
    private fun callGalleryIntent() {
        try {
            pickMedia.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )
        } catch (e: Exception) {
            // A failed launch is only printed, so the user gets no feedback in that case.
            e.printStackTrace()
        }
    }

    /**
     * Loads the native ad for this screen, wires the database and preferences, finds every
     * RecyclerView, then builds the preview keyboard in a coroutine. The adapter setters depend on
     * the fields assigned here.
     */
    private fun initViews(view: View) {
        UnifiedAdManager.loadNativeAd(
            activity = requireActivity(),
            screenKey = "themes",
            frameLayout = view.findViewById(R.id.frameLayout),
            shimmerLayout = view.findViewById(R.id.shimmerLayout),
            layoutResId = R.layout.native_medium,
            adUnitId = AppConfig.nativeAdThemesId,
            screenEnabled = AppConfig.showThemesNativeAd
        )
        // Initialize App Database here
        dao = LatestRoomDatabase.getInstance(mContext!!).galleryThemesDao()
        // initAppPreferences and sync both run before themeCurrentIsNight is read on the next
        // line.
        prefs = LatestPreferencesHelper.getDefaultInstance(mContext!!)
        prefs.initAppPreferences()
        prefs.sync()
        currentThemeIsNight = prefs.mAppInternal.themeCurrentIsNight
        // Resolves the base theme resource for the day or night flag read above.
        currentThemeResId = LatestKeyboardService.getDayNightBaseThemeId(currentThemeIsNight)
        // Initialize Views here
        recyclerViewDefault = view.findViewById(R.id.recyclerViewDefault)
        recyclerViewColors = view.findViewById(R.id.recyclerViewColors)
        recyclerViewGradients = view.findViewById(R.id.recyclerViewGradients)
        recyclerViewDarkGradients = view.findViewById(R.id.recyclerViewDarkGradients)
        recyclerViewDarkThemes = view.findViewById(R.id.recyclerViewDarkThemes)
        recyclerViewLandscapes = view.findViewById(R.id.recyclerViewLandscapes)
        recyclerViewGalleryThemes = view.findViewById(R.id.recyclerViewGalleryThemes)

        // Runs in this class's MainScope on the Default dispatcher, so it ends when onDestroy
        // cancels the scope. The outer try swallows every failure, and in that case
        // latestInputView may never be assigned.
        launch(Dispatchers.Default) {
            try {
                // Wraps the context in the day or night base theme, so the preview keyboard
                // resolves its attributes from that theme. The flag is read again from prefs
                // rather than taken from currentThemeResId.
                val themeContext = ContextThemeWrapper(
                    context, LatestKeyboardService.getDayNightBaseThemeId(
                        prefs.mAppInternal.themeCurrentIsNight
                    )
                )
                val viewerHelper = LatestViewerHelper(themeContext)
                latestLocaleHelper = LatestLocaleHelper(mContext!!, prefs)
                // Falls back to LanguageModel.DEFAULT when the locale helper reports no active
                // subtype.
                activeLanguageModel = latestLocaleHelper.activeSubtype ?: LanguageModel.DEFAULT
                latestInputView = LatestInputView(themeContext)
                try {
                    // The keyboard height is rounded to whole pixels; for example, a dimension of
                    // 215.6 px becomes 216. The view then fills the parent's width at that height.
                    val keyHeight = resources.getDimension(R.dimen.text_keyboard_actual_height).roundToInt()
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        keyHeight
                    )
                    // The margin is truncated, not rounded, and applied equally to all four sides.
                    val margin = resources.getDimension(R.dimen.preview_margin).toInt()
                    params.setMargins(margin, margin, margin, margin)
                    latestInputView.layoutParams = params
                } catch (_: Exception) {
                }
                // Puts the input view in preview mode before a layout is attached to it.
                latestInputView.setPreviewMode(true)
                try {
                    // await suspends this coroutine until the character layout for the active
                    // language is computed. A failure is printed and logged, and the preview is
                    // left without a layout.
                    latestInputView.setComputedLayout(
                        viewerHelper.fetchComputedLayoutAsync(
                            LatestInputMode.CHARACTERS,
                            activeLanguageModel, prefs
                        ).await()
                    )
                    latestInputView.updateVisibility()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d("CrashLog:", "Crash: ${e.localizedMessage}")
                }
                // Theme attributes are applied even when layout computation failed above.
                latestInputView.onApplyThemeAttributes()
            } catch (_: Exception) {
            }
        }
    }


    /**
     * Three-column grid. A tap opens the preview dialog in default mode, and apply first stores
     * the id, then sends item id 48 to the default procedure and every other id to the colour
     * procedure.
     */
    internal fun setDefaultThemesAdapter(defaultThemes: ArrayList<ThemeModel>) {
        recyclerViewDefault.layoutManager = GridLayoutManager(mContext!!, 3)
        defaultThemesAdapter =
            DefaultThemesAdapter(requireActivity(), defaultThemes, object : DefaultThemeCallback {
                override fun onThemeSelected(themeModel: ThemeModel?, position: Int) {
                    themeModel?.let { theme ->
                        ThemesPreviewDialog(
                            activity = requireActivity(),
                            isDefault = true,
                            sharedPrefs = sharedPrefs,
                            model = theme,
                            id = theme.itemId,
                            applyCallback = {
                                sharedPrefs.setKeyboardTheme(theme.itemId)
                                if (theme.itemId == 48) {
                                    onDefaultThemeSelectedProcedure(theme)
                                } else {
                                    onColorThemeSelectedProcedure(theme)
                                }
                            },
                            cancelCallback = { notifyDataChanged() }
                        )
                    }
                }
            })
        recyclerViewDefault.adapter = defaultThemesAdapter
    }


    /**
     * Light colour grid, three columns. Selections go through previewTheme with type "color",
     * which casts the model to ThemeModel.
     */
    internal fun setColorsThemesAdapter(coloredThemes: ArrayList<ThemeModel>) {
        recyclerViewColors.layoutManager = GridLayoutManager(mContext!!, 3)
        colorThemesAdapter =
            ColorThemesAdapter(coloredThemes, sharedPrefs, object : DefaultThemeCallback {
                override fun onThemeSelected(themeModel: ThemeModel?, position: Int) {
                    themeModel?.let { theme ->
                        previewTheme(themeModel, "color", theme.itemId)
                    }
                }
            })
        recyclerViewColors.adapter = colorThemesAdapter
    }


    /**
     * Dark colour grid. It also uses type "color", so it reaches the same procedure, and that
     * procedure sets themeCurrentIsNight to false.
     */
    internal fun setDarkColorsThemesAdapter(coloredThemes: ArrayList<ThemeModel>) {
        recyclerViewDarkThemes.layoutManager = GridLayoutManager(mContext!!, 3)
        darkColorThemesAdapter =
            ColorThemesAdapter(coloredThemes, sharedPrefs, object : DefaultThemeCallback {
                override fun onThemeSelected(themeModel: ThemeModel?, position: Int) {
                    themeModel?.let { theme ->
                        previewTheme(themeModel, "color", theme.itemId)
                    }
                }
            })
        recyclerViewDarkThemes.adapter = darkColorThemesAdapter
    }


    /**
     * Light gradient grid. Type "light" routes apply to onLightGradientThemeSelectedProcedure.
     */
    internal fun setLightGradientThemesAdapter(gradientThemes: ArrayList<MediaThemeModel>) {
        recyclerViewGradients.layoutManager = GridLayoutManager(mContext!!, 3)
        latestLightMediaThemesAdapter = MediaThemesAdapter(gradientThemes, sharedPrefs, object :
            MediaThemeCallback {
            override fun onThemeSelected(themeModel: MediaThemeModel?) {
                themeModel?.let { theme ->
                    previewTheme(themeModel, "light", theme.itemId)
                }
            }
        })
        recyclerViewGradients.adapter = latestLightMediaThemesAdapter
    }


    /**
     * Dark gradient grid. Type "dark" routes apply to onDarkGradientThemeSelectedProcedure.
     */
    internal fun setDarkGradientThemesAdapter(gradientThemes: ArrayList<MediaThemeModel>) {
        recyclerViewDarkGradients.layoutManager = GridLayoutManager(mContext!!, 3)
        latestDarkMediaThemesAdapter =
            MediaThemesAdapter(gradientThemes, sharedPrefs, object : MediaThemeCallback {
                override fun onThemeSelected(themeModel: MediaThemeModel?) {
                    themeModel?.let { theme ->
                        previewTheme(themeModel, "dark", theme.itemId)
                    }
                }
            })
        recyclerViewDarkGradients.adapter = latestDarkMediaThemesAdapter
    }



    /**
     * Landscape grid. Type "media" routes apply to onLandscapeGradientThemeSelectedProcedure.
     */
    internal fun setLandscapesThemesAdapter(landscapesThemes: ArrayList<MediaThemeModel>) {
        recyclerViewLandscapes.layoutManager = GridLayoutManager(mContext!!, 3)
        latestLandscapesThemesAdapter =
            MediaThemesAdapter(landscapesThemes, sharedPrefs, object : MediaThemeCallback {
                override fun onThemeSelected(themeModel: MediaThemeModel?) {
                    themeModel?.let { theme ->
                        previewTheme(themeModel, "media", theme.itemId)
                    }
                }
            })
        recyclerViewLandscapes.adapter = latestLandscapesThemesAdapter
    }


    /**
     * Reads every stored gallery theme from dao on the calling thread, prepends the placeholder
     * entry, and registers this fragment as the adapter's GalleryThemeCallback.
     */
    internal fun setGalleryThemesAdapter() {
        recyclerViewGalleryThemes.layoutManager = GridLayoutManager(mContext!!, 3)
        listGalleryThemes = dao.allGalleryThemes as ArrayList<LatestGalleryThemeModel>
        listGalleryThemes.add(0, LatestGalleryThemeModel(System.currentTimeMillis(), "bg", "#ffffff", "#ffffff", "Default", "#ffffff", "#ffffff"))
        galleryThemesAdapter = GalleryThemesAdapter(
            sharedPrefs,
            listGalleryThemes, this
        )
        recyclerViewGalleryThemes.adapter = galleryThemesAdapter
    }

    /**
     * Re-binds all seven grids so they reflect the theme id now in sharedPrefs. A single try
     * covers all of them, so the first failure skips the adapters listed after it.
     */
    private fun notifyDataChanged() {
        try {
            defaultThemesAdapter.notifyDataSetChanged()
            colorThemesAdapter.notifyDataSetChanged()
            darkColorThemesAdapter.notifyDataSetChanged()
            latestLightMediaThemesAdapter.notifyDataSetChanged()
            latestDarkMediaThemesAdapter.notifyDataSetChanged()
            latestLandscapesThemesAdapter.notifyDataSetChanged()
            galleryThemesAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Opens the preview dialog in non-default mode. On apply, it stores the id and then casts
     * model according to type, so a type string must match the model class: "color" needs
     * ThemeModel, the others MediaThemeModel. An unknown type stores the id only.
     */
    private fun previewTheme(model: Any, type: String, itemId: Int) {
        ThemesPreviewDialog(
            activity = requireActivity(),
            isDefault = false,
            sharedPrefs = sharedPrefs,
            model = model,
            id = itemId,
            applyCallback = { sharedPrefs.setKeyboardTheme(itemId)
                when (type) {
                    "color" -> onColorThemeSelectedProcedure(model as ThemeModel)
                    "light" -> onLightGradientThemeSelectedProcedure(model as MediaThemeModel)
                    "dark" -> onDarkGradientThemeSelectedProcedure(model as MediaThemeModel)
                    "media" -> onLandscapeGradientThemeSelectedProcedure(model as MediaThemeModel)
                }
            },
            cancelCallback = { notifyDataChanged() }
        )
    }

    /**
     * Without an attached activity, it returns before any analytics event or preference write.
     */
    private fun onColorThemeSelectedProcedure(model: ThemeModel) {
        if (!isAdded || activity == null) {
            // Fragment not attached to an activity — skip theme application
            Log.w("ThemesFragment", "Skipping theme apply — fragment not attached.")
            return
        }
        // Logs an analytics event that carries the chosen item id.
        requireActivity().callEvent("themes", "theme_clicked:${model.itemId}")
        // Colour themes set the flat mode, mediaTheme 1, and a solid keyboard background colour.
        // The gradient and gallery procedures instead store a shape or a photo.
        prefs.mAppInternal.themeCurrentIsNight = false
        prefs.mThemingApp.mediaTheme = 1
        // Color.parseColor accepts strings such as "#1E88E5", which becomes 0xFF1E88E5 with full
        // alpha. A malformed string throws IllegalArgumentException, and the fields already
        // written stay changed.
        prefs.mThemingApp.keyboardBgColor = Color.parseColor(model.itemBgColor)
        // The key shape colour is reused for normal and pressed keys, the one-handed panel,
        // smartbar buttons and, in this procedure only, the popup text.
        prefs.mThemingApp.keyBgColor = Color.parseColor(model.itemKeyShapeColor)
        prefs.mThemingApp.keyBgColorPressed = Color.parseColor(model.itemKeyShapeColor)
        prefs.mThemingApp.keyFgColor = Color.parseColor(model.itemTextColor)
        prefs.mThemingApp.oneHandedBgColor = Color.parseColor(model.itemKeyShapeColor)
        prefs.mThemingApp.oneHandedButtonFgColor = Color.parseColor(model.itemTextColor)
        // The enter/shift colour fills the enter key, the popup background and the shift key, in
        // both normal and pressed states.
        prefs.mThemingApp.keyEnterBgColor = Color.parseColor(model.itemEnterShiftColor)
        prefs.mThemingApp.keyEnterBgColorPressed = Color.parseColor(model.itemEnterShiftColor)
        // The special-character text colour is used when present; otherwise it falls back to the
        // ordinary text colour. The same rule holds for enter, shift and caps-lock text.
        prefs.mThemingApp.keyEnterFgColor =
            Color.parseColor(model.specialCharactersTextColor ?: model.itemTextColor)
        prefs.mThemingApp.keyPopupBgColor = Color.parseColor(model.itemEnterShiftColor)
        prefs.mThemingApp.keyPopupBgColorActive = Color.parseColor(model.itemEnterShiftColor)
        prefs.mThemingApp.keyPopupFgColor = Color.parseColor(model.itemKeyShapeColor)
        prefs.mThemingApp.keyShiftBgColor = Color.parseColor(model.itemEnterShiftColor)
        prefs.mThemingApp.keyShiftBgColorPressed = Color.parseColor(model.itemEnterShiftColor)
        prefs.mThemingApp.keyShiftFgColor =
            Color.parseColor(model.specialCharactersTextColor ?: model.itemTextColor)
        prefs.mThemingApp.keyShiftFgColorCapsLock =
            Color.parseColor(model.specialCharactersTextColor ?: model.itemTextColor)
        prefs.mThemingApp.smartbarButtonBgColor = Color.parseColor(model.itemKeyShapeColor)
        prefs.mThemingApp.smartbarButtonFgColor = Color.parseColor(model.itemTextColor)
        prefs.mThemingApp.mediaFgColor = Color.parseColor(model.itemTextColor)
        prefs.mThemingApp.mediaFgColorAlt = Color.parseColor(model.itemTextColor)
        // Grids are re-bound before the preview redraw, using the id that the dialog callback
        // already stored.
        notifyDataChanged()
        // Marks the theme as modified, then redraws the preview: attributes are reapplied first,
        // then the view and all its keys are invalidated.
        prefs.mAppInternal.themeCurrentIsModified = true
        latestInputView.onApplyThemeAttributes()
        latestInputView.invalidate()
        latestInputView.invalidateAllKeys()
    }

    /**
     * Loads a full theme from a bundled JSON asset instead of reading colours from the model.
     * Unlike the other procedures, it has no attachment check and sends no analytics event.
     */
    private fun onDefaultThemeSelectedProcedure(model: ThemeModel) {
        when (model.itemId) {
            48 -> {
                // Default ThemeModel
                val config = mContext!!.resources.configuration
                // Masks uiMode down to its night bits; for example, 0x21 masked with 0x30 gives
                // 0x20, which is night mode, so the night asset is chosen.
                if (config.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
                    prefs.mThemingApp.mediaTheme = 1
                    // If the asset cannot be read, the method returns here, which also skips the
                    // modified flag and the preview redraw at its end.
                    val customization = LatestCustomizeHelper.fromJsonFile(
                        mContext!!,
                        "app_assets/theme/app_night_theme.json"
                    ) ?: return
                    // Apply customization
                    LatestCustomizeHelper.saveThemingToPreferences(prefs, customization)
                    notifyDataChanged()
                } else {
                    prefs.mThemingApp.mediaTheme = 1
                    val customization = LatestCustomizeHelper.fromJsonFile(
                        mContext!!,
                        "app_assets/theme/app_day_theme.json"
                    ) ?: return
                    // Apply customization
                    LatestCustomizeHelper.saveThemingToPreferences(prefs, customization)
                    notifyDataChanged()
                }
            }
        }
        // Item ids other than 48 skip the branch above, but they still reach this point, which
        // marks the theme modified and redraws the preview.
        prefs.mAppInternal.themeCurrentIsModified = true
        latestInputView.onApplyThemeAttributes()
        latestInputView.invalidate()
        latestInputView.invalidateAllKeys()
    }

    /**
     * The light, dark and landscape procedures write the same fields in the same way. They differ
     * only in the type string that leads to them.
     */
    private fun onLightGradientThemeSelectedProcedure(model: MediaThemeModel) {
        if (!isAdded || activity == null) {
            // Fragment not attached to an activity — skip theme application
            return
        }
        requireActivity().callEvent("themes", "theme_clicked:${model.itemId}")
        prefs.mAppInternal.themeCurrentIsNight = false
        // Gradient themes use mode 2 and store itemBgShape, a drawable resource, in place of a
        // keyboard background colour.
        prefs.mThemingApp.mediaTheme = 2
        prefs.mThemingApp.keyboardBgShape = model.itemBgShape
        prefs.mThemingApp.keyBgColor = Color.parseColor(model.itemKeyShapeColor)
        prefs.mThemingApp.keyBgColorPressed = Color.parseColor(model.itemKeyShapeColor)
        prefs.mThemingApp.keyFgColor = Color.parseColor(model.itemTextColor)
        prefs.mThemingApp.oneHandedBgColor = Color.parseColor(model.itemKeyShapeColor)
        prefs.mThemingApp.oneHandedButtonFgColor = Color.parseColor(model.itemTextColor)
        prefs.mThemingApp.keyEnterBgColor = Color.parseColor(model.itemEnterShiftColor)
        prefs.mThemingApp.keyEnterBgColorPressed = Color.parseColor(model.itemEnterShiftColor)
        prefs.mThemingApp.keyEnterFgColor =
            Color.parseColor(model.specialCharactersTextColor ?: model.itemTextColor)
        prefs.mThemingApp.keyPopupBgColor = Color.parseColor(model.itemEnterShiftColor)
        prefs.mThemingApp.keyPopupBgColorActive = Color.parseColor(model.itemEnterShiftColor)
        // Here the popup text uses the text colour, whereas the colour procedure uses the key
        // shape colour.
        prefs.mThemingApp.keyPopupFgColor = Color.parseColor(model.itemTextColor)
        prefs.mThemingApp.keyShiftBgColor = Color.parseColor(model.itemEnterShiftColor)
        prefs.mThemingApp.keyShiftBgColorPressed = Color.parseColor(model.itemEnterShiftColor)
        prefs.mThemingApp.keyShiftFgColor =
            Color.parseColor(model.specialCharactersTextColor ?: model.itemTextColor)
        prefs.mThemingApp.keyShiftFgColorCapsLock =
            Color.parseColor(model.specialCharactersTextColor ?: model.itemTextColor)
        prefs.mThemingApp.smartbarButtonBgColor = Color.parseColor(model.itemKeyShapeColor)
        prefs.mThemingApp.smartbarButtonFgColor = Color.parseColor(model.itemTextColor)
        prefs.mThemingApp.mediaFgColor = Color.parseColor(model.itemTextColor)
        prefs.mThemingApp.mediaFgColorAlt = Color.parseColor(model.itemTextColor)
        notifyDataChanged()
        prefs.mAppInternal.themeCurrentIsModified = true
        latestInputView.onApplyThemeAttributes()
        latestInputView.invalidate()
        latestInputView.invalidateAllKeys()
        // The gradient drawable is set on the preview after the redraw calls, so the theme refresh
        // does not replace it.
        latestInputView.setBackgroundResource(model.itemBgShape)
    }

    /**
     * Same field writes as the light gradient procedure, including mode 2 and the stored shape
     * resource.
     */
    private fun onDarkGradientThemeSelectedProcedure(model: MediaThemeModel) {
        if (!isAdded || activity == null) {
            // Fragment not attached to an activity — skip theme application
            return
        }
        requireActivity().callEvent("themes", "theme_clicked:${model.itemId}")
        prefs.mAppInternal.themeCurrentIsNight = false
        prefs.mThemingApp.mediaTheme = 2
        prefs.mThemingApp.keyboardBgShape = model.itemBgShape
        prefs.mThemingApp.keyBgColor = Color.parseColor(model.itemKeyShapeColor)
        prefs.mThemingApp.keyBgColorPressed = Color.parseColor(model.itemKeyShapeColor)
        prefs.mThemingApp.keyFgColor = Color.parseColor(model.itemTextColor)
        prefs.mThemingApp.oneHandedBgColor = Color.parseColor(model.itemKeyShapeColor)
        prefs.mThemingApp.oneHandedButtonFgColor = Color.parseColor(model.itemTextColor)
        prefs.mThemingApp.keyEnterBgColor = Color.parseColor(model.itemEnterShiftColor)
        prefs.mThemingApp.keyEnterBgColorPressed = Color.parseColor(model.itemEnterShiftColor)
        prefs.mThemingApp.keyEnterFgColor =
            Color.parseColor(model.specialCharactersTextColor ?: model.itemTextColor)
        prefs.mThemingApp.keyPopupBgColor = Color.parseColor(model.itemEnterShiftColor)
        prefs.mThemingApp.keyPopupBgColorActive = Color.parseColor(model.itemEnterShiftColor)
        prefs.mThemingApp.keyPopupFgColor = Color.parseColor(model.itemTextColor)
        prefs.mThemingApp.keyShiftBgColor = Color.parseColor(model.itemEnterShiftColor)
        prefs.mThemingApp.keyShiftBgColorPressed = Color.parseColor(model.itemEnterShiftColor)
        prefs.mThemingApp.keyShiftFgColor =
            Color.parseColor(model.specialCharactersTextColor ?: model.itemTextColor)
        prefs.mThemingApp.keyShiftFgColorCapsLock =
            Color.parseColor(model.specialCharactersTextColor ?: model.itemTextColor)
        prefs.mThemingApp.smartbarButtonBgColor = Color.parseColor(model.itemKeyShapeColor)
        prefs.mThemingApp.smartbarButtonFgColor = Color.parseColor(model.itemTextColor)
        prefs.mThemingApp.mediaFgColor = Color.parseColor(model.itemTextColor)
        prefs.mThemingApp.mediaFgColorAlt = Color.parseColor(model.itemTextColor)
        notifyDataChanged()
        prefs.mAppInternal.themeCurrentIsModified = true
        latestInputView.onApplyThemeAttributes()
        latestInputView.invalidate()
        latestInputView.invalidateAllKeys()
        // Sets the dark gradient drawable on the preview as the final step.
        latestInputView.setBackgroundResource(model.itemBgShape)
    }


    /**
     * Same field writes as the gradient procedures. Landscapes are stored as a background shape
     * resource with mode 2.
     */
    private fun onLandscapeGradientThemeSelectedProcedure(model: MediaThemeModel) {
        if (!isAdded || activity == null) {
            // Fragment not attached to an activity — skip theme application
            return
        }
        requireActivity().callEvent("themes", "theme_clicked:${model.itemId}")
        prefs.mAppInternal.themeCurrentIsNight = false
        prefs.mThemingApp.mediaTheme = 2
        prefs.mThemingApp.keyboardBgShape = model.itemBgShape
        prefs.mThemingApp.keyBgColor = Color.parseColor(model.itemKeyShapeColor)
        prefs.mThemingApp.keyBgColorPressed = Color.parseColor(model.itemKeyShapeColor)
        prefs.mThemingApp.keyFgColor = Color.parseColor(model.itemTextColor)
        prefs.mThemingApp.oneHandedBgColor = Color.parseColor(model.itemKeyShapeColor)
        prefs.mThemingApp.oneHandedButtonFgColor = Color.parseColor(model.itemTextColor)
        prefs.mThemingApp.keyEnterBgColor = Color.parseColor(model.itemEnterShiftColor)
        prefs.mThemingApp.keyEnterBgColorPressed = Color.parseColor(model.itemEnterShiftColor)
        prefs.mThemingApp.keyEnterFgColor =
            Color.parseColor(model.specialCharactersTextColor ?: model.itemTextColor)
        prefs.mThemingApp.keyPopupBgColor = Color.parseColor(model.itemEnterShiftColor)
        prefs.mThemingApp.keyPopupBgColorActive = Color.parseColor(model.itemEnterShiftColor)
        prefs.mThemingApp.keyPopupFgColor = Color.parseColor(model.itemTextColor)
        prefs.mThemingApp.keyShiftBgColor = Color.parseColor(model.itemEnterShiftColor)
        prefs.mThemingApp.keyShiftBgColorPressed = Color.parseColor(model.itemEnterShiftColor)
        prefs.mThemingApp.keyShiftFgColor =
            Color.parseColor(model.specialCharactersTextColor ?: model.itemTextColor)
        prefs.mThemingApp.keyShiftFgColorCapsLock =
            Color.parseColor(model.specialCharactersTextColor ?: model.itemTextColor)
        prefs.mThemingApp.smartbarButtonBgColor = Color.parseColor(model.itemKeyShapeColor)
        prefs.mThemingApp.smartbarButtonFgColor = Color.parseColor(model.itemTextColor)
        prefs.mThemingApp.mediaFgColor = Color.parseColor(model.itemTextColor)
        prefs.mThemingApp.mediaFgColorAlt = Color.parseColor(model.itemTextColor)
        notifyDataChanged()
        prefs.mAppInternal.themeCurrentIsModified = true
        latestInputView.onApplyThemeAttributes()
        latestInputView.invalidate()
        latestInputView.invalidateAllKeys()
        // Sets the landscape drawable on the preview as the final step.
        latestInputView.setBackgroundResource(model.itemBgShape)
    }

    /**
     * Needs an attached fragment and a non-null model. Otherwise it does nothing.
     */
    private fun applyGalleryModelToKeyboard(model: LatestGalleryThemeModel?) {
        if (isAdded && activity != null && model != null) {
            // The day flag and photo mode, mediaTheme 3, are written before the file check, so
            // they change even when the image turns out to be missing.
            prefs.mAppInternal.themeCurrentIsNight = false
            prefs.mThemingApp.mediaTheme = 3
            // Check if the image file exists
            val bgFile = File(model.itemBgImage)
            // Applies the theme only when the stored image file is still on disk.
            if (bgFile.exists()) {
                requireActivity().callEvent("themes", "theme_clicked: Gallery")
                // Stores the image path as the keyboard background photo. The colours are then
                // mapped the same way as in the gradient procedures.
                prefs.mThemingApp.keyboardBgPhoto = model.itemBgImage
                prefs.mThemingApp.keyBgColor = Color.parseColor(model.itemKeyShapeColor)
                prefs.mThemingApp.keyBgColorPressed =
                    Color.parseColor(model.itemKeyShapeColor)
                prefs.mThemingApp.keyFgColor = Color.parseColor(model.itemTextColor)
                prefs.mThemingApp.oneHandedBgColor =
                    Color.parseColor(model.itemKeyShapeColor)
                prefs.mThemingApp.oneHandedButtonFgColor =
                    Color.parseColor(model.itemTextColor)
                prefs.mThemingApp.keyEnterBgColor = Color.parseColor(
                    model.itemEnterShiftColor
                )
                prefs.mThemingApp.keyEnterBgColorPressed = Color.parseColor(
                    model.itemEnterShiftColor
                )
                prefs.mThemingApp.keyEnterFgColor = Color.parseColor(
                    model.specialCharactersTextColor ?: model.itemTextColor
                )
                prefs.mThemingApp.keyPopupBgColor = Color.parseColor(
                    model.itemEnterShiftColor
                )
                prefs.mThemingApp.keyPopupBgColorActive = Color.parseColor(
                    model.itemEnterShiftColor
                )
                prefs.mThemingApp.keyPopupFgColor =
                    Color.parseColor(model.itemTextColor)
                prefs.mThemingApp.keyShiftBgColor = Color.parseColor(
                    model.itemEnterShiftColor
                )
                prefs.mThemingApp.keyShiftBgColorPressed = Color.parseColor(
                    model.itemEnterShiftColor
                )
                prefs.mThemingApp.keyShiftFgColor = Color.parseColor(
                    model.specialCharactersTextColor ?: model.itemTextColor
                )
                prefs.mThemingApp.keyShiftFgColorCapsLock =
                    Color.parseColor(
                        model.specialCharactersTextColor ?: model.itemTextColor
                    )
                prefs.mThemingApp.smartbarButtonBgColor =
                    Color.parseColor(model.itemKeyShapeColor)
                prefs.mThemingApp.smartbarButtonFgColor =
                    Color.parseColor(model.itemTextColor)
                prefs.mThemingApp.mediaFgColor = Color.parseColor(model.itemTextColor)
                prefs.mThemingApp.mediaFgColorAlt =
                    Color.parseColor(model.itemTextColor)
                notifyDataChanged()
                prefs.mAppInternal.themeCurrentIsModified = true
                latestInputView.onApplyThemeAttributes()
                latestInputView.invalidate()
                latestInputView.invalidateAllKeys()
                // Decodes the image from its path for the preview background. If the file cannot
                // be decoded, createFromPath gives null and the preview has no background.
                latestInputView.background = Drawable.createFromPath(model.itemBgImage)
            } else {
                // The image is gone, so the stale row is removed and the grid is rebuilt without
                // it. The keyboard keeps its previous colours.
                dao.deleteSingleGalleryTheme(model)
                listGalleryThemes.clear()
                listGalleryThemes = dao.allGalleryThemes as ArrayList<LatestGalleryThemeModel>
                listGalleryThemes.add(0, LatestGalleryThemeModel(System.currentTimeMillis(), "bg", "#ffffff", "#ffffff", "Default", "#ffffff", "#ffffff"))
                galleryThemesAdapter = GalleryThemesAdapter(
                    sharedPrefs,
                    listGalleryThemes, this
                )
                // No notifyDataChanged call is made on this path. Only the gallery grid gets its
                // new adapter.
                recyclerViewGalleryThemes.adapter = galleryThemesAdapter
            }
        }
    }



}
