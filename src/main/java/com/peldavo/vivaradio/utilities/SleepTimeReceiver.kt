package com.peldavo.vivaradio.utilities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.peldavo.vivaradio.services.RadioManager

/**
 * Alarma del temporizador de apagado: detiene la radio y apaga el temporizador.
 */
class SleepTimeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        RadioManager.with().stopServices()
        SharedPref(context).setSleepTime(false, 0L, 0)
    }
}
