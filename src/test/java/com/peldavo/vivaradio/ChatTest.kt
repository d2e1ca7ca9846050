/*
 * Robolectric tests of the chat panel and the listener counter on the main screen, using the same
 * Firestore and Firebase Auth instances the app uses. Each test builds MainActivity through
 * AppHost and seeds or reads the Chat collection or the Contador document directly. It then polls
 * the main looper until the screen matches before asserting. stored reads the whole collection in
 * timestamp order, and shown binds every adapter position, so the checks also cover rows that are
 * off screen.
 */
package com.peldavo.vivaradio

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.peldavo.vivaradio.activities.MainActivity
import com.peldavo.vivaradio.models.Chat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * Stops and unbinds the radio after each test.
     */
    @After fun release() = AppHost.release()

    private val store get() = FirebaseFirestore.getInstance()
    /**
     * Returns every stored message oldest first, the same order the list shows.
     */
    private fun stored() = store.collection("Chat").orderBy("timestamp", Query.Direction.ASCENDING).get().result.documents

    /** Opens the chat with the chat icon of the main screen. */
    private fun openChat(main: MainActivity): RecyclerView {
        main.supportFragmentManager.findFragmentById(R.id.containerRadioMain)!!.requireView().findViewById<View>(R.id.imageChat).performClick()
        return main.findViewById(R.id.recyclerChat)
    }

    /** The messages the chat list shows, each bound by the list's adapter. */
    private fun shown(list: RecyclerView): List<String> {
        val adapter = list.adapter!!
        // Binds a new holder for each position instead of reading child views, since only
        // on-screen rows have children.
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            @Suppress("UNCHECKED_CAST") (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(R.id.textChat).text.toString()
        }
    }

    @Test fun chatShowsLast20InTimeOrderAndScrollingToTopAddsTheOnesBefore() {
        val before = stored()
        // The base is above both the current time and the newest stored message, so the 25 new
        // messages are the newest. For example, newest at 1000 and now at 900 gives base 1001 and
        // timestamps 1002 to 1026.
        val base = maxOf(System.currentTimeMillis(), before.lastOrNull()?.getLong("timestamp") ?: 0L) + 1
        for (i in 1..25) store.collection("Chat").add(Chat().apply { nombre = "Oyente $i"; mensaje = "m$i"; timestamp = base + i })
        val main = AppHost.launchMain(AppHost.radio(2)).get()
        val list = openChat(main)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.constraintChatMain).visibility)
        // The first page is the newest 20 of the 25 new messages, m6 to m25, shown oldest first.
        AppHost.idleUntil { list.adapter!!.itemCount == 20 && list.childCount > 0 }
        assertEquals((6..25).map { "m$it" }, shown(list))

        // Reaching position 0 makes the list request the page of older messages.
        list.scrollToPosition(0)
        AppHost.idleUntil { list.adapter!!.itemCount > 20 }
        // The older page holds up to 20: m1 to m5 plus up to 15 earlier messages. For example, 40
        // earlier messages gives 20 + min(20, 45) = 40 items.
        assertEquals(20 + minOf(20, before.size + 5), list.adapter!!.itemCount)
        // The older messages come first: the last 15 earlier ones, then m1 to m25.
        assertEquals(before.takeLast(15).map { it.get("mensaje") } + (1..25).map { "m$it" }, shown(list))
    }

    @Test fun loginShowsTheInputAndSendingAddsTheMessageButNotAnEmptyOne() {
        // The test starts with no user signed in.
        signOut()
        val main = AppHost.launchMain(AppHost.radio(2)).get()
        val list = openChat(main)
        val login = main.findViewById<View>(R.id.buttonLogin)
        val input = main.findViewById<EditText>(R.id.editChat)
        // While signed out, the login button is shown and the input is hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(login.visibility, input.visibility))
        login.performClick()
        AppHost.idleUntil { input.visibility == View.VISIBLE }
        assertEquals(View.GONE, login.visibility)

        // Waits for the first page: 20 messages, or all of them if fewer are stored.
        AppHost.idleUntil { list.adapter!!.itemCount == minOf(20, stored().size) }
        val count = stored().size
        val shownBefore = shown(list)
        val send = main.findViewById<View>(R.id.fabChat)
        // Sending with an empty input must add nothing: after 200 ms of looper time, both the
        // stored count and the shown list are unchanged.
        send.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(count, stored().size)
        assertEquals(shownBefore, shown(list))

        input.setText("Hola VivaRadio")
        send.performClick()
        // The sent text must end the list, the input must be cleared, and exactly one document
        // must be added under the signed-in user's display name.
        AppHost.idleUntil { shown(list).lastOrNull() == "Hola VivaRadio" }
        assertEquals("", input.text.toString())
        assertEquals(count + 1, stored().size)
        val sent = stored().last()
        assertEquals(listOf("Hola VivaRadio", FirebaseAuth.getInstance().currentUser!!.displayName), listOf(sent.get("mensaje"), sent.get("nombre")))
    }

    @Test fun counterGoesUpOnResumeDownOnPauseAndIsShown() {
        val counter = store.collection("Contador").document("contador")
        // Writes vistas inside a transaction so each check starts from a known count.
        val setCounter = { n: Long -> store.runTransaction { it.set(counter, mapOf("vistas" to n)) } }
        val vistas = { counter.get().result.getLong("vistas") }
        setCounter(0L)
        val controller = AppHost.launchMain(AppHost.radio(2))
        val text = controller.get().findViewById<TextView>(R.id.textConectadoChat)
        AppHost.idleUntil { text.text.isNotEmpty() }
        // With one listener after resume, the counter goes from 0 to 1 and the singular label is
        // shown.
        assertEquals("1 Conetado", text.text.toString())
        assertEquals(1L, vistas())
        // Pausing takes that one listener off again.
        controller.pause()
        assertEquals(0L, vistas())
        setCounter(4L) // others came in meanwhile
        controller.resume()
        AppHost.idleUntil { text.text.toString() != "1 Conetado" }
        // Resuming adds one to the 4 now stored, which gives 5 and the plural label.
        assertEquals("5 Conectados", text.text.toString())
        assertEquals(5L, vistas())
    }

    /** The Firebase Auth stand-in keeps its user for the process: this test starts signed out. */
    private fun signOut() {
        // Sets the instance's currentUser field to null through reflection, which ignores the
        // field's visibility.
        FirebaseAuth::class.java.getDeclaredField("currentUser").apply { isAccessible = true }.set(FirebaseAuth.getInstance(), null)
    }
}
