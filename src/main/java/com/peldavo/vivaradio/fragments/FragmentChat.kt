/*
 * Shows a live chat from the Firestore "Chat" collection and lets a signed-in user post to it.
 * onResume attaches a snapshot listener for the newest page, and scrolling to the top uses
 * PagListener with the adapter's first document as a cursor to attach another listener for the
 * page before it. Every listener is kept in firestoreListener, and onPause removes them all and
 * empties the adapter, so each resume starts from the newest page again. A Facebook login is
 * exchanged for a Firebase sign-in, after which changeViewsLogin swaps the login button for the
 * text field and send button.
 */
package com.peldavo.vivaradio.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.peldavo.vivaradio.adapters.ChatAdapter
import com.peldavo.vivaradio.adapters.PagListener
import com.peldavo.vivaradio.databinding.FragmentChatBinding
import com.peldavo.vivaradio.models.Chat
import java.util.Date

/**
 * Sala de chat de la pantalla de TV: los ultimos 20 mensajes de "Chat" por `timestamp`,
 * al llegar arriba se traen los 20 anteriores; con sesion iniciada se puede escribir.
 */
class FragmentChat : Fragment() {

    private var binding: FragmentChatBinding? = null

    private var adapter: ChatAdapter? = null

    /**
     * Receives the Facebook login result through the callback that registerLoginCallback attaches
     * to LoginManager.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * Holds one registration per loaded page (the newest page plus each older page), all removed
     * together in removeListeners.
     */
    private val firestoreListener = ArrayList<ListenerRegistration>()

    /**
     * Set when a message is sent, so the next snapshot scrolls to the end. It is cleared only
     * after that scroll happens on a non-empty list.
     */
    private var sendMessage = false

    /**
     * True from an older-page request until that page's first snapshot or error. While it is true,
     * PagListener does not request another page.
     */
    private var isLoading = false

    private var isLastPage = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChatBinding.inflate(inflater, container, false)

