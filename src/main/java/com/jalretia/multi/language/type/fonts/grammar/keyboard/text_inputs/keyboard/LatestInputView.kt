/*
 * Draws the keyboard's key rows on one canvas and turns a lifted touch into a key tap.
 * setComputedLayout supplies the rows, and forEachKey derives each key's cell from the key
 * weights. onDraw and onTouchEvent both walk those same cells, so what is drawn and what is hit
 * always match. Colours and background are read from the preferences' theme at construction and
 * again on each onApplyThemeAttributes call. Shift state lives in this view: it changes both the
 * labels and the emitted text, and clears after the next key.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.text_inputs.keyboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestPreferencesHelper

/**
 * The keyboard's keys: draws the computed rows in the colours of LatestPreferencesHelper's
 * mThemingApp, with the default typeface of the moment. Shift makes the next letter a capital. Out
 * of preview mode a tapped key's text goes to onKeyTap: a letter or mark, "space", "delete" or
 * "enter". Hidden until it has a layout and updateVisibility runs.
 */
class LatestInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /** Receives the text of each tapped key. */
    var onKeyTap: ((String) -> Unit)? = null

    /**
     * Read again on every onApplyThemeAttributes call, so a theme change shows once that method is
     * called.
     */
    private val prefs = LatestPreferencesHelper.getDefaultInstance(context)
    private val density = resources.displayMetrics.density
    private val keyPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val keyRect = RectF()
    /**
     * This stays empty until setComputedLayout runs; while it is empty, the measured height is 0
     * and no key is drawn or hit.
     */
    private var rows: List<List<String>> = emptyList()
    private var previewMode = false
    /**
     * A one-shot shift: it is set by the shift key and cleared by the next other key.
     */
    private var shifted = false
    private var keyBgColor = 0
    private var keyFgColor = 0
    private var enterBgColor = 0
    private var enterFgColor = 0
    private var shiftBgColor = 0
    private var shiftFgColor = 0
    private var shiftOnFgColor = 0

    /**
     * The view starts hidden but already themed, so its first draw uses the current colours.
     */
    init {
        visibility = GONE
        onApplyThemeAttributes()
    }

    /**
     * Layout is requested because the height depends on the row count; invalidate redraws the
     * keys.
     */
    fun setComputedLayout(layout: List<List<String>>) {
        rows = layout
        requestLayout()
        invalidate()
    }

    /** Shown once it has a layout. */
    fun updateVisibility() {
        visibility = if (rows.isEmpty()) GONE else VISIBLE
    }

    /** In preview mode the keys are only drawn, taps do nothing. */
    fun setPreviewMode(preview: Boolean) {
        previewMode = preview
    }

    /** Reads the theme's colours and background again from the preferences. */
    fun onApplyThemeAttributes() {
        val theme = prefs.mThemingApp
        keyBgColor = theme.keyBgColor
        keyFgColor = theme.keyFgColor
        enterBgColor = theme.keyEnterBgColor
        enterFgColor = theme.keyEnterFgColor
        shiftBgColor = theme.keyShiftBgColor
        shiftFgColor = theme.keyShiftFgColor
        shiftOnFgColor = theme.keyShiftFgColorCapsLock
        // mediaTheme 2 is a drawable background, 3 a picture; else, or if that is missing, a colour.
        val media: Drawable? = when (theme.mediaTheme) {
            // A shape id of 0 means no shape is set, so the colour is used.
            2 -> if (theme.keyboardBgShape != 0) ContextCompat.getDrawable(context, theme.keyboardBgShape) else null
            // createFromPath gives null when the file cannot be decoded, which falls back to the
            // colour.
            3 -> Drawable.createFromPath(theme.keyboardBgPhoto)
            else -> null
        }
        background = media ?: ColorDrawable(theme.keyboardBgColor)
        invalidate()
    }

    fun invalidateAllKeys() {
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each row is 54 dp tall: 4 rows at density 2 give 432 px, which resolveSize then limits
        // to the parent's bound.
        val height = (rows.size * ROW_HEIGHT_DP * density).toInt()
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The 3 dp margin is cut from every side of a cell, leaving gaps between the keys.
        val margin = 3 * density
        val radius = 6 * density
        textPaint.typeface = Typeface.DEFAULT
        // This is integer division before the 0.4 factor: a height of 432 with 4 rows gives 108,
        // so the text is 43.2 px. With no rows, the divisor of 1 avoids dividing by zero.
        textPaint.textSize = height / rows.size.coerceAtLeast(1) * 0.4f
        forEachKey { key, rect ->
            keyPaint.color = when (key) {
                "enter" -> enterBgColor
                "shift", "delete" -> shiftBgColor
                else -> keyBgColor
            }
            // Shift uses its caps colour while active; delete shares shift's colours.
            textPaint.color = when (key) {
                "enter" -> enterFgColor
                "shift" -> if (shifted) shiftOnFgColor else shiftFgColor
                "delete" -> shiftFgColor
                else -> keyFgColor
            }
            // The shared cell is copied, because forEachKey reuses one RectF for every key.
            keyRect.set(rect)
            keyRect.inset(margin, margin)
            canvas.drawRoundRect(keyRect, radius, radius, keyPaint)
            // The ascent is negative and the descent positive, so subtracting half their sum
            // centres the glyphs vertically.
            val baseline = keyRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(label(key), keyRect.centerX(), baseline, textPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false in preview mode lets the touch pass on to the parent.
        if (previewMode) return false
        // Only the lift selects a key; the down and move events are still consumed, so the lift is
        // delivered.
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            var tapped: String? = null
            // A touch in the gaps or outside the rows matches no key and is ignored.
            forEachKey { key, rect -> if (rect.contains(event.x, event.y)) tapped = key }
            tapped?.let { onTap(it) }
        }
        return true
    }

    private fun onTap(key: String) {
        if (key == "shift") {
            shifted = !shifted
        } else {
            // Only single-character keys are uppercased, so "space", "delete" and "enter" reach
            // the listener unchanged.
            onKeyTap?.invoke(if (shifted && key.length == 1) key.uppercase() else key)
            shifted = false
        }
        invalidate()
    }

    /**
     * A label is a single symbol for the function keys and empty for space; letters follow the
     * shift state.
     */
    private fun label(key: String): String = when (key) {
        "shift" -> "\u21E7"
        "delete" -> "\u232B"
        "enter" -> "\u23CE"
        "space" -> ""
        else -> if (shifted) key.uppercase() else key
    }

    /**
     * Gives each key its cell: rows share the height, a key is a tenth of the width, or less when
     * the widest row weighs more than ten keys, so that row fills it (space five, enter two, shift
     * and delete one and a half), each row centred.
     */
    private inline fun forEachKey(action: (String, RectF) -> Unit) {
        // With no rows, there is nothing to size, and the max below would fail on an empty list.
        if (rows.isEmpty()) return
        // With a width of 1080, a ten-letter row weighs 10, giving 108 px per unit. A row of ten
        // letters plus enter weighs 12, giving 90 px, so that row exactly fills the width.
        val unit = width / maxOf(10.0, rows.maxOf { row -> row.sumOf { weight(it).toDouble() } }).toFloat()
        // All rows get the same height, whatever their weight.
        val rowHeight = height.toFloat() / rows.size
        // One RectF is reused for every key, so the action must copy it or use it at once.
        val cell = RectF()
        rows.forEachIndexed { index, row ->
            var left = (width - row.sumOf { weight(it).toDouble() }.toFloat() * unit) / 2
            for (key in row) {
                val right = left + weight(key) * unit
                cell.set(left, index * rowHeight, right, (index + 1) * rowHeight)
                action(key, cell)
                left = right
            }
        }
    }

    /**
     * These weights set both each key's width and each row's total weight, which the unit size
     * depends on.
     */
    private fun weight(key: String): Float = when (key) {
        "space" -> 5f
        "enter" -> 2f
        "shift", "delete" -> 1.5f
        else -> 1f
    }

    companion object {
        private const val ROW_HEIGHT_DP = 54
    }
}
