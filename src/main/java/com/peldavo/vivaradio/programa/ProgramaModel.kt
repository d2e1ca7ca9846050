/*
 * Holds one program record and makes it Parcelable so it can travel between Android components in
 * a Bundle or Intent. writeToParcel writes all 22 properties in a fixed order, and CREATOR
 * rebuilds the object by reading them back in that same order through the primary constructor, so
 * the two lists must change together.
 */
package com.peldavo.vivaradio.programa

import android.os.Parcel
import android.os.Parcelable

/**
 * The String properties are nullable because Parcel.readString can return null, and default values
 * on every parameter give the class a no-argument constructor.
 */
data class ProgramaModel(var created_at:String? = "",
                         var id : Int = 0,
                         var prog_do : Int = 0,
                         var prog_foto: String? = "",
                         var prog_horario_do :String? = "",
                         var prog_horario_ju :String? = "",
                         var prog_horario_lu :String? = "",
                         var prog_horario_ma :String? = "",
                         var prog_horario_mi :String? = "",
                         var prog_horario_sa :String? = "",
                         var prog_horario_vi :String? = "",
                         var prog_ju :Int = 0,
                         var prog_lu :Int = 0,
                         var prog_ma :Int = 0,
                         var prog_mi : String? = "",
                         var prog_nombre : String? = "",
                         var prog_sa :Int = 0,
                         var prog_vi :Int = 0,
                         var prog_titulo :String? = "",
                         var prog_descripcion :String? = "",
                         var updated_at :String? = "",
                         var usuario_id : Int = 0) : Parcelable {


  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ProgramaModel> = object : Parcelable.Creator<ProgramaModel> {
      // Arguments are positional: the 15th value is read with readString and lands in prog_mi, the
      // 16th in prog_nombre. A reordered or wrongly typed read shifts every later field.
      override fun createFromParcel(parcel: Parcel): ProgramaModel {
        // Read order must match writeToParcel
        return ProgramaModel(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(),
            parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(),
            parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readInt())
      }

      // Slots start as null and are filled when a parcel holding an array is unpacked.
      override fun newArray(size: Int): Array<ProgramaModel?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * Zero says the parcel carries no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(created_at)
    parcel.writeInt(id)
    parcel.writeInt(prog_do)
    parcel.writeString(prog_foto)
    parcel.writeString(prog_horario_do)
    parcel.writeString(prog_horario_ju)
    parcel.writeString(prog_horario_lu)
    parcel.writeString(prog_horario_ma)
    parcel.writeString(prog_horario_mi)
    parcel.writeString(prog_horario_sa)
    parcel.writeString(prog_horario_vi)
    parcel.writeInt(prog_ju)
    parcel.writeInt(prog_lu)
    parcel.writeInt(prog_ma)
    // prog_mi is written as a string, unlike the Int properties around it, and is read back with
    // readString in the same slot.
    parcel.writeString(prog_mi)
    parcel.writeString(prog_nombre)
    parcel.writeInt(prog_sa)
    parcel.writeInt(prog_vi)
    parcel.writeString(prog_titulo)
    parcel.writeString(prog_descripcion)
    parcel.writeString(updated_at)
    parcel.writeInt(usuario_id)
  }
}
