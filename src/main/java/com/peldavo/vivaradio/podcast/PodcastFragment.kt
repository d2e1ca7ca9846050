/*
 * Shows the radio's podcasts in a list. Each time the view is created, the PodcastRepository flow
 * is collected and its emissions fill the adapter, while a failing flow hides the list and shows a
 * toast. Tapping play hands the podcast to the host activity's playPodcast when the host is a
 * MainActivity. The results are not cached, so a recreated view fetches the list again.
 */
package com.peldavo.vivaradio.podcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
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

    /**
     * A new repository is created with each fragment instance.
     */
    private val podcastRepository = PodcastRepository()

    private var adapter: PodcastAdapter? = null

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


        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPodcast()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun getPodcast() {
        // Collection is tied to the view's lifecycle and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            podcastRepository.getPodcast(2)
                .catch {
                    showError()
                }.collect { podcasts ->
                    showPodcast(podcasts)
                }
        }
    }

    private fun showPodcast(podcasts: ArrayList<PodcastModel>) {
        binding?.recyclerList?.visibility = View.VISIBLE
        // The adapter gets the emitted list itself and then redraws every row.
        adapter?.arrayPodcast = podcasts
        adapter?.notifyDataSetChanged()
    }

    private fun showError() {
        binding?.recyclerList?.visibility = View.GONE
        context?.let { Toast.makeText(it, ERROR, Toast.LENGTH_SHORT).show() }
    }

    companion object {
        private const val ERROR = "No se pudieron cargar los podcasts"
    }
}
