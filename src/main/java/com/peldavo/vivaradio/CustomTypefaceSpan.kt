/*
 * Applies a given Typeface both when text is drawn and when it is measured, so the measured width
 * matches the painted text; a null typeface falls back to TypefaceSpan's own family handling.
 */
package com.peldavo.vivaradio

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * TypefaceSpan que aplica un Typeface ya cargado (p. ej. una fuente de res/font)
 * a títulos y entradas de menú.
 */
class CustomTypefaceSpan(family: String?, private val newType: Typeface?) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        if (newType == null) super.updateDrawState(ds) else applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        if (newType == null) super.updateMeasureState(paint) else applyCustomTypeFace(paint, newType)
    }

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        val oldStyle = paint.typeface?.style ?: 0
        // Style bits that the old typeface has but tf lacks are faked: old BOLD_ITALIC (3) over a
        // plain tf (0) gives 3, which sets both fake bold and the skew.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
    }
}
