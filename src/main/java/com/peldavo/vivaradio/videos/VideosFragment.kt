/*
 * Shows the VideoViewModel list and plays the tapped clip in an embedded YouTube player that stays
 * hidden until a clip is chosen. A tap stores the clip's id in videoId; the player loads it at
 * once if it is ready, and otherwise onReady loads it. The host calls setFullScreen, hideViews and
 * showViews: hideList hides the list and stretches the player, saving its layout size in
 * playerSize, and showViews puts both back.
 */
package com.peldavo.vivaradio.videos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.peldavo.vivaradio.databinding.FragmentVideosBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * Videoclips de la radio: la lista y el reproductor de YouTube del clip elegido.
 * En horizontal o PIP el reproductor ocupa toda la pantalla; en vertical vuelve la lista.
 */
class VideosFragment : Fragment() {

    private var binding: FragmentVideosBinding? = null

    private val viewModel: VideoViewModel by viewModels()

    private var adapter: VideoAdapter? = null

    /**
     * This is set only in onReady. It is null before the player is ready and after onDestroyView,
     * and loadVideo calls made then do nothing.
     */
    private var youTubePlayer: YouTubePlayer? = null

    /**
     * The last chosen clip. It survives onDestroyView, so the rebuilt view's onReady loads it
     * again, and hideViews and showViews use it to tell whether any clip was chosen.
     */
    private var videoId: String? = null

    private var isFullScreen = false

    // Tamaño del reproductor en el layout, para volver a el al salir de pantalla completa
    private var playerSize: Pair<Int, Int>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVideosBinding.inflate(inflater, container, false)

        adapter = VideoAdapter(arrayListOf(), { url, imageView ->
            imageView.load(url)
        }, { video, position ->
            playVideo(video, position)
        })
        binding?.recyclerVideos?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerVideos?.adapter = adapter

        binding?.youtubeVideos?.visibility = View.GONE
        binding?.youtubeVideos?.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                this@VideosFragment.youTubePlayer = youTubePlayer
                videoId?.let { youTubePlayer.loadVideo(it, 0f) }
            }
        })


        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The player view is added as an observer so that it receives the view lifecycle's events.
        binding?.youtubeVideos?.let { viewLifecycleOwner.lifecycle.addObserver(it) }

        viewModel.videos.observe(viewLifecycleOwner) { videos ->
            adapter?.arrayVideos = videos
            adapter?.notifyDataSetChanged()
        }

        viewModel.error.observe(viewLifecycleOwner) {
            showError()
        }

        // The view model outlives the view, so after a rotation the observer shows the cached list
        // and no new fetch starts.
        if (viewModel.videos.value == null) {
            viewModel.getVideos(2)
        }
    }

    override fun onDestroyView() {
        // The player and binding belong to the destroyed view. playerSize is dropped so that the
        // next view records its own layout size.
        youTubePlayer = null
        playerSize = null
        binding = null
        super.onDestroyView()
    }

    private fun playVideo(video: VideoModel, position: Int) {
        // All flags are cleared first, so only the tapped item stays marked as playing.
        adapter?.arrayVideos?.forEach { it.isPlaying = false }
        video.isPlaying = true
        adapter?.notifyDataSetChanged()

        val id = video.video_url
        videoId = id
        binding?.youtubeVideos?.visibility = View.VISIBLE
        youTubePlayer?.loadVideo(id, 0f)

        // In full screen, the list is hidden and the player stretched at once. Otherwise the
        // tapped row is scrolled into view.
        if (isFullScreen) {
            hideList()
        } else {
            binding?.recyclerVideos?.scrollToPosition(position)
        }
    }

    fun setFullScreen(full: Boolean) {
        // This only changes what the next playVideo does. Neither exitFullVideo nor hideViews
        // resets it.
        isFullScreen = full
    }

    fun exitFullVideo() {
        showViews()
    }

    // Pantalla completa (horizontal o PIP): solo el reproductor, si hay un clip elegido
    fun hideViews(isPIP: Boolean) {
        // With no clip chosen, nothing changes and the list stays on screen.
        if (videoId != null) {
            hideList()
        }
    }

    fun showViews() {
        binding?.recyclerVideos?.visibility = View.VISIBLE
        binding?.youtubeVideos?.let { player ->
            playerSize?.let { (width, height) ->
                val params = player.layoutParams
                params.width = width
                params.height = height
                player.layoutParams = params
            }
            player.visibility = if (videoId != null) View.VISIBLE else View.GONE
        }
    }

    private fun hideList() {
        binding?.recyclerVideos?.visibility = View.GONE
        binding?.youtubeVideos?.let { player ->
            val params = player.layoutParams
            // The size is saved only once, because a second call would otherwise record
            // MATCH_PARENT. For example, a layout size of (MATCH_PARENT, 600) is saved, both
            // values become MATCH_PARENT, and showViews puts the height of 600 back.
            if (playerSize == null) playerSize = Pair(params.width, params.height)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            player.layoutParams = params
            player.visibility = View.VISIBLE
        }
    }

    private fun showError() {
        // context is null once the fragment is detached, and then no toast is shown.
        context?.let { Toast.makeText(it, ERROR, Toast.LENGTH_SHORT).show() }
    }

    companion object {
        private const val ERROR = "No se pudieron cargar los videos"
    }
}
