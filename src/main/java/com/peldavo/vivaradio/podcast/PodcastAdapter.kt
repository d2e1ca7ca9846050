/*
 * Shows podcast entries in a RecyclerView, one row each, with a cover image, title, description
 * and play button. Each row is inflated from item_podcast, and the holder fills it from the entry
 * at its position. The holder also wires the play button to clickPlay with that entry.
 */
package com.peldavo.vivaradio.podcast

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.peldavo.vivaradio.R
import com.peldavo.vivaradio.databinding.ItemPodcastBinding

class PodcastAdapter(
    var arrayPodcast: ArrayList<PodcastModel> = arrayListOf(),
    val clickPlay: (PodcastModel) -> Unit
) :
    RecyclerView.Adapter<PodcastAdapter.PodcastViewHolder>() {

    inner class PodcastViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemPodcastBinding.bind(itemView)

        fun bind(p: PodcastModel) = with(binding) {
            val urlImg =
                "https://images.example/server/public/"
            // The image address is the fixed base plus pod_imagen, so pod_imagen must be a path
            // under that base.
            imageItemPodcast.load(urlImg + p.pod_imagen)
            textTitItemPodcast.text = p.pod_titulo
            textDesItemPodcast.text = p.pod_desc

            // The listener is set again on every bind, so a recycled row passes its current entry
            // rather than an earlier one.
            imagePlayItemPodcast.setOnClickListener {
                clickPlay(p)
            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodcastViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_podcast, parent, false)
        return PodcastViewHolder(layout)
    }

    override fun onBindViewHolder(holder: PodcastViewHolder, position: Int) {
        holder.bind(arrayPodcast[position])
    }

    override fun getItemCount() = arrayPodcast.size

}
