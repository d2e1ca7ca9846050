/*
 * A RecyclerView adapter that shows one album-art row per Multiradio entry. arrayBitmap is a cache
 * that runs parallel to arrayMultiradio, so index i holds the bitmap for station i, or null. When
 * binding a row, a cached bitmap is shown directly. Otherwise the image URL goes to the caller's
 * image callback, which loads it into the row's ImageView.
 */
package com.peldavo.vivaradio.adapters

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.peldavo.vivaradio.R
import com.peldavo.vivaradio.Remote.RadioModel.Multiradio
import com.peldavo.vivaradio.databinding.ItemMultiradioBinding

class MultiradioAdapter(
    var arrayMultiradio: ArrayList<Multiradio> = ArrayList(),
    var arrayBitmap:  ArrayList<Bitmap?> = ArrayList(),
    val image: (url: String, imgView: ImageView) -> Unit) :
    RecyclerView.Adapter<MultiradioAdapter.MultiradioViewHolder>() {

    init {
        // Appends one null slot per station so the indices line up. For example, three stations
        // with an empty bitmap list give [null, null, null].
        for (multi in arrayMultiradio) arrayBitmap.add(null)
    }

    inner class MultiradioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        private val binding = ItemMultiradioBinding.bind(itemView)

        fun bind(multiradio: Multiradio, bitmap: Bitmap?) {
            if (bitmap == null) {
                if (multiradio.multiradio_imagen != null) {
                    image(multiradio.multiradio_imagen!!, binding.albumArt)
                }
            } else {
                binding.albumArt.setImageBitmap(bitmap)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiradioViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_multiradio, parent, false)
        return MultiradioViewHolder(view)
    }

    override fun onBindViewHolder(holder: MultiradioViewHolder, position: Int) {
        // arrayBitmap must have at least as many entries as arrayMultiradio, or this lookup throws
        // IndexOutOfBoundsException.
        holder.bind(arrayMultiradio[position], arrayBitmap[position])
    }

    override fun getItemCount(): Int = arrayMultiradio.size

    fun clearBitmaps() {
        // Nulls each entry in place and keeps the size, so the index alignment still holds. Rows
        // pick up the change only when they are next bound.
        for (index in 0 until arrayBitmap.size) arrayBitmap[index] = null
    }
}
