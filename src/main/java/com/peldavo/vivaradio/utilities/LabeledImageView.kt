package com.peldavo.vivaradio.utilities

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView

/**
 * Botón de imagen que escribe su palabra (contentDescription) sobre la imagen, centrada y
 * reducida hasta caber en su ancho; se oculta con ella.
 */
class LabeledImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without a contentDescription only the image is drawn.
        val word = contentDescription?.toString() ?: return
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)
        // The room is the inner width less 2dp on each side. For example, 120px of text in 90px of
        // room scales the 10sp size by 0.75.
        val room = width - paddingLeft - paddingRight - 4 * resources.displayMetrics.density
        val needed = paint.measureText(word)
        if (needed > room) paint.textSize *= room / needed
        // Centres the text vertically. ascent is negative, so (height - ascent - descent) / 2 is
        // the baseline.
        canvas.drawText(word, width / 2f, (height - paint.ascent() - paint.descent()) / 2f, paint)
    }
}
