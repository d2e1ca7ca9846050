/*
 * Links a generic scroll-paging listener to MainActivity's state. The last-page and loading flags
 * are read from the activity. Loading more sets those flags and asks for chats starting at the
 * adapter's firstDoc.
 */
package com.peldavo.vivaradio.activities

import androidx.recyclerview.widget.LinearLayoutManager
import com.peldavo.vivaradio.adapters.PagListener

/**
 *
 * Scroll de la actividad para traer chats
 *
 */

class ChatPagListener(
    lm: LinearLayoutManager?,
    private val activity: MainActivity
) : PagListener(lm) {

    override fun isLastPage(): Boolean {
        return activity.isLastPage
    }

    override fun isLoading(): Boolean {
        return activity.isLoading
    }

    override fun loadMoreItems() {
        // Does nothing while the adapter is null or empty, since there is then no firstDoc to page
        // from.
        if (activity.adapter != null && activity.adapter!!.itemCount > 0) {
            activity.isLoading = true
            activity.isFirst = false
            activity.getsChats(false, activity.adapter!!.firstDoc)
        }
    }
}
