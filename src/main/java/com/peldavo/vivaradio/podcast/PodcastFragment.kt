package com.peldavo.vivaradio.podcast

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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.peldavo.vivaradio.activities.MainActivity
import com.peldavo.vivaradio.databinding.FragmentListBinding
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Lista de podcasts de la radio; play los reproduce en el reproductor de MainActivity.
 */
class PodcastFragment : Fragment() {

    private var binding: FragmentListBinding? = null

    private val podcastRepository = PodcastRepository()

    private var adapter: PodcastAdapter? = null

    private var progress: ProgressBar? = null

    private var textError: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentListBinding.inflate(inflater, container, false)

        adapter = PodcastAdapter(arrayListOf()) { podcast ->
            (activity as? MainActivity)?.playPodcast(podcast)
        }
        binding?.recyclerList?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerList?.adapter = adapter

        addStateViews()

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPodcast()
    }

    override fun onDestroyView() {
        binding = null
        progress = null
        textError = null
        super.onDestroyView()
    }

    private fun getPodcast() {
        showLoading()
        viewLifecycleOwner.lifecycleScope.launch {
            podcastRepository.getPodcast(2)
                .catch {
                    showError()
                }.collect { podcasts ->
                    showPodcast(podcasts)
                }
        }
    }

    // fragment_list solo trae la lista: el progreso y el mensaje de error se agregan aqui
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

    private fun showLoading() {
        progress?.visibility = View.VISIBLE
        textError?.visibility = View.GONE
    }

    private fun showPodcast(podcasts: ArrayList<PodcastModel>) {
        progress?.visibility = View.GONE
        textError?.visibility = View.GONE
        binding?.recyclerList?.visibility = View.VISIBLE
        adapter?.arrayPodcast = podcasts
        adapter?.notifyDataSetChanged()
    }

    private fun showError() {
        progress?.visibility = View.GONE
        binding?.recyclerList?.visibility = View.GONE
        textError?.visibility = View.VISIBLE
        context?.let { Toast.makeText(it, ERROR, Toast.LENGTH_SHORT).show() }
    }

    companion object {
        private const val ERROR = "No se pudieron cargar los podcasts"
    }
}
