/*
 * Draws a static keyboard picture: a rounded card filled with a colour or a clipped drawable,
 * holding rows of rounded keys with centred labels. onSizeChanged turns the view size into
 * paddings, gaps and radii. onDraw lays out every row from those values on each frame. render and
 * renderMedia swap the colours and clear or set the drawable, then redraw.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.core.manager.keyboard.minikeyboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.withClip
import kotlin.math.min
import kotlin.math.roundToInt

class MiniKeyboardPreviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var palette = ThemePalette(
        kbBgColor = Color.parseColor("#E0E0E0"),
        keyBg = Color.WHITE,
        keyFg = Color.BLACK,
        shiftBg = Color.parseColor("#1971E3"),
        shiftFg = Color.WHITE,
        enterBg = Color.parseColor("#1971E3"),
        enterFg = Color.WHITE
    )

    private var bgDrawable: Drawable? = null

    private val r = RectF()
    private val kbBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val keyPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val keyText = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = Typeface.DEFAULT_BOLD
        textAlign = Paint.Align.CENTER
    }

    private var outerPadH = 0f
    private var outerPadV = 0f
    private var innerPadH = 0f
    private var innerPadV = 0f
    private var keyGap = 0f
    private var rowGap = 0f
    private var cardRadius = 0f
    private var keyRadius = 0f

    private var isRtl = false

    private val clipPath = Path()

    /**
     * Uses the full width and asks for a height of 0.62 times it, so 1000 px wide asks for 620.
     * resolveSize may cap or override this height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(
            width,
            resolveSize(
                (width * 0.62f).roundToInt(),
                heightMeasureSpec
            )
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        recalcMetrics(w.toFloat(), h.toFloat())
    }

    /**
     * Horizontal values scale with the width, vertical values with the height, and radii with the
     * smaller side. For 1000 by 620 this gives padding of 40 and 37.2, a key gap of 12, a row gap
     * of 21.7 and a card radius of 37.2.
     */
    private fun recalcMetrics(w: Float, h: Float) {
        outerPadH = w * 0.040f
        outerPadV = h * 0.060f
        innerPadH = outerPadH
        innerPadV = outerPadV

        keyGap = w * 0.012f
        rowGap = h * 0.035f

        val minDim = min(w, h)
        cardRadius = minDim * 0.06f
        keyRadius = minDim * 0.05f
    }

    fun render(newPalette: ThemePalette) {
        palette = newPalette
        // With the drawable cleared, the next draw falls back to the plain kbBgColor card.
        bgDrawable = null
        invalidate()
    }

    fun renderMedia(spec: MediaPreviewSpec) {
        palette = spec.palette
        bgDrawable = spec.backgroundDrawable
        invalidate()
    }

    fun useEnglishLayout() {
        rows = rowsEnglish
        isRtl = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        r.set(outerPadH, outerPadV, width - outerPadH, height - outerPadV)
        // The let block returns Unit rather than null, so the run branch runs only when no
        // drawable is set.
        bgDrawable?.let {
            clipPath.reset()
            clipPath.addRoundRect(r, cardRadius, cardRadius, Path.Direction.CW)
            canvas.withClip(clipPath) {
                it.setBounds(r.left.toInt(), r.top.toInt(), r.right.toInt(), r.bottom.toInt())
                it.draw(this)
            }
        } ?: run {
            kbBgPaint.color = palette.kbBgColor
            canvas.drawRoundRect(r, cardRadius, cardRadius, kbBgPaint)
        }

        val left = r.left + innerPadH
        val top = r.top + innerPadV
        val right = r.right - innerPadH
        val bottom = r.bottom - innerPadV

        val contentW = right - left
        // This is the height left for keys after the row gaps; each row gets an equal share. At
        // 620 px the inner height is 471.2; minus four gaps of 21.7 that leaves 384.4, so keyH is
        // about 76.9.
        val contentH = bottom - top - rowGap * (rows.size - 1)
        val keyH = contentH / rows.size

        keyText.textSize = keyH * 0.36f
        // This overrides the radius from recalcMetrics, so key corners follow key height: about
        // 12.3 px when keyH is 76.9.
        keyRadius = keyH * 0.16f

        var y = top
        rows.forEachIndexed { rowIndex, row ->
            val n = row.size

            val weights: FloatArray = when {
                rowIndex == rows.lastIndex && n == 6 -> floatArrayOf(1.1f, 0.9f, 1.1f, 2.2f, 0.9f, 1.4f) // 123  ,  globe  space  .  enter
                else -> FloatArray(n) { 1f }
            }

            val sum = weights.sum()
            val totalGap = keyGap * (n - 1)
            var x = if (isRtl) right else left

            repeat(n) { i ->
                val wi = (contentW - totalGap) * (weights[i] / sum)

                val keyRect: RectF = if (isRtl) {
                    // In RTL mode x tracks each key's right edge and moves leftwards.
                    RectF(x - wi, y, x, y + keyH).also { x -= (wi + keyGap) }
                } else {
                    RectF(x, y, x + wi, y + keyH).also { x += (wi + keyGap) }
                }

                val label = row[i]

                val isShift = label == "\u21E7"
                val isEnter = label == "\u23CE"
                val isBackspace = label == "\u232B"
                val is123 = label == "123"
                val isDot = label == "."
                val isComma = label == ","

                // The six special labels named above use the enter colours; every other label uses
                // the key colours.
                val fill =
                    if (isEnter || isBackspace || is123 || isShift || isDot || isComma) palette.enterBg else palette.keyBg
                val textColor =
                    if (isEnter || isBackspace || is123 || isShift || isDot || isComma) palette.enterFg else palette.keyFg

                keyPaint.color = fill
                canvas.drawRoundRect(keyRect, keyRadius, keyRadius, keyPaint)

                keyText.color = textColor
                // Moving the baseline by half of ascent plus descent centres the text vertically
                // on the key.
                val cy = keyRect.centerY() - (keyText.descent() + keyText.ascent()) / 2f
                canvas.drawText(label, keyRect.centerX(), cy, keyText)
            }

            y += keyH + rowGap
        }
    }

    /**
     * The last row has six entries, which matches the custom bottom-row weights in onDraw.
     */
    private val rowsEnglish = listOf(
        listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0"),
        listOf("Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P"),
        listOf("A", "S", "D", "F", "G", "H", "J", "K", "L"),
        listOf("\u21E7", "Z", "X", "C", "V", "B", "N", "M", "\u232B"),
        listOf("123", ",", "\uD83C\uDF10", "English (US)", ".", "\u23CE")
    )

    private var rows: List<List<String>> = rowsEnglish
}
