/*
 * Shows a list of videos in a RecyclerView, one row per VideoModel, with title and author text and
 * a thumbnail that the caller's image callback loads into the row. Row taps go to the click
 * callback with the model and its adapter position. Rows whose model has isPlaying set show the
 * play icon and the overlay view. arrayVideos is a public var, so the caller must notify the
 * adapter after replacing or changing it.
 */
package com.peldavo.vivaradio.videos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.peldavo.vivaradio.R
import com.peldavo.vivaradio.databinding.ItemVideosBinding

class VideoAdapter (
    var arrayVideos : ArrayList<VideoModel> = arrayListOf(),
    val image:(String,ImageView)->Unit,
    val click:(VideoModel,Int)->Unit,
):RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        // The layout is inflated with parent for its layout params but is not attached, because
        // RecyclerView adds the row view itself.
        val item = LayoutInflater.from(parent.context).inflate(R.layout.item_videos,parent,false)
        return VideoViewHolder(item)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.bind(arrayVideos[position],position)
    }

    override fun getItemCount(): Int = arrayVideos.size

    inner class VideoViewHolder(item:View): RecyclerView.ViewHolder(item){
        private val binding = ItemVideosBinding.bind(item)
        fun bind(videoModel: VideoModel, position: Int) {
            binding.textTitleVideos.text = videoModel.title
            binding.textAutorVideos.text = videoModel.author_name
            image.invoke(videoModel.thumbnail_url,binding.imageItemVideo)
            binding.root.setOnClickListener {
                // The position is the one captured when this row was last bound.
                click.invoke(videoModel,position)
            }
            // Both views are set on every bind, so a recycled row that earlier showed a playing
            // video is hidden again for a non-playing one.
            binding.imagePlayVideo.isVisible = videoModel.isPlaying
            binding.viewItemVideo.isVisible = videoModel.isPlaying
        }
    }
}
