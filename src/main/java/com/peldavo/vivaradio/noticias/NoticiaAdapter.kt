/*
 * Binds RSS articles to rows of item_noticias and reports a tapped row's Article through the click
 * lambda. Each row shows the title, a formatted date, an author line and an image loaded with
 * Coil. setNoticias replaces the whole list in place and redraws it.
 */
package com.peldavo.vivaradio.noticias

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.peldavo.vivaradio.R
import com.peldavo.vivaradio.databinding.ItemNoticiasBinding
import com.peldavo.vivaradio.parseDate
import com.prof.rssparser.Article

class NoticiaAdapter(
    var arrayNoticias: ArrayList<Article> = arrayListOf(),
    val click: (Article) -> Unit
) : RecyclerView.Adapter<NoticiaAdapter.NoticiaViewHolder>() {

    inner class NoticiaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemNoticiasBinding.bind(itemView)

        fun bind(article: Article) = with(binding) {
            textTitItemNot.text = article.title ?: ""
            // If parseDate throws, the raw pubDate string is shown. A missing date shows as empty
            // text.
            text2ItemNot.text = article.pubDate?.let { fecha ->
                try {
                    parseDate(fecha)
                } catch (e: Exception) {
                    fecha
                }
            } ?: ""
            // Falls back from the author to the first category and then to empty text.
            text3ItemNot.text = article.author ?: article.categories.firstOrNull() ?: ""

            imageItemNot.load(article.image)

            root.setOnClickListener {
                // Hands the tapped article back to the caller, which decides what to open.
                click(article)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticiaViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_noticias, parent, false)
        return NoticiaViewHolder(layout)
    }

    override fun onBindViewHolder(holder: NoticiaViewHolder, position: Int) {
        holder.bind(arrayNoticias[position])
    }

    override fun getItemCount() = arrayNoticias.size

    fun setNoticias(noticias: List<Article>) {
        // The adapter's own list is cleared and refilled, so the caller's list is copied rather
        // than kept.
        arrayNoticias.clear()
        arrayNoticias.addAll(noticias)
        notifyDataSetChanged()
    }
}
