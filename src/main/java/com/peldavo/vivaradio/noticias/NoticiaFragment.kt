/*
 * Lists the news from an RSS feed whose URL comes from the fragment arguments. The
 * NoticiaViewModel exposes the load state as noticias, which is collected while the view is at
 * least STARTED to switch between hidden, filled and error. A load is requested only when the held
 * state is not already Success. Tapping an article opens NoticiaDetActivity with that article.
 */
package com.peldavo.vivaradio.noticias

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.peldavo.vivaradio.Remote.ResultData
import com.peldavo.vivaradio.databinding.FragmentListBinding
import com.prof.rssparser.Channel
import com.prof.rssparser.Parser
import kotlinx.coroutines.launch

/**
 * Noticias del RSS de la radio.
 */
class NoticiaFragment : Fragment() {

    private var binding: FragmentListBinding? = null

    private val viewModel: NoticiaViewModel by viewModels()

    private var adapter: NoticiaAdapter? = null

    private var urlRss: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentListBinding.inflate(inflater, container, false)
        // Set by newInstance. When it is missing, the load runs with an empty URL string.
        urlRss = arguments?.getString(URL_RSS)

        adapter = NoticiaAdapter(arrayListOf()) { article ->
            startActivity(NoticiaDetActivity.newIntent(requireContext(), article))
        }
        binding?.recyclerList?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerList?.adapter = adapter


        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return, so
            // the list is not updated while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.noticias.collect { result ->
                    when (result) {
                        is ResultData.Loading -> showLoading()
                        is ResultData.Success -> showNoticias(result.data)
                        is ResultData.Error -> showError()
                        is ResultData.None -> {}
                    }
                }
            }
        }

        // The ViewModel outlives the view, so when a view is recreated after a successful load,
        // the held result is reused instead of fetching the feed again.
        if (viewModel.noticias.value !is ResultData.Success) {
            viewModel.getNoticias(urlRss ?: "", Parser.Builder().build())
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun showLoading() {
        // While loading, the list is only hidden; no progress view is shown here.
        binding?.recyclerList?.visibility = View.GONE
    }

    private fun showNoticias(channel: Channel) {
        binding?.recyclerList?.visibility = View.VISIBLE
        // Replaces all rows with the channel's articles.
        adapter?.setNoticias(channel.articles)
    }

    private fun showError() {
        binding?.recyclerList?.visibility = View.GONE
        // The list stays hidden, and the toast is skipped if the fragment is already detached.
        context?.let { Toast.makeText(it, ERROR, Toast.LENGTH_SHORT).show() }
    }

    companion object {

        private const val URL_RSS = "URL_RSS"

        private const val ERROR = "No se pudieron cargar las noticias"

        @JvmStatic
        fun newInstance(urlRss: String?): NoticiaFragment {
            val fragment = NoticiaFragment()
            val args = Bundle()
            args.putString(URL_RSS, urlRss)
            fragment.arguments = args
            return fragment
        }
    }
}
