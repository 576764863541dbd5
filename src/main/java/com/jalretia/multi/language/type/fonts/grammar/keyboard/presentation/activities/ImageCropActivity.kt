/*
 * Turns the crop view's result into a stored gallery theme. The picture arrives by Intent, and
 * Done asks the crop view for a bitmap. The success callback then writes the file, the database
 * row and the result, in that order, and finishes.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.presentation.activities

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.extensions.enableEdgeToEdgeWithInsets
import com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.BaseActivity
import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.LatestGalleryThemeModel
import com.jalretia.multi.language.type.fonts.grammar.keyboard.database.LatestRoomDatabase
import com.jalretia.multi.language.type.fonts.grammar.keyboard.databinding.ActivityImageCropBinding
import com.takusemba.cropme.OnCropListener
import java.io.File

/**
 * Crops the picture whose Uri string comes under "Model" into a keyboard background. Done saves
 * the framed part as a PNG in app storage, stores a LatestGalleryThemeModel for it and returns
 * that model under "Model" with RESULT_OK; back returns RESULT_CANCELED.
 */
class ImageCropActivity : BaseActivity<ActivityImageCropBinding>() {

    override fun inflateBinding(): ActivityImageCropBinding {
        return ActivityImageCropBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdgeWithInsets(binding.main)
        // Without the extra, the crop view is given no picture.
        intent.getStringExtra("Model")?.let { binding.cropView.setUri(Uri.parse(it)) }
        binding.cropView.addOnCropListener(object : OnCropListener {
            override fun onSuccess(bitmap: Bitmap) {
                saveGalleryTheme(bitmap)
            }

            // The activity stays open, so the user can try Done again; an exception without a
            // message shows the text "null".
            override fun onFailure(e: Exception) {
                Toast.makeText(this@ImageCropActivity, e.message.toString(), Toast.LENGTH_SHORT).show()
            }
        })
        binding.cvDone.setOnClickListener { binding.cropView.crop() }
        // The default back finishes with RESULT_CANCELED.
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * The theme's id is the time of the crop, so the returned model names the stored row. Its keys
     * are see-through white over the picture with white labels, as the landscape themes have.
     */
    private fun saveGalleryTheme(bitmap: Bitmap) {
        // The same id names both the file and the row, which ties the stored picture to its theme.
        val id = System.currentTimeMillis()
        val dir = File(filesDir, "gallery_themes")
        // An existing folder is left as it is.
        dir.mkdirs()
        val file = File(dir, "theme_$id.png")
        // use closes the stream even if compress throws; PNG is lossless, so the quality of 100 is
        // ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The two translucent colours carry alpha 0x30 (48 of 255, about 19 percent) and 0x50 (80
        // of 255, about 31 percent) over white.
        val model = LatestGalleryThemeModel(id, file.absolutePath, "#ffffff", "#ffffff", "Gallery", "#30ffffff", "#50ffffff")
        LatestRoomDatabase.getInstance(this).galleryThemesDao().insertSingleGalleryTheme(model)
        // The row is written before the result, so a caller receiving the model can already find
        // it in the database.
        setResult(RESULT_OK, Intent().putExtra("Model", model))
        finish()
    }
}
