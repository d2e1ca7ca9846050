package com.peldavo.vivaradio.noticias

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

    private var progress: ProgressBar? = null

    private var textError: TextView? = null

    private var urlRss: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentListBinding.inflate(inflater, container, false)
        urlRss = arguments?.getString(URL_RSS)

        adapter = NoticiaAdapter(arrayListOf()) { article ->
            startActivity(NoticiaDetActivity.newIntent(requireContext(), article))
        }
        binding?.recyclerList?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerList?.adapter = adapter

        addStateViews()

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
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

        if (viewModel.noticias.value !is ResultData.Success) {
            val url = urlRss
            if (url.isNullOrBlank()) {
                showError()
            } else {
                viewModel.getNoticias(url, Parser.Builder().build())
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        progress = null
        textError = null
        super.onDestroyView()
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

    private fun showNoticias(channel: Channel) {
        progress?.visibility = View.GONE
        textError?.visibility = View.GONE
        binding?.recyclerList?.visibility = View.VISIBLE
        adapter?.setNoticias(channel.articles)
    }

    private fun showError() {
        progress?.visibility = View.GONE
        binding?.recyclerList?.visibility = View.GONE
        textError?.visibility = View.VISIBLE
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
