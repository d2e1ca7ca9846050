/*
 * Shows one RSS article on its own screen. newIntent flattens an Article into string extras, and
 * onCreate reads them back into text views, loads the image with Coil and renders the content as
 * HTML in a WebView. The link and title are kept in fields because the share button builds its
 * text from them after onCreate.
 */
package com.peldavo.vivaradio.noticias

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import coil.load
import com.peldavo.vivaradio.databinding.ActivityNoticiaDetBinding
import com.peldavo.vivaradio.parseDate2
import com.prof.rssparser.Article

/**
 * Detalle de una noticia del RSS: titulo, fecha, autor, categoria, imagen y contenido,
 * con compartir y volver.
 */
class NoticiaDetActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNoticiaDetBinding

    private var link: String? = null

    private var titulo: String? = null

    companion object {
        const val TITLE = "TITLE"
        const val DATE = "DATE"
        const val AUTHOR = "AUTHOR"
        const val CATEGORY = "CATEGORY"
        const val IMAGE = "IMAGE"
        const val CONTENT = "CONTENT"
        const val LINK = "LINK"

        /**
         * The categories become one string joined with ", ", and the content falls back to the
         * description when the article has no content.
         */
        fun newIntent(context: Context, article: Article): Intent {
            return Intent(context, NoticiaDetActivity::class.java)
                .putExtra(TITLE, article.title)
                .putExtra(DATE, article.pubDate)
                .putExtra(AUTHOR, article.author)
                .putExtra(CATEGORY, article.categories.joinToString(", "))
                .putExtra(IMAGE, article.image)
                .putExtra(CONTENT, article.content ?: article.description)
                .putExtra(LINK, article.link)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoticiaDetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        titulo = intent.getStringExtra(TITLE)
        link = intent.getStringExtra(LINK)
        val fecha = intent.getStringExtra(DATE)
        val autor = intent.getStringExtra(AUTHOR)
        val categoria = intent.getStringExtra(CATEGORY)
        val imagen = intent.getStringExtra(IMAGE)
        val contenido = intent.getStringExtra(CONTENT)

        binding.textTitleNotDet.text = titulo ?: ""
        // If parseDate2 throws, the raw date string is shown. A missing date shows as empty text.
        binding.textDateNotDet.text = fecha?.let {
            try {
                parseDate2(it)
            } catch (e: Exception) {
                it
            }
        } ?: ""
        binding.textAutorNotDet.text = autor ?: ""
        binding.textCatNotDet.text = categoria ?: ""

        binding.imageNotDet.load(imagen)

        // Missing content renders an empty body instead of failing.
        initWeb(contenido ?: "")

        binding.imageBackNot.setOnClickListener {
            finish()
        }

        binding.imageShareNot.setOnClickListener {
            share()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWeb(contenido: String) {
        binding.webViewNot.settings.javaScriptEnabled = true
        // Wraps the article HTML with a device-width viewport and CSS that shrinks images, iframes
        // and video to the screen width, and removes the body margin.
        val html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                "<style>img,iframe,video{max-width:100%;height:auto;}body{margin:0;}</style></head>" +
                "<body>$contenido</body></html>"
        // The article link is the base URL, so relative links and images in the content resolve
        // against it.
        binding.webViewNot.loadDataWithBaseURL(link, html, "text/html", "UTF-8", null)
    }

    private fun share() {
        val share = Intent(Intent.ACTION_SEND)
        share.putExtra(Intent.EXTRA_SUBJECT, titulo ?: "")
        // Null parts are dropped: title and link give "title\nlink", and a missing title gives
        // just the link.
        share.putExtra(Intent.EXTRA_TEXT, listOfNotNull(titulo, link).joinToString("\n"))
        share.type = "text/plain"
        startActivity(Intent.createChooser(share, "Share"))
    }
}
