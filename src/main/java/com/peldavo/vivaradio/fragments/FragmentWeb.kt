/*
 * Shows one web page in a WebView, with the URL taken from the fragment arguments written by
 * newInstance. JavaScript and DOM storage are turned on before loading. The WebViewClient shows
 * the progress bar when a page starts and hides it when the page finishes. onDestroyView stops any
 * load still running before releasing the binding.
 */
package com.peldavo.vivaradio.fragments

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.peldavo.vivaradio.databinding.FragmentWebBinding

/**
 * Pagina web de la radio (sitio, noticias, programacion, mensajes...) en un WebView,
 * con la barra de progreso visible mientras carga.
 */
class FragmentWeb : Fragment() {

    private var binding: FragmentWebBinding? = null

    private var url: String? = null

    private var flag: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWebBinding.inflate(inflater, container, false)

        // Arguments come from newInstance. Without them, url stays null and nothing is loaded.
        arguments?.let {
            url = it.getString(URL)
            flag = it.getBoolean(FLAG, false)
        }

        initWeb()

        return binding?.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWeb() {
        val webView = binding?.webviewMenu ?: return
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        // Setting a WebViewClient keeps followed links inside this WebView, and each of those
        // loads also toggles the progress bar.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgress(true)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                showProgress(false)
            }
        }

        val link = url
        // A null or blank URL loads nothing and hides the progress bar that the layout may show.
        if (link.isNullOrBlank()) {
            showProgress(false)
        } else {
            showProgress(true)
            webView.loadUrl(link)
        }
    }

    private fun showProgress(show: Boolean) {
        binding?.progressMenu?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // Stops a pending load while the view can still be reached. Later page callbacks then find
        // binding null and change nothing.
        binding?.webviewMenu?.stopLoading()
        binding = null
        super.onDestroyView()
    }

    companion object {

        private const val URL = "URL"

        private const val FLAG = "FLAG"

        @JvmStatic
        fun newInstance(url: String?, flag: Boolean): FragmentWeb {
            val fragment = FragmentWeb()
            val args = Bundle()
            args.putString(URL, url)
            args.putBoolean(FLAG, flag)
            fragment.arguments = args
            return fragment
        }
    }
}
