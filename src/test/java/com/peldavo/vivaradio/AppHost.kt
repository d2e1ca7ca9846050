package com.peldavo.vivaradio

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.peldavo.vivaradio.Remote.RadioModel
import com.peldavo.vivaradio.Remote.RetrofitSingleton
import com.peldavo.vivaradio.activities.MainActivity
import com.peldavo.vivaradio.services.RadioManager
import com.peldavo.vivaradio.services.RadioService
import java.net.URI
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.LocalServer

/** What the host does here for the app: the local backend, the bound radio service, and waiting on the main looper. */
object AppHost {
    private var running: LocalServer? = null
    /**
     * The server starts lazily on a free port. The properties point the app's API and YouTube base
     * URLs at it, so it must be touched before any request.
     */
    val server: LocalServer
        get() = running ?: LocalServer.start(0).also {
            running = it
            System.setProperty("vivaradio.api.url", it.baseUrl() + "api/")
            System.setProperty("vivaradio.youtube.url", it.baseUrl())
        }

    /** Runs [block] with the backend unreachable, then serves again on the same port. */
    fun backendDown(block: () -> Unit) {
        val port = URI(server.baseUrl()).port
        server.stop()
        // Restarts on the same port, so URLs already given to the app stay valid.
        try { block() } finally { running = LocalServer.start(port) }
    }

    fun radio(id: Int): RadioModel {
        // Touched first so the backend is up and its properties are set before the request.
        server
        return runBlocking { RetrofitSingleton.request.getRadio(id) }
    }

    /** Robolectric does not create bound services: hand the app's own RadioService to bindService. */
    fun hostRadioService(): RadioService {
        val service = Robolectric.buildService(RadioService::class.java).create().get()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RadioService::class.java), service.onBind(null))
        return service
    }

    fun launchMain(radio: RadioModel): ActivityController<MainActivity> {
        // The binding is registered before setup runs the activity's lifecycle.
        hostRadioService()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("RADIO_RE", radio)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /** Runs the main looper until [done] holds, while background work (network, service threads) goes on. */
    fun idleUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Advances the looper clock as well as sleeping, so delayed main-thread posts run
            // while background threads get real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    fun release() {
        RadioManager.with().stopServices()
        RadioManager.with().unbind(RuntimeEnvironment.getApplication())
    }
}
