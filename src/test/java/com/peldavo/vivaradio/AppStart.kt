/*
 * Starts the app from its splash screen against the local backend under Robolectric and prints
 * what the main screen ends up showing, without asserting anything. The intent the splash activity
 * starts is captured, the radio service is hosted, and MainActivity is built from that same
 * intent. Output covers the toolbar title, the artist and song labels, the stream being played and
 * which social buttons are visible.
 */
package com.peldavo.vivaradio

import android.view.View
import android.widget.TextView
import com.peldavo.vivaradio.Remote.RadioModel
import com.peldavo.vivaradio.activities.ActivitySplash
import com.peldavo.vivaradio.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The README's start command: the app as a user starts it, in its host here, printing what the main screen shows. */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test fun start() {
        println("Backend: " + AppHost.server.baseUrl())
        Robolectric.buildActivity(ActivitySplash::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The splash starts its next activity only after background work, so the looper runs until
        // a started intent appears.
        AppHost.idleUntil { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        val radio = intent.getParcelableExtra<RadioModel>("RADIO_RE")!!
        println("ActivitySplash opened ${intent.component!!.shortClassName} with radio ${radio.id} (${radio.radio_nombre})")
        // The service is registered before MainActivity is built, so a bind made during setup
        // finds it.
        AppHost.hostRadioService()
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Waits until the artist label shows something other than the app name.
        AppHost.idleUntil { text(main, R.id.text_artista_radio) != main.getString(R.string.app_name) }
        println("MainActivity shows:")
        println("  toolbar: " + main.supportActionBar?.title)
        println("  artist: " + text(main, R.id.text_artista_radio) + " / song: " + text(main, R.id.text_cancion_radio))
        println("  playing: " + (com.peldavo.vivaradio.services.RadioManager.getService()?.getStreamUrl() ?: "nothing"))
        val buttons = mapOf("facebook" to R.id.layout_facebook, "whatsapp" to R.id.layout_whatsapp, "instagram" to R.id.layout_instagram,
            "youtube" to R.id.layout_youtube, "web" to R.id.layout_website, "tv" to R.id.layout_tv)
        println("  buttons shown: " + buttons.filter { main.findViewById<View>(it.value)?.visibility == View.VISIBLE }.keys)
        // Stops and unbinds the radio so that no playback carries over into another test.
        AppHost.release()
    }

    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()
}
