package com.peldavo.vivaradio.videos

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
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

    private var youTubePlayer: YouTubePlayer? = null

    private var videoId: String? = null

    private var isFullScreen = false

    // Tamaño del reproductor en el layout, para volver a el al salir de pantalla completa
    private var playerSize: Pair<Int, Int>? = null

    private var progress: ProgressBar? = null

    private var textError: TextView? = null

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

        addStateViews()

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.youtubeVideos?.let { viewLifecycleOwner.lifecycle.addObserver(it) }

        viewModel.videos.observe(viewLifecycleOwner) { videos ->
            progress?.visibility = View.GONE
            textError?.visibility = View.GONE
            adapter?.arrayVideos = videos
            adapter?.notifyDataSetChanged()
        }

        viewModel.error.observe(viewLifecycleOwner) {
            showError()
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            progress?.visibility = if (loading) View.VISIBLE else View.GONE
            if (loading) textError?.visibility = View.GONE
        }

        if (viewModel.videos.value == null) {
            viewModel.getVideos(2)
        }
    }

    override fun onDestroyView() {
        youTubePlayer = null
        playerSize = null
        binding = null
        progress = null
        textError = null
        super.onDestroyView()
    }

    private fun playVideo(video: VideoModel, position: Int) {
        adapter?.arrayVideos?.forEach { it.isPlaying = false }
        video.isPlaying = true
        adapter?.notifyDataSetChanged()

        val id = youtubeId(video.video_url)
        videoId = id
        binding?.youtubeVideos?.visibility = View.VISIBLE
        youTubePlayer?.loadVideo(id, 0f)

        if (isFullScreen) {
            hideList()
        } else {
            binding?.recyclerVideos?.scrollToPosition(position)
        }
    }

    // video_url trae el id del clip; si llega un enlace completo se toma el id de el
    private fun youtubeId(url: String): String {
        if (!url.contains("/")) return url
        val uri = Uri.parse(url)
        return uri.getQueryParameter("v") ?: uri.lastPathSegment ?: url
    }

    fun setFullScreen(full: Boolean) {
        isFullScreen = full
    }

    fun exitFullVideo() {
        showViews()
    }

    // Pantalla completa (horizontal o PIP): solo el reproductor, si hay un clip elegido
    fun hideViews(isPIP: Boolean) {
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
        progress?.visibility = View.GONE
        textError?.visibility = View.GONE
        binding?.youtubeVideos?.let { player ->
            val params = player.layoutParams
            if (playerSize == null) playerSize = Pair(params.width, params.height)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            player.layoutParams = params
            player.visibility = View.VISIBLE
        }
    }

    // fragment_videos no trae progreso ni mensaje de error: se agregan aqui
    private fun addStateViews() {
        val root = binding?.root ?: return
        val context = root.context

        progress = ProgressBar(context).apply {
            id = View.generateViewId()
            visibility = View.GONE
        }
        root.addView(progress, centered(ConstraintLayout.LayoutParams.WRAP_CONTENT))

        textError = TextView(context).apply {
            id = View.generateViewId()
            gravity = Gravity.CENTER
            text = ERROR
            visibility = View.GONE
        }
        root.addView(textError, centered(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT))
    }

    private fun centered(width: Int): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(width, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }

    private fun showError() {
        progress?.visibility = View.GONE
        textError?.visibility = View.VISIBLE
        context?.let { Toast.makeText(it, ERROR, Toast.LENGTH_SHORT).show() }
    }

    companion object {
        private const val ERROR = "No se pudieron cargar los videos"
    }
}
