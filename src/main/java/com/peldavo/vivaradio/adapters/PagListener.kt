package com.peldavo.vivaradio.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Paginacion hacia arriba: cuando la lista llega a su primer elemento pide la pagina anterior,
 * salvo que ya se este cargando o no queden mas paginas.
 */
abstract class PagListener(private val layoutManager: LinearLayoutManager?) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val manager = layoutManager ?: return
        if (isLoading() || isLastPage()) return
        if (manager.itemCount > 0 && manager.findFirstVisibleItemPosition() == 0) {
            loadMoreItems()
        }
    }

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    abstract fun loadMoreItems()
}
