/*
 * Stores the sleep-timer state as three private preference values that are always written
 * together, and reads the two radio colours from app resources.
 */
package com.peldavo.vivaradio.utilities

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import com.peldavo.vivaradio.R

/**
 * Preferencias de la app: estado del temporizador de apagado y colores de la radio.
 */
class SharedPref(context: Context) {

    private val appContext: Context = context.applicationContext ?: context
    private val prefs: SharedPreferences =
        appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * A single apply() saves all three values together in the background. SleepTimeReceiver clears
     * the timer by passing (false, 0, 0).
     */
    fun setSleepTime(isOn: Boolean, time: Long, id: Int) {
        prefs.edit()
            .putBoolean(KEY_SLEEP_ON, isOn)
            .putLong(KEY_SLEEP_TIME, time)
            .putInt(KEY_SLEEP_ID, id)
            .apply()
    }

    /**
     * Values that were never set read as off, 0 and 0, which is the same as a cleared timer.
     */
    fun getIsSleepTimeOn(): Boolean = prefs.getBoolean(KEY_SLEEP_ON, false)

    fun getSleepTime(): Long = prefs.getLong(KEY_SLEEP_TIME, 0L)

    fun getSleepID(): Int = prefs.getInt(KEY_SLEEP_ID, 0)

    /** Apaga un temporizador cuya hora ya pasó. */
    fun setCheckSleepTime() {
        // The time is in epoch milliseconds. A timer set for 1000 while the clock reads 2000 is
        // cleared. A timer still in the future, or one already off, is left as it is.
        if (getIsSleepTimeOn() && getSleepTime() <= System.currentTimeMillis()) {
            setSleepTime(false, 0L, 0)
        }
    }

    fun getFirstColor(): Int = ContextCompat.getColor(appContext, R.color.colorPrimary)

    fun getSecondColor(): Int = ContextCompat.getColor(appContext, R.color.colorAccent)

    private companion object {
        const val PREFS_NAME = "vivaradio_settings"
        const val KEY_SLEEP_ON = "sleep_time_on"
        const val KEY_SLEEP_TIME = "sleep_time"
        const val KEY_SLEEP_ID = "sleep_time_id"
    }
}
