/*
 * Drives MainActivity's radio controls under Robolectric and checks them against the playback
 * service that RadioManager exposes. Each test launches MainActivity through AppHost with a radio
 * and waits with AppHost.idleUntil until the service reports playing. It then clicks views and
 * asserts the service's stream URL, the play/pause icons, the now-playing texts, the sleep-timer
 * alarm or the music volume. The service is looked up again on every use, because it is null until
 * it connects. Small helpers turn view ids into texts and icon resources, so the assertions
 * compare plain values.
 */
package com.peldavo.vivaradio

import android.app.AlarmManager
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.makeramen.roundedimageview.RoundedImageView
import com.peldavo.vivaradio.activities.MainActivity
import com.peldavo.vivaradio.podcast.PodcastModel
import com.peldavo.vivaradio.services.RadioManager
import com.peldavo.vivaradio.services.metadata.Metadata
import com.peldavo.vivaradio.utilities.SharedPref
import com.peldavo.vivaradio.utilities.SleepTimeReceiver
import com.peldavo.vivaradio.utilities.Tools
import com.warkiz.widget.IndicatorSeekBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 3, 4, 5, 13, 14: live radio, now playing, multiradio, sleep timer, volume. */
@RunWith(RobolectricTestRunner::class)
class RadioTest {
    /**
     * JUnit runs this after every test, failed ones included, so whatever AppHost holds is
     * released before the next test starts.
     */
    @After fun release() = AppHost.release()

    /**
     * A getter, not a stored value: RadioManager.getService() is read on each use, so waits such
     * as service?.isPlaying() see null before the connection and the live service after it.
     */
    private val service get() = RadioManager.getService()

    @Test fun playPauseTogglesTheStreamAndTheIcons() {
        val radio = AppHost.radio(2)
        val events = ArrayList<String>()
        // Records every status string passed to Tools' registered listeners, in order, so the end
        // of the test can check which status came last.
        val listener = object : Tools.EventListener {
            override fun onEvent(status: String) { events.add(status) }
            override fun onAudioSessionId(sessionId: Int?) {}
            override fun onMetaDataReceived(meta: Metadata?, image: Bitmap?) {}
        }
        // Registered before launch, so statuses from the very first start are recorded as well.
        Tools.registerAsListener(listener)
        val screen = AppHost.launchMain(radio)
        val main = screen.get()
        // Playback starts on launch without any click; the wait ends once the service reports
        // playing.
        AppHost.idleUntil { service?.isPlaying() == true }
        assertEquals(radio.radio_url, service!!.getStreamUrl())
        // Both controls show the pause icon while playing, each with its own drawable: the image
        // with pause_round's counterpart btn_pausa, the floating button with pause_round.
        assertIcons(main, R.drawable.btn_pausa, R.drawable.pause_round)

        // Pausing goes through the image and resuming through the floating button, so both
        // controls are shown to toggle the same stream.
        main.findViewById<View>(R.id.image_play_radio).performClick()
        // Checked right after the click with no wait, so the pause must take effect synchronously.
        assertFalse(service!!.isPlaying())
        assertIcons(main, R.drawable.btn_play, R.drawable.play_round)

        main.findViewById<View>(R.id.btn_play_pause).performClick()
        assertTrue(service!!.isPlaying())
        // Resuming keeps the same stream URL rather than clearing or changing it.
        assertEquals(radio.radio_url, service!!.getStreamUrl())
        assertIcons(main, R.drawable.btn_pausa, R.drawable.pause_round)

        // paused, left and back: resumed while the player is still ready, playing is told, not loading
        AppHost.idleUntil { events.lastOrNull() == "PlaybackStatus_PLAYING" }
        // Pauses again; screen.pause().resume() then sends the activity through onPause and
        // onResume, and playback has to come back on its own.
        main.findViewById<View>(R.id.btn_play_pause).performClick()
        screen.pause().resume()
        AppHost.idleUntil { service!!.isPlaying() }
        // The last reported status must be PLAYING, so any other status sent after the resume
        // would make this fail.
        assertEquals("PlaybackStatus_PLAYING", events.last())
        Tools.unregisterAsListener(listener)
    }

