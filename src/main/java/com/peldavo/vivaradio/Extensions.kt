/*
 * Turns RFC 822 style date strings into short, locale-formatted labels, and HTML strings into
 * Spanned text. The date functions differ only in whether the output includes the time.
 */
package com.peldavo.vivaradio

import android.os.Build
import android.text.Html
import android.text.Spanned
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Parsea mes y fecha de transmitiones
 */

fun parseDate(d: String): String {
    val sdf = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH)
    val parser = SimpleDateFormat("EEE d MMM yy", Locale.getDefault())
    // parse with a ParsePosition returns null instead of throwing, so unparseable input is
    // returned unchanged.
    val date = sdf.parse(d, ParsePosition(0)) ?: return d
    return parser.format(date)
}


fun parseDate2(d: String): String {
    val sdf = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH)
    // Same as parseDate, but appends hours and minutes.
    val parser = SimpleDateFormat("EEE d MMM yy - HH:mm", Locale.getDefault())
    val date = sdf.parse(d, ParsePosition(0)) ?: return d
    return parser.format(date)
}


/**
 * Convierte String con HTML en Spanned
 */

fun String.toHtml(): Spanned {
    // The flags overload exists only from API 24; older devices use the single-argument form.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
    } else {
        Html.fromHtml(this)
    }
}
