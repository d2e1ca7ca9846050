package com.peldavo.vivaradio.utilities

import android.app.Activity
import android.graphics.Bitmap
import com.peldavo.vivaradio.R
import com.peldavo.vivaradio.services.metadata.Metadata
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Utilidades de la radio: registro de oyentes del servicio de radio, imágenes por defecto
 * y conversión de la hora del temporizador.
 */
class Tools(activity: Activity?) {

    /**
     * "HH:mm" (horas y minutos de duración) a milisegundos.
     */
    fun convertToMilliSeconds(time: String): Long {
        // Missing or non-numeric parts count as 0. For example, "1:30" gives (60 + 30) * 60000 =
        // 5400000 ms, and "45" gives 45 hours.
        val parts = time.trim().split(":")
        val hours = parts.getOrNull(0)?.trim()?.toLongOrNull() ?: 0L
        val minutes = parts.getOrNull(1)?.trim()?.toLongOrNull() ?: 0L
        return (hours * 60L + minutes) * 60L * 1000L
    }

    /**
     * Lo que el servicio de radio cuenta a quien escucha (siempre en el hilo principal).
     */
    interface EventListener {
        fun onEvent(status: String)
        fun onAudioSessionId(sessionId: Int?)
        fun onMetaDataReceived(meta: Metadata?, image: Bitmap?)
    }

    companion object {

        @JvmField
        val BACKGROUND_IMAGE_ID: Int = R.drawable.radio_image

        @JvmField
        val BACKGROUND_IMAGE_BG: Int = R.drawable.radio_image_bg

        /**
         * Copy-on-write, so listeners can register or unregister while a notification loop runs,
         * even from inside a callback.
         */
        private val listeners = CopyOnWriteArrayList<EventListener>()

        @JvmStatic
        fun registerAsListener(listener: EventListener) {
            // addIfAbsent keeps a listener registered twice from being called twice.
            listeners.addIfAbsent(listener)
        }

        @JvmStatic
        fun unregisterAsListener(listener: EventListener) {
            listeners.remove(listener)
        }

        @JvmStatic
        fun onEvent(status: String) {
            // Listeners run synchronously on the calling thread, in registration order.
            for (listener in listeners) listener.onEvent(status)
        }

        @JvmStatic
        fun onAudioSessionId(id: Int?) {
            for (listener in listeners) listener.onAudioSessionId(id)
        }

        @JvmStatic
        fun onMetaDataReceived(meta: Metadata?, image: Bitmap?) {
            for (listener in listeners) listener.onMetaDataReceived(meta, image)
        }
    }
}
