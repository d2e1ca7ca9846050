/*
 * Plays a stream URL with ExoPlayer, while a daemon thread opens a second HTTP connection to the
 * same URL just to read the ICY title blocks. Status strings, the audio session id and parsed
 * titles all go out through the static calls on Tools. player and streamUrl together mark what is
 * loaded: play sets both, and stop clears both and releases the player. Every play or resume
 * replaces the reader, so only the current reader can reach listeners.
 */
package com.peldavo.vivaradio.services

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.peldavo.vivaradio.services.metadata.Metadata
import com.peldavo.vivaradio.utilities.Log
import com.peldavo.vivaradio.utilities.Tools
import java.io.BufferedInputStream
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Servicio (ligado) que reproduce el stream de la radio con ExoPlayer y lee, en un hilo aparte,
 * los metadatos ICY del stream ("StreamTitle='Artista - Canción';"). Todo lo que cuenta a los
 * oyentes de Tools (estado, sesión de audio, metadatos) llega en el hilo principal.
 */
class RadioService : Service() {

    inner class LocalBinder : Binder() {
        fun getService(): RadioService = this@RadioService
    }

    private val binder = LocalBinder()
    private val mainHandler = Handler(Looper.getMainLooper())

    private var player: SimpleExoPlayer? = null
    private var streamUrl: String? = null
    /**
     * The one reader whose titles may reach listeners; deliverMetadata compares against it by
     * identity.
     */
    private var metadataReader: IcyMetadataReader? = null

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        // Releases the player and cancels the reader before the service goes away, and emits
        // STOPPED if a player existed.
        stop()
        super.onDestroy()
    }

    /** Verdadero mientras se pide reproducir (playWhenReady), haya o no decodificador. */
    fun isPlaying(): Boolean = player?.playWhenReady == true

    /** La URL que reproduce (o la última pausada); null si no hay ninguna. */
    fun getStreamUrl(): String? = streamUrl

    /** Empieza `url` desde el principio (para un directo: lo que suena ahora). */
    fun play(url: String?) {
        // A null or blank URL is ignored, leaving whatever is loaded untouched.
        if (url.isNullOrBlank()) return
        stopMetadataReader()
        // The old reader is cancelled first. An existing player is reused with a new media item;
        // otherwise createPlayer builds one and stores it in the field.
        val exoPlayer = player ?: createPlayer()
        streamUrl = url
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        // LOADING goes out at once; the player listener sends PLAYING once the state reaches
        // READY.
        Tools.onEvent(STATUS_LOADING)
        startMetadataReader(url)
    }

    fun pause() {
        val exoPlayer = player ?: return
        exoPlayer.playWhenReady = false
        stopMetadataReader()
        Tools.onEvent(STATUS_PAUSED)
    }

    /** Reproduce o pausa `url`; otra URL que la cargada se empieza. */
    fun playOrPause(url: String?) {
        // A player already holding this URL toggles between play and pause. Any other URL, or no
        // URL loaded, starts fresh: after stop, streamUrl is null, so playOrPause(x) calls
        // play(x).
        if (player != null && url == streamUrl) {
            if (isPlaying()) pause() else resume()
        } else {
            play(url)
        }
    }

    /** Sigue con `url` si es la cargada; si hay otra o ninguna, empieza `url`. */
    fun playResume(url: String?) {
        // Unlike playOrPause, a loaded URL that is already playing is left alone, so repeated
        // calls never pause it.
        if (player != null && url == streamUrl) {
            if (!isPlaying()) resume()
        } else {
            play(url)
        }
    }

    fun stop() {
        stopMetadataReader()
        val exoPlayer = player
        // The fields are cleared before release, so later calls see no player and go through play.
        player = null
        streamUrl = null
        if (exoPlayer != null) {
            exoPlayer.playWhenReady = false
            exoPlayer.stop()
            exoPlayer.release()
            Tools.onEvent(STATUS_STOPPED)
        }
    }

    private fun resume() {
        val exoPlayer = player
        val url = streamUrl
        // With no player or no URL there is nothing to resume, so play decides what happens; a
        // null URL stops at play's blank check.
        if (exoPlayer == null || url == null) {
            play(url)
            return
        }
        // An idle or ended player has nothing prepared, so the item is set and prepared again
        // before playback starts.
        if (exoPlayer.playbackState == Player.STATE_IDLE || exoPlayer.playbackState == Player.STATE_ENDED) {
            exoPlayer.setMediaItem(MediaItem.fromUri(url))
            exoPlayer.prepare()
        }
        exoPlayer.playWhenReady = true
        // If the player is already buffered it reports PLAYING now; otherwise it reports LOADING,
        // and the listener follows with PLAYING at READY.
        Tools.onEvent(if (exoPlayer.playbackState == Player.STATE_READY) STATUS_PLAYING else STATUS_LOADING)
        startMetadataReader(url)
    }

    private fun createPlayer(): SimpleExoPlayer {
        val exoPlayer = SimpleExoPlayer.Builder(this).build()
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_BUFFERING -> Tools.onEvent(STATUS_LOADING)
                    Player.STATE_READY ->
                        Tools.onEvent(if (exoPlayer.playWhenReady) STATUS_PLAYING else STATUS_PAUSED)
                    Player.STATE_ENDED -> Tools.onEvent(STATUS_STOPPED)
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                Log.e(TAG, "Error del reproductor: ${error.message}")
                Tools.onEvent(STATUS_ERROR)
            }

            override fun onAudioSessionIdChanged(audioSessionId: Int) {
                Tools.onAudioSessionId(audioSessionId)
            }
        })
        player = exoPlayer
        Tools.onAudioSessionId(exoPlayer.audioSessionId)
        return exoPlayer
    }

    private fun startMetadataReader(url: String) {
        stopMetadataReader()
        val reader = IcyMetadataReader(url)
        metadataReader = reader
        reader.start()
    }

    private fun stopMetadataReader() {
        metadataReader?.cancel()
        metadataReader = null
    }

    private fun deliverMetadata(reader: IcyMetadataReader, meta: Metadata) {
        mainHandler.post {
            // Titles posted by a reader that has since been replaced or cancelled are dropped
            // here, for example one read just before pause ran.
            if (metadataReader === reader && reader.isActive) {
                Tools.onMetaDataReceived(meta, null)
            }
        }
    }

    /**
     * Lee los bloques de metadatos ICY de `url`: tras cada `icy-metaint` bytes de audio viene un
     * byte N y un bloque de N*16 bytes con "StreamTitle='...';".
     */
    private inner class IcyMetadataReader(private val url: String) : Thread("IcyMetadataReader") {

        @Volatile
        var isActive = true
            private set

        @Volatile
        private var connection: HttpURLConnection? = null

        init {
            isDaemon = true
        }

        fun cancel() {
            isActive = false
            interrupt()
            val conn = connection
            if (conn != null) {
                // interrupt does not wake a blocking socket read, so the connection is closed as
                // well. This happens on its own thread so that cancel never waits on network
                // teardown.
                Thread { runCatching { conn.disconnect() } }.start()
            }
        }

        override fun run() {
            try {
                readStream()
            } catch (e: IOException) {
                // After cancel, the closed connection makes the read fail; that exception is
                // expected and is not logged.
                if (isActive) Log.e(TAG, "Metadatos ICY: ${e.message}")
            } finally {
                connection?.disconnect()
                connection = null
            }
        }

        private fun readStream() {
            val conn = URL(url).openConnection() as HttpURLConnection
            connection = conn
            conn.setRequestProperty("Icy-MetaData", "1")
            conn.connectTimeout = TIMEOUT_MS
            conn.readTimeout = TIMEOUT_MS
            conn.instanceFollowRedirects = true
            conn.connect()
            val metaInt = conn.getHeaderField("icy-metaint")?.trim()?.toIntOrNull()
            // A missing, non-numeric or non-positive interval means the stream carries no
            // metadata, so the thread simply ends.
            if (!isActive || metaInt == null || metaInt <= 0) return
            val input = BufferedInputStream(conn.inputStream)
            input.use {
                while (isActive) {
                    // Audio bytes are discarded: with icy-metaint 16000, 16000 bytes are skipped
                    // before each length byte.
                    skipFully(input, metaInt.toLong())
                    val length = input.read()
                    if (length < 0) throw EOFException("Fin del stream")
                    if (length == 0) continue
                    // A length byte of 2 gives a 32-byte block; a length of 0 means no title in
                    // this interval.
                    val block = ByteArray(length * 16)
                    readFully(input, block)
                    val title = parseStreamTitle(block) ?: continue
                    // isActive is checked again because cancel may have come while the block was
                    // being read.
                    if (isActive) deliverMetadata(this, toMetadata(title))
                }
            }
        }
    }

    companion object {
        private const val TAG = "RadioService"

        private const val STATUS_LOADING = "PlaybackStatus_LOADING"
        private const val STATUS_PLAYING = "PlaybackStatus_PLAYING"
        private const val STATUS_PAUSED = "PlaybackStatus_PAUSED"
        private const val STATUS_STOPPED = "PlaybackStatus_STOPPED"
        private const val STATUS_ERROR = "PlaybackStatus_ERROR"

        private const val TIMEOUT_MS = 15000

        /**
         * The match is non-greedy, so the title ends at the first "';". DOT_MATCHES_ALL lets the
         * title span line breaks.
         */
        private val STREAM_TITLE = Regex("StreamTitle='(.*?)';", RegexOption.DOT_MATCHES_ALL)

        private fun skipFully(input: InputStream, count: Long) {
            var remaining = count
            while (remaining > 0) {
                // skip may return 0 before the end of the stream, so a single read tells a stall
                // from end of stream and still moves one byte on.
                val skipped = input.skip(remaining)
                if (skipped > 0) {
                    remaining -= skipped
                } else {
                    if (input.read() < 0) throw EOFException("Fin del stream")
                    remaining--
                }
            }
        }

        private fun readFully(input: InputStream, buffer: ByteArray) {
            var offset = 0
            while (offset < buffer.size) {
                // read may return fewer bytes than asked, so the loop continues until the block is
                // full; reaching end of stream throws.
                val read = input.read(buffer, offset, buffer.size - offset)
                if (read < 0) throw EOFException("Fin del stream")
                offset += read
            }
        }

        /** El StreamTitle del bloque, o null si no trae. */
        private fun parseStreamTitle(block: ByteArray): String? =
            STREAM_TITLE.find(String(block, Charsets.UTF_8).trimEnd('\u0000'))?.groupValues?.get(1)

        /** "Artista - Canción" en Metadata; sin " - ", todo es el artista; vacío, nada. */
        private fun toMetadata(title: String): Metadata {
            val clean = title.trim()
            if (clean.isEmpty()) return Metadata(null, null)
            // Splits at the first separator only: "A - B - C" gives artist "A" and song "B - C".
            // Each side is trimmed, and an empty side becomes null.
            val parts = clean.split(" - ", limit = 2)
            return if (parts.size == 2) {
                Metadata(parts[0].trim().ifEmpty { null }, parts[1].trim().ifEmpty { null })
            } else {
                Metadata(clean, null)
            }
        }
    }
}
