/*
 * Lists ProgramaModel items in a RecyclerView, each row showing a panorama image fetched with
 * Coil. onCreateViewHolder inflates the row layout, onBindViewHolder takes the item at the
 * position, and the holder binds it by attaching the shared gyroscope observer and queuing the
 * image request.
 */
package com.peldavo.vivaradio.new_radio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.gjiazhe.panoramaimageview.GyroscopeObserver
import com.peldavo.vivaradio.R
import com.peldavo.vivaradio.databinding.ItemNewRadioBinding
import com.peldavo.vivaradio.programa.ProgramaModel

/**
 * getItemCount reads arrayProgs on every call, so replacing or changing this list shows up only
 * after the adapter is notified.
 */
class NewRadioAdapter(
    var arrayProgs: ArrayList<ProgramaModel> = arrayListOf(),
    val gyroscopeObserver: GyroscopeObserver? = null
) : RecyclerView.Adapter<NewRadioAdapter.NewRadioViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewRadioViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_new_radio, parent, false)

        return NewRadioViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: NewRadioViewHolder, position: Int) {
        val item = arrayProgs[position]
        holder.bind(item)

    }

    override fun getItemCount(): Int {
        return arrayProgs.size
    }

    /**
     * Declared inner so bind can reach the adapter's gyroscopeObserver.
     */
    inner class NewRadioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemNewRadioBinding.bind(itemView)
        fun bind(prog: ProgramaModel) {
            binding.panoramaImageNewRadio.setGyroscopeObserver(gyroscopeObserver)

            val imageLoader = Coil.imageLoader(binding.panoramaImageNewRadio.context)

            // The image address is a fixed base string followed directly by prog_foto, with no
            // separator added.
            val request = ImageRequest.Builder(binding.panoramaImageNewRadio.context)
                .data( "https://media.example/server/public/"
                        + prog.prog_foto)
                .target( binding.panoramaImageNewRadio)
                .build()

            imageLoader.enqueue(request)
        }
    }
}
