package com.peldavo.vivaradio.utilities

/**
 * Registro de la app: pasa los mensajes a android.util.Log.
 */
object Log {

    @JvmStatic
    fun e(tag: String?, msg: String?): Int = android.util.Log.e(tag, msg ?: "null")
}
