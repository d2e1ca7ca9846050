package com.peldavo.vivaradio

import android.graphics.drawable.ColorDrawable
import com.peldavo.vivaradio.Remote.RadioModel
import com.peldavo.vivaradio.activities.ActivitySplash
import com.peldavo.vivaradio.activities.MainActivity
import com.peldavo.vivaradio.databinding.ActivitySplashBinding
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

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After fun release() = AppHost.release()

    @Test fun splashLoadsRadio2AndOpensMainActivityWithIt() {
        AppHost.server
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        AppHost.idleUntil { app.peekNextStartedActivity() != null }
        val started = app.nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        val radio = started.getParcelableExtra<RadioModel>("RADIO_RE")!!
        assertEquals(2, radio.id)
        assertEquals("Viva Radio", radio.radio_nombre)
        assertTrue(radio.radio_url.startsWith(AppHost.server.baseUrl()))
        val background = ActivitySplashBinding.bind(splash.findViewById(R.id.RelativeLayout1)).RelativeLayout1.background
        assertEquals(android.graphics.Color.parseColor(radio.radio_splash_color), (background as ColorDrawable).color)
        assertTrue(splash.isFinishing)
    }

    @Test fun splashWithBackendUnreachableToastsAndFinishes() = AppHost.backendDown {
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        AppHost.idleUntil { splash.isFinishing }
        assertEquals("No se pudo cargar la radio", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }

    @Test fun mainActivityWithoutRadioToastsAndFinishes() {
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        assertEquals("Error en la radio", ShadowToast.getTextOfLatestToast())
        assertTrue(main.isFinishing)
    }
}
