/*
 * Robolectric tests that start MainActivity through AppHost for a given radio and check which
 * buttons, menu entries and bottom items it shows, where each menu, drawer, link and back press
 * leads, and how it survives recreation and rotation. Each test drives views by clicks or menu
 * actions, then calls settle so posted work and the drawer's slide finish before anything is
 * asserted. Started intents are read one at a time from the shadow application's queue.
 * AppHost.release runs after each test.
 */
package com.peldavo.vivaradio.nav

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView
import com.peldavo.vivaradio.AppHost
import com.peldavo.vivaradio.R
import com.peldavo.vivaradio.activities.MainActivity
import com.peldavo.vivaradio.dialogs.MenuDialog
import com.peldavo.vivaradio.podcast.PodcastFragment
import com.peldavo.vivaradio.services.RadioManager
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 2 and 15-19: what MainActivity shows from the radio and where each way through it leads. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    @After fun release() = AppHost.release()

    /**
     * A getter, so the shadow application is looked up again on each use; its nextStartedActivity
     * removes the intent it returns from the queue.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** Lets animations end; Robolectric does not draw, so the drawer's slide is stepped by hand. */
    private fun settle(main: MainActivity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // computeScroll moves the drawer one step, and the idle that follows runs whatever that
        // step posted.
        main.findViewById<DrawerLayout>(R.id.drawer_layout).computeScroll()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The fragment now in fragment_container; !! fails the test if none is there, and requireView
     * throws if its view is not created yet.
     */
    private fun page(main: MainActivity): View = main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()

    /**
     * The last URL the page's WebView was asked to load, or null if it loaded none.
     */
    private fun pageUrl(main: MainActivity) = shadowOf(page(main).findViewById<WebView>(R.id.webview_menu)).lastLoadedUrl

    private fun sharedText(chooser: Intent): String? {
        // Share actions are expected to go through a chooser; the text sits in the wrapped intent
        // under EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
    }

    @Test fun mainScreenAndMenuShowOnlyWhatTheRadioSets() {
        val buttons = listOf(R.id.layout_facebook, R.id.layout_whatsapp, R.id.layout_instagram, R.id.layout_youtube, R.id.layout_website, R.id.layout_tv)
        val entries = listOf(R.id.textNotMenu, R.id.textWebMenu, R.id.textTvMenu, R.id.textProg2Menu, R.id.textMensajesMenu)
        fun check(id: Int, color: String, shownButtons: List<Int>, bottomItems: List<Int>, shownEntries: List<Int>) {
            val main = AppHost.launchMain(AppHost.radio(id)).get()
            // filter keeps the order of buttons, so an expected list must follow that order, e.g.
            // radio 3 expects facebook, whatsapp, website.
            assertEquals(shownButtons, buttons.filter { main.findViewById<View>(it).visibility == View.VISIBLE })
            val bottom = main.findViewById<BottomNavigationView>(R.id.bottomNavMain).menu
            assertEquals(bottomItems, (0 until bottom.size()).map { bottom.getItem(it).itemId })
            // The cast fails the test if the background is not a plain colour.
            assertEquals(Color.parseColor(color), (main.findViewById<View>(R.id.relative_radio).background as ColorDrawable).color)
            main.openMenu()
            settle(main)
            // The menu just opened by openMenu is the latest dialog.
            val menu = ShadowDialog.getLatestDialog()
            assertEquals(shownEntries, entries.filter { menu.findViewById<View>(it).visibility == View.VISIBLE })
        }
        // Radio 2 shows all six buttons, all five menu entries and five bottom items.
        check(2, "#0D47A1", buttons, listOf(R.id.menu_radio, R.id.menu_programas, R.id.menu_video, R.id.menu_mensajes, R.id.menu_noticias), entries)
        // Radio 3 shows three buttons, three bottom items and two menu entries.
        check(3, "#212121", listOf(R.id.layout_facebook, R.id.layout_whatsapp, R.id.layout_website),
            listOf(R.id.menu_radio, R.id.menu_programas, R.id.menu_video), listOf(R.id.textWebMenu, R.id.textProg2Menu))
    }

    @Test fun menuEntriesAndBottomItemOpenTheirScreens() {
        val radio = AppHost.radio(2)
        val main = AppHost.launchMain(radio).get()
        // Each Triple is the menu entry, the expected bar title and the expected URL from the
        // radio's field.
        val pages = listOf(Triple(R.id.textNotMenu, "Noticias", radio.radio_menu_noticias), Triple(R.id.textProg2Menu, "Contactos", radio.radio_menu_programas),
            Triple(R.id.textMensajesMenu, "Ranking", radio.radio_menu_mensajes), Triple(R.id.textWebMenu, "Sitio Web", radio.radio_web))
        for ((entry, title, url) in pages) {
            // The menu is reopened on each pass because picking an entry dismisses it.
            main.findViewById<View>(R.id.image_arrowtop_radio).performClick()
            settle(main)
            val menu = ShadowDialog.getLatestDialog()
            menu.findViewById<View>(entry).performClick()
            settle(main)
            assertFalse(menu.isShowing)
            assertEquals(title, main.supportActionBar!!.title)
            assertEquals(url, pageUrl(main))
            // The radio container is hidden while a page is shown.
            assertEquals(View.GONE, main.findViewById<View>(R.id.containerRadioMain).visibility)
        }
        // After the loop the page is "Sitio Web"; its spinner stays up until onPageFinished, which
        // the test calls itself.
        val progress = page(main).findViewById<View>(R.id.progress_menu)
        assertEquals(View.VISIBLE, progress.visibility)
        val web = page(main).findViewById<WebView>(R.id.webview_menu)
        web.webViewClient.onPageFinished(web, radio.radio_web)
        assertEquals(View.GONE, progress.visibility)

        // Setting selectedItemId runs the bottom bar's listener as a tap would; this item opens
        // the podcast screen, while the menu entry textMensajesMenu opens "Ranking".
        main.findViewById<BottomNavigationView>(R.id.bottomNavMain).selectedItemId = R.id.menu_mensajes
        settle(main)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is PodcastFragment)
        assertEquals("Podcast", main.supportActionBar!!.title)

        main.findViewById<View>(R.id.image_arrowtop_radio).performClick()
        settle(main)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.textTvMenu).performClick()
        // The TV entry must start TvActivity with the radio under "RADIO_REM" and finish
        // MainActivity.
        val tv = app.nextStartedActivity
        assertEquals("com.peldavo.vivaradio.activities.TvActivity", tv.component!!.className)
        assertEquals(radio, tv.getParcelableExtra("RADIO_REM"))
        assertTrue(main.isFinishing)
    }

    @Test fun recreatedFromSavedStateKeepsStreamChatAndMenu() {
        val radio = AppHost.radio(2)
        val controller = AppHost.launchMain(radio)
        // The ?. lets the wait go on while RadioManager has no service yet.
        AppHost.idleUntil { RadioManager.getService()?.isPlaying() == true }
        controller.get().openMenu()
        settle(controller.get())
        // The menu is open before recreation, so the restored activity must bring the MenuDialog
        // back.
        controller.recreate()
        val main = controller.get()
        settle(main)
        main.findViewById<View>(R.id.image_play_radio).performClick()
        main.findViewById<View>(R.id.image_play_radio).performClick()
        // After two play clicks the service must still hold the radio's stream URL.
        assertEquals(radio.radio_url, RadioManager.getService().getStreamUrl())
        assertTrue(main.findViewById<RecyclerView>(R.id.recyclerChat).adapter != null)
        (main.supportFragmentManager.fragments.single { it is MenuDialog } as MenuDialog).dialog!!.findViewById<View>(R.id.textProg2Menu).performClick()
        settle(main)
        assertEquals("Contactos", main.supportActionBar!!.title)
    }

    @Test fun linksAndShareStartTheirIntents() {
        val radio = AppHost.radio(2)
        val main = AppHost.launchMain(radio).get()
        // Each click reads the intent it started, since nextStartedActivity takes it off the
        // queue.
        fun click(id: Int): Intent { main.findViewById<View>(id).performClick(); return app.nextStartedActivity }
        val links = listOf(R.id.btn_facebook, R.id.btn_whatsapp, R.id.btn_instagram, R.id.btn_youtube).map(::click)
        assertEquals(listOf(Intent.ACTION_VIEW), links.map { it.action }.distinct())
        // Facebook opens its app scheme and WhatsApp a wa.me link with no package; Instagram and
        // YouTube are aimed at their apps by package.
        assertEquals(listOf("fb://page/100000000000002", "https://wa.me/51987654321", radio.radio_instagram, radio.radio_youtube), links.map { it.data.toString() })
        assertEquals(listOf(null, null, "com.instagram.android", "com.google.android.youtube"), links.map { it.`package` })

        // No Facebook or YouTube app: the same page in the browser.
        app.checkActivities(true)
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(main.packageManager).addActivityIfNotPresent(browser)
        shadowOf(main.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        // Both fall back to the radio's web URLs.
        assertEquals(listOf(Uri.parse(radio.radio_facebook_url), Uri.parse(radio.radio_youtube)), listOf(R.id.btn_facebook, R.id.btn_youtube).map { click(it).data })
        // Turned off again so the later share intents are not checked.
        app.checkActivities(false)

        val text = "Escucha VivaRadio en vivo desde tu celular:\nhttps://play.google.com/store/apps/details?id=com.peldavo.vivaradio"
        // The toolbar's share item and the menu's share image must send the same text.
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.share, 0)
        assertEquals(text, sharedText(app.nextStartedActivity))
        main.openMenu()
        settle(main)
        val menu = ShadowDialog.getLatestDialog()
        menu.findViewById<View>(R.id.imageMenuMenu).performClick()
        assertEquals(text, sharedText(app.nextStartedActivity))
        // The down arrow dismisses the menu.
        menu.findViewById<View>(R.id.imageDownMenu).performClick()
        settle(main)
        assertFalse(menu.isShowing)
    }

    @Test fun drawerItemReachesItsHandler() {
        val radio = AppHost.radio(2)
        val main = AppHost.launchMain(radio).get()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        // false skips the animation, so the drawer is open at once.
        drawer.openDrawer(GravityCompat.START, false)
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.drawer_mensajes, 0)
        settle(main)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertEquals("Ranking", main.supportActionBar!!.title)
        assertEquals(radio.radio_menu_mensajes, pageUrl(main))
    }

    /**
     * Each back press closes the top thing in this order: drawer, expanded player, chat, and only
     * then the exit dialog.
     */
    @Test fun backClosesDrawerPlayerChatThenAsksToExit() {
        val main = AppHost.launchMain(AppHost.radio(2)).get()
        AppHost.idleUntil { RadioManager.getService()?.isPlaying() == true }
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.openDrawer(GravityCompat.START, false)
        main.onBackPressed()
        settle(main)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        val player = BottomSheetBehavior.from(main.findViewById<View>(R.id.relativeRadioMain))
        player.state = BottomSheetBehavior.STATE_EXPANDED
        settle(main)
        main.onBackPressed()
        settle(main)
        // Back collapses the expanded player rather than hiding it.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, player.state)

        // The chat drawer item opens the chat sheet expanded.
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.drawer_chat, 0)
        settle(main)
        val chat = BottomSheetBehavior.from(main.findViewById<View>(R.id.cardChat))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, chat.state)
        main.onBackPressed()
        settle(main)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, chat.state)
        assertEquals(View.GONE, main.findViewById<View>(R.id.constraintChatMain).visibility)
        // No dialog has appeared yet, so none of the earlier back presses asked to exit.
        assertNull(ShadowDialog.getLatestDialog())

        // With nothing left open, back shows the exit AlertDialog; each button must dismiss it.
        fun exit(button: Int) {
            main.onBackPressed()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            dialog.getButton(button).performClick()
            settle(main)
            assertFalse(dialog.isShowing)
        }
        // Neutral stays: nothing is started and the activity keeps running.
        exit(DialogInterface.BUTTON_NEUTRAL)
        assertNull(app.nextStartedActivity)
        assertFalse(main.isFinishing)
        // Negative sends the app home with ACTION_MAIN and CATEGORY_HOME while the radio keeps
        // playing.
        exit(DialogInterface.BUTTON_NEGATIVE)
        val home = app.nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertEquals(setOf(Intent.CATEGORY_HOME), home.categories)
        assertFalse(main.isFinishing)
        assertTrue(RadioManager.getService().isPlaying())
        // Positive finishes the activity and stops the stream, leaving no stream URL.
        exit(DialogInterface.BUTTON_POSITIVE)
        assertTrue(main.isFinishing)
        assertFalse(RadioManager.getService().isPlaying())
        assertNull(RadioManager.getService().getStreamUrl())
    }

    @Test fun landscapeHidesTheBarsAndPortraitShowsThem() {
        val controller = AppHost.launchMain(AppHost.radio(2))
        val main = controller.get()
        val bars = listOf(R.id.appBarMain, R.id.toolbar, R.id.bottomNavMain)
        // setQualifiers changes the resources' configuration, and configurationChange hands it to
        // the running activity.
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange(main.resources.configuration)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), bars.map { main.findViewById<View>(it).visibility })
        // Back in portrait, all three bars show again.
        RuntimeEnvironment.setQualifiers("+port")
        controller.configurationChange(main.resources.configuration)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), bars.map { main.findViewById<View>(it).visibility })
    }
}
