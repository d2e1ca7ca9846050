/*
 * Checks how the app starts. ActivitySplash loads radio 2 from AppHost's local server, colours its
 * background, starts MainActivity once with the radio as the RADIO_RE extra and finishes. Other
 * tests serve an edited copy of the data with an empty splash image, take the backend down, or
 * start MainActivity with no radio, and check the toast and that the screen finishes.
 */
package com.peldavo.vivaradio

import android.graphics.drawable.ColorDrawable
import com.peldavo.vivaradio.Remote.RadioModel
import com.peldavo.vivaradio.activities.ActivitySplash
import com.peldavo.vivaradio.activities.MainActivity
import com.peldavo.vivaradio.databinding.ActivitySplashBinding
import java.io.File
import java.net.URI
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.LocalServer

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After fun release() = AppHost.release()

    @Test fun splashLoadsRadio2AndOpensMainActivityWithIt() {
        // Referenced before the splash is built, so the server exists when the splash loads radio
        // 2.
        AppHost.server
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        AppHost.idleUntil { app.peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent from the queue, so the later peek sees only a
        // second start.
        val started = app.nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        val radio = started.getParcelableExtra<RadioModel>("RADIO_RE")!!
        assertEquals(2, radio.id)
        assertEquals("Viva Radio", radio.radio_nombre)
        assertTrue(radio.radio_url.startsWith(AppHost.server.baseUrl()))
        val background = ActivitySplashBinding.bind(splash.findViewById(R.id.RelativeLayout1)).RelativeLayout1.background
        // The background colour is parsed from the radio's radio_splash_color.
        assertEquals(android.graphics.Color.parseColor(radio.radio_splash_color), (background as ColorDrawable).color)
        assertTrue(splash.isFinishing)
        // the splash image's load reports its start and its end: MainActivity opens once
        val later = System.currentTimeMillis() + 4000
        // Four seconds of wall time let any second start happen before the queue is checked again.
        AppHost.idleUntil { System.currentTimeMillis() > later }
        assertEquals(null, app.peekNextStartedActivity())
    }

    @Test fun splashWithoutImageOpensMainActivity() {
        // The data is copied to a temporary folder, so editing it leaves the checked-in files
        // untouched.
        val data = Files.createTempDirectory("data").toFile()
        File("stubs/server/data").copyRecursively(data, true)
        // Replaces the quoted splash file name in radio 2's JSON with an empty string.
        File(data, "radio-app/2.json").apply { writeText(readText().replace("\"splash.png\"", "\"\"")) }
        AppHost.backendDown {
            // With AppHost's backend down, a LocalServer on the same port serves the edited copy;
            // finally stops it even when an assertion fails.
            val server = LocalServer.start(URI(AppHost.server.baseUrl()).port, data.toPath())
            try {
                Robolectric.buildActivity(ActivitySplash::class.java).setup()
                val app = shadowOf(RuntimeEnvironment.getApplication())
                AppHost.idleUntil { app.peekNextStartedActivity() != null }
                assertEquals("", app.nextStartedActivity.getParcelableExtra<RadioModel>("RADIO_RE")!!.radio_splash)
            } finally { server.stop() }
        }
    }

    /**
     * With no backend the splash shows a toast, finishes and starts nothing.
     */
    @Test fun splashWithBackendUnreachableToastsAndFinishes() = AppHost.backendDown {
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        AppHost.idleUntil { splash.isFinishing }
        assertEquals("No se pudo cargar la radio", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }

    @Test fun mainActivityWithoutRadioToastsAndFinishes() {
        // Built with create() and no intent, so no radio is passed; the toast and finishing both
        // happen during creation.
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        assertEquals("Error en la radio", ShadowToast.getTextOfLatestToast())
        assertTrue(main.isFinishing)
    }
}