    @Test fun nowPlayingShowsTheIcyTitleElseAppNameAndNowPlaying() {
        val radio = AppHost.radio(2)
        // A copy of radio 2 whose stream is another path on AppHost's server; the assertions below
        // expect the fallback texts for it.
        val untitled = AppHost.launchMain(radio.copy(radio_url = AppHost.server.baseUrl() + "stream/5"))
        AppHost.idleUntil { service?.isPlaying() == true }
        // No title event is awaited here, so the test lets 1.5 s of wall time pass, giving any
        // title a chance to arrive before the fallback is checked.
        val until = System.currentTimeMillis() + 1500
        AppHost.idleUntil { System.currentTimeMillis() > until }
        // In nowPlaying's order: text_artista_radio and now_playing show the app name, while
        // text_cancion_radio and now_playing_title show the fixed phrase.
        assertEquals(listOf("VivaRadio", "Sonando ahora", "VivaRadio", "Sonando ahora"), nowPlaying(untitled.get()))
        // The first screen goes through its full lifecycle and AppHost is released before the
        // second launch, so the two launches share no screen.
        untitled.pause().stop().destroy()
        AppHost.release()

        val main = AppHost.launchMain(radio).get()
        // Waits until the artist field shows the stream's artist; the other three fields are
        // checked in the same list below.
        AppHost.idleUntil { text(main, R.id.text_artista_radio) == "Los Viva" }
        // The artist goes to text_artista_radio and now_playing, and the song title to
        // text_cancion_radio and now_playing_title.
        assertEquals(listOf("Los Viva", "Cancion del Dia", "Los Viva", "Cancion del Dia"), nowPlaying(main))
    }

    @Test fun commandsGivenBeforeTheServiceConnectsAreKeptForIt() {
        val app = RuntimeEnvironment.getApplication()
        val url = AppHost.radio(2).radio_url
        AppHost.hostRadioService()
        val manager = RadioManager.with()
        // Two playOrPause calls made while nothing is bound toggle on and then off, so once bound
        // the service holds no stream URL.
        manager.playOrPause(url)
        manager.playOrPause(url)
        manager.bind(app)
        AppHost.idleUntil { service != null }
        assertEquals(null, service!!.getStreamUrl())

        // After unbinding, playResume is given while unbound; it has to reach the service on the
        // next bind, which then plays that URL.
        manager.unbind(app)
        manager.playResume(url)
        manager.bind(app)
        AppHost.idleUntil { service != null }
        assertEquals(url, service!!.getStreamUrl())
        assertTrue(service!!.isPlaying())
    }

    @Test fun multiradioNextAndPrevWrapAroundTheStations() {
        val radio = AppHost.radio(3)
        // Destructuring takes the first two stations. Prev from norte lands on costa and next from
        // costa lands on norte, so these checks hold only when radio 3 has exactly two stations.
        val (norte, costa) = radio.multiradio
        norte.multiradio_imagen = null // a station without an image is bound too
        val main = AppHost.launchMain(radio).get()
        AppHost.idleUntil { service?.isPlaying() == true }
        // Playback starts on the first station's URL.
        assertEquals(norte.multiradio_url, service!!.getStreamUrl())

        // Prev from the first station wraps around to the last one.
        main.findViewById<View>(R.id.image_prev).performClick()
        assertStation(main, costa.multiradio_url, "Viva Costa", "Musica tropical desde la costa")
        main.findViewById<View>(R.id.image_next).performClick()
        assertStation(main, norte.multiradio_url, "Viva Norte", "Exitos del norte, las 24 horas")
        // The mini controls step through the same station list as the large ones.
        main.findViewById<View>(R.id.image_next_mini).performClick()
        assertStation(main, costa.multiradio_url, "Viva Costa", "Musica tropical desde la costa")
        main.findViewById<View>(R.id.image_prev_mini).performClick()
        assertStation(main, norte.multiradio_url, "Viva Norte", "Exitos del norte, las 24 horas")

        // back from a podcast to the station chosen
        main.findViewById<View>(R.id.image_next).performClick()
        // A podcast is started straight through MainActivity.playPodcast, and constraintRegresar
        // then goes back to live radio.
        main.playPodcast(PodcastModel(pod_url = AppHost.server.baseUrl() + "stream/5"))
        main.findViewById<View>(R.id.constraintRegresar).performClick()
        // Going back resumes costa, which the last next click selected, and not the first station.
        assertEquals(costa.multiradio_url, service!!.getStreamUrl())
    }

