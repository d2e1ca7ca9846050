/*
 * Robolectric tests of the news and podcast tabs of the main screen, served by the local backend
 * through AppHost. Before each test the default time zone is set to UTC, and it is restored after,
 * because the dates shown depend on it. rows scrolls the list to each position and waits for its
 * holder, so every row is bound before its texts are read. The tests cover the news list and
 * article page, the error toasts when the feed or the backend is missing, and playing a podcast
 * and then returning to the live stream.
 */
package com.peldavo.vivaradio

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peldavo.vivaradio.activities.MainActivity
import com.peldavo.vivaradio.noticias.NoticiaDetActivity
import com.peldavo.vivaradio.services.RadioManager
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 8 and 9: news from the station's RSS feed and the podcasts, from the bottom navigation of MainActivity. */
@RunWith(RobolectricTestRunner::class)
class NewsPodcastTest {
    /**
     * Keeps the machine's zone so the after-step can restore it.
     */
    private val zone = TimeZone.getDefault()
    @Before fun utc() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    @After fun release() {
        TimeZone.setDefault(zone)
        AppHost.release()
    }

    /** The row views of MainActivity's list (fragment_list), each bound after scrolling to it. */
    private fun rows(main: MainActivity, count: Int): List<View> {
        // The list is looked up again on each call, because it may not exist yet when the tab is
        // first clicked.
        val list = { main.findViewById<RecyclerView>(R.id.recyclerList) }
        // Waits until the adapter holds exactly the expected number of rows.
        AppHost.idleUntil { list()?.adapter?.itemCount == count }
        // Scrolling lays out each row so its holder exists; off-screen positions have no holder
        // until then.
        return (0 until count).map { i ->
            list().scrollToPosition(i)
            AppHost.idleUntil { list().findViewHolderForAdapterPosition(i) != null }
            list().findViewHolderForAdapterPosition(i)!!.itemView
        }
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test fun newsListsTheFeedAndOpensAnArticle() {
        val main = AppHost.launchMain(AppHost.radio(2)).get()
        main.findViewById<View>(R.id.menu_noticias).performClick()
        val rows = rows(main, 3)
        assertEquals(listOf("Los Viva lanzan su nuevo disco", "Festival de verano: horarios y artistas", "El equipo local gana la final"),
            rows.map { text(it, R.id.textTitItemNot) })
        assertEquals(listOf("Tue 8 Dec 26", "Mon 7 Dec 26", "Sat 5 Dec 26"), rows.map { text(it, R.id.text2ItemNot) })
        // The test expects both parse helpers to return a date in this other format unchanged.
        assertEquals(listOf("2026-12-08", "2026-12-08"), listOf(parseDate("2026-12-08"), parseDate2("2026-12-08"))) // other formats stay as given

        rows[0].performClick()
        // The click starts an activity; its intent is captured here and used to build the detail
        // screen directly.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NoticiaDetActivity::class.java.name, intent.component!!.className)
        val det = Robolectric.buildActivity(NoticiaDetActivity::class.java, intent).setup().get()
        assertEquals("Los Viva lanzan su nuevo disco", text(det.window.decorView, R.id.textTitleNotDet))
        assertEquals("Tue 8 Dec 26 - 10:30", text(det.window.decorView, R.id.textDateNotDet))
        assertEquals("Ana Torres", text(det.window.decorView, R.id.textAutorNotDet))
        assertEquals("Musica", text(det.window.decorView, R.id.textCatNotDet))
        // The article body is read from the WebView's last loadDataWithBaseURL call.
        val page = shadowOf(det.findViewById<android.webkit.WebView>(R.id.webViewNot)).lastLoadDataWithBaseURL
        assertTrue(page.data.contains("<p>La banda <b>Los Viva</b> presenta doce canciones nuevas.</p>"))
        det.findViewById<View>(R.id.imageShareNot).performClick()
        // Sharing goes through a chooser, so the actual share intent is the chooser's
        // EXTRA_INTENT; its text is the title, a newline, then the link.
        val share = shadowOf(det).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Los Viva lanzan su nuevo disco\nhttps://example.org/vivaradio/noticias/nuevo-disco", share.getStringExtra(Intent.EXTRA_TEXT))
        det.findViewById<View>(R.id.imageBackNot).performClick()
        // The back icon finishes the detail screen.
        assertTrue(det.isFinishing)
    }

    @Test fun missingFeedAndUnreachablePodcastsShowTheirMessages() {
        // Points the feed at a path the backend serves no feed for, so loading fails and the toast
        // shows.
        val radio = AppHost.radio(2).copy(radio_url_rss = AppHost.server.baseUrl() + "rss/2")
        val main = AppHost.launchMain(radio).get()
        main.findViewById<View>(R.id.menu_noticias).performClick()
        AppHost.idleUntil { ShadowToast.showedToast("No se pudieron cargar las noticias") }
        // On failure the list is hidden rather than left empty.
        assertEquals(View.GONE, main.findViewById<View>(R.id.recyclerList).visibility)

        // Podcasts are requested only while the server is stopped; it serves again on the same
        // port afterwards.
        AppHost.backendDown {
            main.findViewById<View>(R.id.menu_mensajes).performClick()
            AppHost.idleUntil { ShadowToast.showedToast("No se pudieron cargar los podcasts") }
        }
        assertEquals(View.GONE, main.findViewById<View>(R.id.recyclerList).visibility)
    }

    @Test fun podcastPlaysWithItsTextsAndRegresarReturnsToLive() {
        val radio = AppHost.radio(2)
        val main = AppHost.launchMain(radio).get()
        main.findViewById<View>(R.id.menu_mensajes).performClick()
        val rows = rows(main, 3)
        assertEquals(listOf("Entrevista del Mes", "Salud y Bienestar", "Historias de la Ciudad"), rows.map { text(it, R.id.textTitItemPodcast) })

        // Plays the second podcast from its own play icon.
        rows[1].findViewById<View>(R.id.imagePlayItemPodcast).performClick()
        val base = AppHost.server.baseUrl()
        // That podcast's audio is expected at stream/5 on the local backend.
        AppHost.idleUntil { RadioManager.getService()?.getStreamUrl() == base + "stream/5" }
        val regresar = main.findViewById<View>(R.id.constraintRegresar)
        assertEquals(View.VISIBLE, regresar.visibility)
        // While a podcast plays, the song label holds its title and the artist label holds its
        // description.
        assertEquals("Salud y Bienestar", text(main.window.decorView, R.id.text_cancion_radio))
        assertEquals("Consejos de salud con la doctora Elena Cruz.", text(main.window.decorView, R.id.text_artista_radio))

        regresar.performClick()
        // Regresar switches playback back to the radio's live URL and hides itself, and playback
        // keeps going.
        AppHost.idleUntil { RadioManager.getService()?.getStreamUrl() == radio.radio_url }
        assertEquals(View.GONE, regresar.visibility)
        assertTrue(RadioManager.getService()!!.isPlaying())
    }
}
