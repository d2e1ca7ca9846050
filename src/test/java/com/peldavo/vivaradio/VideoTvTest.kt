/*
 * Exercises the video list, the live TV screen, and their back and orientation handling under
 * Robolectric. Screens are started either through fromMain, which clicks a MainActivity view and
 * returns the intent that click starts, or directly with radio 2 as an extra. VideosActivity reads
 * the extra under RADIO_REMOTE and TvActivity under RADIO_REM, while both hand it back to
 * MainActivity under RADIO_RE. The YouTube bridge is called by hand, and the ExoPlayer instance is
 * read from the PlayerView. The chat check first writes a message through Firestore and then reads
 * the same collection to know how many rows to expect.
 */
package com.peldavo.vivaradio

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.peldavo.vivaradio.Remote.RadioModel
import com.peldavo.vivaradio.activities.MainActivity
import com.peldavo.vivaradio.activities.TvActivity
import com.peldavo.vivaradio.adapters.ViewPager2ChatAdapter
import com.peldavo.vivaradio.fragments.FragmentChat
import com.peldavo.vivaradio.fragments.FragmentVacio
import com.peldavo.vivaradio.fragments.TvMainFragment
import com.peldavo.vivaradio.models.Chat
import com.peldavo.vivaradio.videos.VideosActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VideoTvTest {
    @After fun release() = AppHost.release()

    /**
     * Removes the intent from the application's queue of started activities, so a second call
     * returns the next start.
     */
    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Starts MainActivity with radio 2, clicks the view with [id] and returns the intent it starts. */
    private fun fromMain(id: Int): Intent {
        val main = AppHost.launchMain(AppHost.radio(2)).get()
        // Clears any starts made during launch, so the returned intent is the one the click
        // caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        main.findViewById<View>(id).performClick()
        AppHost.idleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return started()
    }

    private fun rowText(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /**
     * A depth-first search that tests root itself first and returns the first view of type, or
     * null when there is none.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        // The return inside let leaves find as soon as a child subtree yields a match.
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test fun videoTabListsClipsFromOembedAndTapPlaysOne() {
        val intent = fromMain(R.id.menu_video)
        assertEquals(VideosActivity::class.java.name, intent.component!!.className)
        val videos = Robolectric.buildActivity(VideosActivity::class.java, intent).setup().get()
        val list = videos.findViewById<RecyclerView>(R.id.recyclerVideos)
        // Three rows come from the oEmbed data.
        AppHost.idleUntil { list.childCount == 3 }
        val rows = (0..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("Los Viva - Cancion del Dia (Video Oficial)", "Entrevista en vivo: Banda Norte", ""),
            rows.map { rowText(it, R.id.textTitleVideos) })
        // The third row shows an empty title and an empty author.
        assertEquals(listOf("Viva Radio TV", "Viva Radio TV", ""), rows.map { rowText(it, R.id.textAutorVideos) })

        // Tapping the second row marks only that row with imagePlayVideo and shows the player.
        rows[1].performClick()
        val marks = { (0..2).map { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.imagePlayVideo)?.visibility } }
        AppHost.idleUntil { marks() == listOf(View.GONE, View.VISIBLE, View.GONE) }
        val player = videos.findViewById<View>(R.id.youtubeVideos)
        assertEquals(View.VISIBLE, player.visibility)
        // the IFrame player cannot run here: the host reports its network, the page reports ready as its JavaScript would
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Every registered network callback is told that a network is available.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        val web = find(player, WebView::class.java)!!
        // The bridge is registered on the WebView only after the network report, so the test waits
        // for it.
        AppHost.idleUntil { shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") != null }
        val bridge = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        // The ready events are sent in this order; after them the player loads the tapped clip.
        bridge.sendYouTubeIFrameAPIReady()
        bridge.sendReady()
        AppHost.idleUntil { shadowOf(web).lastLoadedUrl?.contains("vivaClip002") == true }
        // The script call names the clip of the tapped row.
        assertEquals("javascript:loadVideo('vivaClip002',0.0)", shadowOf(web).lastLoadedUrl)
    }

    @Test fun videosWithBackendDownShowMessage() {
        val radio = AppHost.radio(2)
        AppHost.backendDown {
            // Built inside backendDown, so the video load fails and the toast is expected.
            val intent = Intent(RuntimeEnvironment.getApplication(), VideosActivity::class.java).putExtra(VideosActivity.RADIO_REMOTE, radio)
            Robolectric.buildActivity(VideosActivity::class.java, intent).setup()
            AppHost.idleUntil { ShadowToast.getTextOfLatestToast() == "No se pudieron cargar los videos" }
        }
    }

    @Test fun backFromVideosAndFromTvOpensMainWithTheRadio() {
        val radio = AppHost.radio(2)
        val app = RuntimeEnvironment.getApplication()
        val screens: List<Activity> = listOf(
            Robolectric.buildActivity(VideosActivity::class.java, Intent(app, VideosActivity::class.java).putExtra(VideosActivity.RADIO_REMOTE, radio)).setup().get(),
            Robolectric.buildActivity(TvActivity::class.java, Intent(app, TvActivity::class.java).putExtra("RADIO_REM", radio)).setup().get())
        // Each screen starts with an empty queue, and back has to start MainActivity with the
        // radio under RADIO_RE and finish the screen.
        for (screen in screens) {
            shadowOf(app).clearNextStartedActivities()
            screen.onBackPressed()
            val intent = started()
            assertEquals(MainActivity::class.java.name, intent.component!!.className)
            assertEquals("Viva Radio", intent.getParcelableExtra<RadioModel>("RADIO_RE")!!.radio_nombre)
            assertTrue(screen.isFinishing)
        }
    }

    @Test fun tvCardOpensLiveTvPlayingRadioVideoWithChatAndPlayPauseToggles() {
        val intent = fromMain(R.id.btn_tv) // the TV button's icon in layout_tv takes its clicks
        assertEquals(TvActivity::class.java.name, intent.component!!.className)
        val radio = intent.getParcelableExtra<RadioModel>("RADIO_REM")!!
        // The message is written with the current time, so it sorts as the newest; the write is
        // not awaited.
        FirebaseFirestore.getInstance().collection("Chat").add(Chat().apply { nombre = "Oyente"; mensaje = "Hola TV"; timestamp = System.currentTimeMillis() })
        val screen = Robolectric.buildActivity(TvActivity::class.java, intent).setup()
        val tv = screen.get()
        val fragment = tv.supportFragmentManager.findFragmentById(R.id.containerTvMain)
        assertTrue(fragment is TvMainFragment)
        val player = tv.findViewById<PlayerView>(R.id.playerviewTvMain).player!!
        // The player plays the radio's radio_video and has playWhenReady set on open.
        assertEquals(radio.radio_video, player.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertEquals(true, player.playWhenReady)
        val button = tv.findViewById<FloatingActionButton>(R.id.btn_play_pause2)
        // The button's icon and playWhenReady toggle together on each click.
        assertEquals(R.drawable.ic_video_pausa, shadowOf(button.drawable).createdFromResId)
        button.performClick()
        assertEquals(false, player.playWhenReady)
        assertEquals(R.drawable.ic_video_play, shadowOf(button.drawable).createdFromResId)
        button.performClick()
        assertEquals(true, player.playWhenReady)

        val pager = tv.findViewById<ViewPager2>(R.id.viewPager2Chat)
        // The chat pager holds FragmentVacio and then FragmentChat, and it opens on the chat page.
        assertEquals(listOf(FragmentVacio::class.java, FragmentChat::class.java),
            (pager.adapter as ViewPager2ChatAdapter).fragments.map { it.javaClass })
        assertEquals(1, pager.currentItem)
        // the chat page shows the latest messages, the newest last
        val chat = fragment!!.childFragmentManager.fragments.single { it is FragmentChat }.requireView().findViewById<RecyclerView>(R.id.recyclerChat)
        AppHost.idleUntil { chat.childCount > 0 }
        // Counts every stored message. The list shows at most 20, so 35 stored messages give 20
        // rows and 3 give 3.
        val stored = FirebaseFirestore.getInstance().collection("Chat").orderBy("timestamp", Query.Direction.ASCENDING).get().result.size()
        assertEquals(minOf(20, stored), chat.adapter!!.itemCount)
        // The last child is the message just added.
        assertEquals("Hola TV", chat.getChildAt(chat.childCount - 1).findViewById<TextView>(R.id.textChat).text.toString())

        // leaving and coming back makes a new player and releases the one before
        screen.pause().stop().start().resume()
        // After the restart the PlayerView holds a new player.
        assertTrue(tv.findViewById<PlayerView>(R.id.playerviewTvMain).player !== player)
        val thread = (player as SimpleExoPlayer).playbackLooper.thread
        // The old player's playback thread has to end within 5 s, which shows it was released.
        thread.join(5000)
        assertFalse(thread.isAlive)
    }

    @Test fun landscapeShowsOnlyThePlayerAndBackReturnsToPortrait() {
        val radio = AppHost.radio(2)
        val app = RuntimeEnvironment.getApplication()
        val videos = Robolectric.buildActivity(VideosActivity::class.java, Intent(app, VideosActivity::class.java).putExtra(VideosActivity.RADIO_REMOTE, radio)).setup()
        val list = videos.get().findViewById<RecyclerView>(R.id.recyclerVideos)
        AppHost.idleUntil { list.childCount == 3 }
        // Tapping the first row shows the player before the rotation.
        list.getChildAt(0).performClick()
        val player = videos.get().findViewById<View>(R.id.youtubeVideos)
        val bars = { listOf(videos.get().findViewById<View>(R.id.appbarVideo).visibility, list.visibility) }
        // Changing the qualifier and calling configurationChange stands in for rotating the
        // device.
        RuntimeEnvironment.setQualifiers("+land")
        videos.configurationChange()
        // In landscape the app bar and the list hide, and the player fills the height.
        assertEquals(listOf(View.GONE, View.GONE), bars())
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.layoutParams.height)
        // Back in landscape does not finish the screen; it asks for portrait instead.
        videos.get().onBackPressed()
        assertEquals(false, videos.get().isFinishing)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, videos.get().requestedOrientation)
        RuntimeEnvironment.setQualifiers("+port")
        videos.configurationChange()
        // Portrait brings back the bar and the list, and the player wraps its content again.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), bars())
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, player.layoutParams.height)

        val tv = Robolectric.buildActivity(TvActivity::class.java, Intent(app, TvActivity::class.java).putExtra("RADIO_REM", radio)).setup()
        // Tapping the TV player asks for landscape.
        tv.get().findViewById<View>(R.id.playerviewTvMain).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, tv.get().requestedOrientation)
        RuntimeEnvironment.setQualifiers("+land")
        tv.configurationChange()
        val toolbar = tv.get().findViewById<View>(R.id.toolbarTvMain)
        val pager = tv.get().findViewById<ViewPager2>(R.id.viewPager2Chat)
        // In landscape the toolbar hides, while the chat pager stays visible and can be swiped.
        assertEquals(listOf(View.GONE, View.VISIBLE, true), listOf(toolbar.visibility, pager.visibility, pager.isUserInputEnabled))
        tv.get().onBackPressed()
        assertEquals(false, tv.get().isFinishing)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, tv.get().requestedOrientation)
        // After back the toolbar returns and the pager stays visible, but it can no longer be
        // swiped.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, false), listOf(toolbar.visibility, pager.visibility, pager.isUserInputEnabled))
    }
}
