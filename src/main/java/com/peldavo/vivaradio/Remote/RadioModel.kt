/*
 * Holds one radio station's configuration, including a list of sub-stations, and flattens it into
 * an Android Parcel so it can pass between components. RadioModel's writeToParcel and CREATOR
 * handle the same fixed sequence: an id, twenty strings, the sub-station count followed by each
 * Multiradio's fields written inline, and then usuario_id. A Parcel carries no field names, so any
 * reordering on one side must be mirrored on the other, or later values are read from the wrong
 * positions.
 */
package com.peldavo.vivaradio.Remote

import android.os.Parcel
import android.os.Parcelable

data class RadioModel(
        var id: Int = 0,
        var radio_nombre: String? = "",
        var radio_url: String = "",
        var radio_video: String? = "",
        var radio_whatsapp: String? = "",
        var radio_facebook_url: String? = "",
        var radio_facebook_id: String? = "",
        var radio_web: String? = "",
        var radio_youtube: String? = "",
        var radio_instagram: String? = "",
        var radio_menu_nicio: String? = "",
        var radio_menu_noticias: String? = "",
        var radio_menu_programas: String? = "",
        var radio_menu_mensajes: String? = "",
        var radio_fondo: String? = "",
        var radio_fondo_color: String? = "",
        var radio_splash: String? = "",
        var radio_splash_color: String? = "",
        var radio_url_rss: String? = "",
        var radio_onesignal_id: String? = "",
        var radio_onesignal_apirest: String? = "",
        var multiradio: ArrayList<Multiradio> = arrayListOf(),
        var usuario_id: Int = 0
): Parcelable{

    /**
     * Values are written by position in exactly the order createFromParcel reads them. radio_url
     * has a non-null type, so a string is always written for it, and the reader asserts that.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(radio_nombre)
        parcel.writeString(radio_url)
        parcel.writeString(radio_video)
        parcel.writeString(radio_whatsapp)
        parcel.writeString(radio_facebook_url)
        parcel.writeString(radio_facebook_id)
        parcel.writeString(radio_web)
        parcel.writeString(radio_youtube)
        parcel.writeString(radio_instagram)
        parcel.writeString(radio_menu_nicio)
        parcel.writeString(radio_menu_noticias)
        parcel.writeString(radio_menu_programas)
        parcel.writeString(radio_menu_mensajes)
        parcel.writeString(radio_fondo)
        parcel.writeString(radio_fondo_color)
        parcel.writeString(radio_splash)
        parcel.writeString(radio_splash_color)
        parcel.writeString(radio_url_rss)
        parcel.writeString(radio_onesignal_id)
        parcel.writeString(radio_onesignal_apirest)
        // The list is prefixed with its length. For example, two sub-stations produce the int 2
        // followed by two runs of one int and four strings, and the reader loops over that count.
        parcel.writeInt(multiradio.size)
        multiradio.forEach {
            it.writeToParcel(parcel, flags)
        }
        // This is written after the list, so the reader reaches it only once every sub-station has
        // been read.
        parcel.writeInt(usuario_id) // Escribir el usuario_id
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RadioModel> = object : Parcelable.Creator<RadioModel> {
            // Constructor arguments are evaluated left to right, so each read takes the next value
            // in the order they were written.
            override fun createFromParcel(parcel: Parcel): RadioModel {
                return RadioModel(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        arrayListOf<Multiradio>().apply {
                            // The count is read first, and then Multiradio.CREATOR reads each item
                            // in place. A count of zero leaves the list empty and moves straight
                            // on to usuario_id.
                            repeat(parcel.readInt()) {
                                add(Multiradio.CREATOR.createFromParcel(parcel))
                            }
                        },
                        parcel.readInt() // Leer el usuario_id
                )
            }

            override fun newArray(size: Int): Array<RadioModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * RadioModel writes each entry inline inside its own parcel instead of as a separate parcel.
     */
    data class Multiradio(
            var id: Int = 0,
            var multiradio_imagen: String? = "",
            var multiradio_nombre: String? = "",
            var multiradio_url: String? = "",
            var multiradio_descripcion: String? = ""
    ): Parcelable {

        /**
         * The order is fixed because RadioModel reads its next value straight after the last
         * string written here.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(multiradio_imagen)
            parcel.writeString(multiradio_nombre)
            parcel.writeString(multiradio_url)
            parcel.writeString(multiradio_descripcion)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Multiradio> = object : Parcelable.Creator<Multiradio> {
                // The id is read first, then the four strings in the order they were written. Null
                // strings come back as null.
                override fun createFromParcel(parcel: Parcel): Multiradio {
                    return Multiradio(
                            parcel.readInt(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString())
                }

                override fun newArray(size: Int): Array<Multiradio?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