        initChatCom()

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Starts over with the newest page. This pairs with onPause, which emptied the adapter and
        // dropped the old listeners, so messages are not duplicated.
        getsChats(true, null)
    }

    override fun onPause() {
        super.onPause()
        adapter?.removeChats()
        removeListeners()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun initChatCom() {
        val listMessage = ArrayList<Chat>()
        adapter = ChatAdapter(listMessage, requireActivity())
        val manager = LinearLayoutManager(requireContext())
        binding?.recyclerChat?.layoutManager = manager
        binding?.recyclerChat?.adapter = adapter
        binding?.recyclerChat?.addOnScrollListener(object : PagListener(manager) {
            override fun isLastPage(): Boolean {
                return this@FragmentChat.isLastPage
            }

            override fun isLoading(): Boolean {
                return this@FragmentChat.isLoading
            }

            override fun loadMoreItems() {
                // The oldest loaded document is the cursor for the page before it. If the list has
                // no document yet, nothing is requested and isLoading stays false.
                val first = adapter?.firstDoc
                if (first != null) {
                    this@FragmentChat.isLoading = true
                    getsChats(false, first)
                }
            }
        })

        binding?.fabChat?.setOnClickListener { initChatComSend() }

        registerLoginCallback()
        binding?.buttonLogin?.setOnClickListener {
            loginFacebook()
        }

        changeViewsLogin()
    }

    private fun initChatComSend() {
        val message = binding?.editChat?.text?.toString() ?: ""
        // Blank or whitespace-only text is not sent and the field keeps its text. A missing photo
        // or name is stored as an empty string.
        if (message.isNotBlank()) {
            val user = FirebaseAuth.getInstance().currentUser
            val chat = Chat()
            chat.foto = user?.photoUrl?.toString() ?: ""
            chat.nombre = user?.displayName ?: ""
            chat.mensaje = message
            // Uses the device clock in milliseconds. This is the field the queries order and page
            // by.
            chat.timestamp = Date().time
            binding?.editChat?.setText("")
            sendMessage(chat)
        }
    }

    private fun registerLoginCallback() {
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult?) {
                if (result != null) {
                    // Turns the Facebook access token into a Firebase credential. The sign-in
                    // itself happens in loginCredencial.
                    val cred = FacebookAuthProvider.getCredential(result.accessToken.token)
                    loginCredencial(cred)
                } else {
                    toast("Error")
                }
            }

            override fun onCancel() {
                toast("Se cancelo")
            }

            override fun onError(error: FacebookException) {
                Log.e("ErrorFacebook", "" + error)
                toast("Error")
            }
        })
    }

    private fun loginFacebook() {
        val list = ArrayList<String>()
        list.add("email")
        list.add("public_profile")
        // Asks for the email and public_profile permissions. The outcome arrives in the callback
        // registered by registerLoginCallback.
        LoginManager.getInstance().logInWithReadPermissions(requireActivity(), list)
    }

    private fun loginCredencial(cred: AuthCredential) {
        val auth = FirebaseAuth.getInstance()
        // On success, the views are switched to the signed-in state. On failure, the error is only
        // logged and shown as a toast.
        auth.signInWithCredential(cred)
            .addOnSuccessListener { result ->
                changeViewsLogin()
            }.addOnFailureListener { e ->
                Log.e("ErrorFirebaseAut", "" + e)
                toast("Error")
            }
    }

    private fun changeViewsLogin() {
        val user = FirebaseAuth.getInstance().currentUser
        if (user != null) {
            binding?.buttonLogin?.visibility = View.GONE
            binding?.editChat?.visibility = View.VISIBLE
            binding?.fabChat?.show()
        } else {
            binding?.buttonLogin?.visibility = View.VISIBLE
            binding?.editChat?.visibility = View.GONE
            binding?.fabChat?.hide()
        }
    }

    private fun sendMessage(chat: Chat) {
        sendMessage = true
        // The write is not awaited. The new message reaches the list through the newest page's
        // snapshot listener, and the sendMessage flag makes that update scroll to the bottom.
        FirebaseFirestore.getInstance().collection("Chat").add(chat)
    }

    private fun getsChats(isPrimero: Boolean, ultChat: DocumentSnapshot?) {
        // The first page is the last 20 documents by ascending timestamp, which means the newest
        // 20 in chronological order. An older page ends just before the cursor. For example, if
        // timestamps 21 to 40 are shown, the cursor is 21 and the query returns 1 to 20.
        val query = if (isPrimero) {
            FirebaseFirestore.getInstance().collection("Chat")
                .orderBy("timestamp", Query.Direction.ASCENDING)
                .limitToLast(20)
        } else {
            FirebaseFirestore.getInstance().collection("Chat")
                .orderBy("timestamp", Query.Direction.ASCENDING)
                .endBefore(ultChat)
                .limitToLast(20)
        }

        val listener = query.addSnapshotListener { snapshotD, e ->
            if (e != null) {
                Log.e("ErrorChatListener", "" + e.toString())
                // On an error the loading flag is released, so scrolling to the top can request
                // the page again.
                isLoading = false
                return@addSnapshotListener
            }

            if (snapshotD != null) {
                isLoading = false
                repeat(snapshotD.getDocumentChanges().size) {
                    val change = snapshotD.getDocumentChanges().get(it)
                    // Only additions are applied; modified or removed documents are ignored. The
                    // document is kept on the Chat so it can later serve as a pagination cursor.
                    if (change.type == DocumentChange.Type.ADDED) {
                        val chat = change.document.toObject(Chat::class.java)
                        chat.doc = change.document
                        adapter?.addMensaje(chat, change.newIndex, isPrimero)
                    }
                }
                adapter?.let { adapter ->
                    if (isPrimero || sendMessage) {
                        if (adapter.itemCount > 0) {
                            binding?.recyclerChat?.scrollToPosition(adapter.itemCount - 1)
                            sendMessage = false
                        }
                    }
                }
            }
        }

        firestoreListener.add(listener)
    }

    private fun removeListeners() {
        // Detaches every stored registration and then empties the list, so the next resume starts
        // with none.
        repeat(firestoreListener.size) {
            firestoreListener.get(it).remove()
        }
        firestoreListener.clear()
    }

    private fun toast(message: String) {
        // context is null once the fragment is detached, and then no toast is shown.
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }
}