    @Test fun sleepTimerSetStopAndFire() {
        val prefs = SharedPref(RuntimeEnvironment.getApplication())
        // Stores a timer marked on that expired a second ago; the check after launch shows that
        // starting the app clears it.
        prefs.setSleepTime(true, System.currentTimeMillis() - 1000, 7)
        val main = AppHost.launchMain(AppHost.radio(2)).get()
        AppHost.idleUntil { service?.isPlaying() == true }
        assertFalse(prefs.getIsSleepTimeOn())
        // The shadow AlarmManager exposes the scheduled alarms and can fire them.
        val alarms = shadowOf(main.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

        main.findViewById<View>(R.id.img_timer).performClick()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The seek bar is the first child of frameLayout inside the dialog; setting its progress
        // updates txt_minutes straight away.
        val seekBar = dialog.findViewById<FrameLayout>(R.id.frameLayout)!!.getChildAt(0) as IndicatorSeekBar
        seekBar.progress = 90
        assertEquals("90 min", dialog.findViewById<TextView>(R.id.txt_minutes)!!.text.toString())
        // Taken before OK is pressed so the trigger time can be bounded: 90 min is 5,400,000 ms,
        // and the one-second slack covers the time the press takes.
        val before = System.currentTimeMillis()
        press(dialog, AlertDialog.BUTTON_POSITIVE)
        // single() throws on zero or several alarms, so exactly one alarm is scheduled.
        val alarm = alarms.scheduledAlarms.single()
        assertTrue(prefs.getIsSleepTimeOn())
        assertEquals(prefs.getSleepTime(), alarm.triggerAtMs)
        assertTrue(alarm.triggerAtMs - before in 5_400_000L..5_401_000L)
        // The alarm's PendingIntent targets SleepTimeReceiver.
        assertEquals(SleepTimeReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)

        // Opening the dialog while a timer runs shows the time left, and OK cancels the timer.
        // About 89 minutes and some seconds remain of 90, shown as 01:29:ss.
        main.findViewById<View>(R.id.img_timer).performClick()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.findViewById<TextView>(R.id.txt_time)!!.text.startsWith("01:29:"))
        press(dialog, AlertDialog.BUTTON_POSITIVE)
        assertEquals(0, alarms.scheduledAlarms.size)
        assertFalse(prefs.getIsSleepTimeOn())

        // The timer is set again without moving the bar, and the alarm is then fired by hand.
        // Afterwards playback has stopped, the stream URL and the flag are cleared, and the icons
        // are back to play.
        main.findViewById<View>(R.id.img_timer).performClick()
        press(ShadowDialog.getLatestDialog() as AlertDialog, AlertDialog.BUTTON_POSITIVE)
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        AppHost.idleUntil { service?.isPlaying() == false }
        assertEquals(null, service!!.getStreamUrl())
        assertFalse(prefs.getIsSleepTimeOn())
        assertIcons(main, R.drawable.btn_play, R.drawable.play_round)
    }

    @Test fun convertToMilliSeconds() {
        val tools = Tools(null)
        assertEquals(60_000L, tools.convertToMilliSeconds("00:01"))
        // HH:mm text becomes hours × 3,600,000 plus minutes × 60,000 ms; for example, 01:30 is
        // 3,600,000 + 1,800,000 = 5,400,000.
        assertEquals(5_400_000L, tools.convertToMilliSeconds("01:30"))
        assertEquals(7_200_000L, tools.convertToMilliSeconds("02:00"))
        assertEquals(0L, tools.convertToMilliSeconds("00:00"))
    }

    @Test fun volumePopupSeekBarSetsMusicVolume() {
        val main = AppHost.launchMain(AppHost.radio(2)).get()
        val audio = main.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Volume is set to 2 before the popup opens, so the bar's starting progress shows that it
        // reads the current level.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0)
        main.findViewById<View>(R.id.img_volume).performClick()
        // The most recent popup window in the application, which is the one img_volume just
        // opened.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        assertTrue(popup.isShowing)
        val seekBar = popup.contentView.findViewById<SeekBar>(R.id.seek_bar_volume)
        // The bar's range matches STREAM_MUSIC's maximum.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), seekBar.max)
        assertEquals(2, seekBar.progress)
        // Progress is set in code with no touch event, and the music volume still follows it.
        seekBar.progress = 5
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    /** Dialog buttons answer through the main looper. */
    private fun press(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Checks the service and all four now-playing views: the station name in the song fields and
     * its description in the artist fields.
     */
    private fun assertStation(main: MainActivity, url: String?, name: String, description: String) {
        assertTrue(service!!.isPlaying())
        assertEquals(url, service!!.getStreamUrl())
        assertEquals(name, text(main, R.id.text_cancion_radio))
        assertEquals(description, text(main, R.id.text_artista_radio))
        assertEquals(name, text(main, R.id.now_playing_title))
        assertEquals(description, text(main, R.id.now_playing))
    }

    /**
     * Compares resource ids, so the test checks which icon was chosen rather than how it is drawn.
     */
    private fun assertIcons(main: MainActivity, play: Int, fab: Int) {
        assertEquals(play, icon(main.findViewById(R.id.image_play_radio)))
        assertEquals(fab, icon(main.findViewById(R.id.btn_play_pause)))
    }

    /** The resource an icon was set from (RoundedImageView keeps it, the drawable it makes does not). */
    private fun icon(view: ImageView): Int =
        if (view is RoundedImageView) RoundedImageView::class.java.getDeclaredField("mResource").apply { isAccessible = true }.getInt(view)
        else shadowOf(view.drawable).createdFromResId

    /**
     * The order of the ids fixes the order of the lists compared in
     * nowPlayingShowsTheIcyTitleElseAppNameAndNowPlaying.
     */
    private fun nowPlaying(main: MainActivity) =
        listOf(R.id.text_artista_radio, R.id.text_cancion_radio, R.id.now_playing, R.id.now_playing_title).map { text(main, it) }

    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()
}
