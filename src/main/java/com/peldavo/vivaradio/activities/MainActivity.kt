/*
 * Runs the player screen for one radio station. It reads a RadioModel from the launching intent,
 * picks single-stream or multi-station mode, and controls playback through RadioManager, while
 * player events from Tools update titles, artwork and buttons. Taps in the drawer, the bottom bar
 * and MenuDialog either swap fragments in fragment_container, show or hide the NewRadioFragment
 * container, or stop the service and open another activity. The main shared state is urlToPlay,
 * pos and podcast: every play call passes urlToPlay, pos indexes multiradio, and a non-null
 * podcast blocks metadata updates until regresarLive runs. onResume and onPause work as a pair for
 * the program observers, the Firestore chat and counter listeners, and the viewer-count increment
 * and decrement, so each resume must be followed by a pause.
 */
package com.peldavo.vivaradio.activities

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.airbnb.lottie.LottieAnimationView
import com.balysv.materialripple.MaterialRippleLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.cleveroad.audiovisualization.AudioVisualization
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar
import com.labo.kaji.relativepopupwindow.RelativePopupWindow
import com.makeramen.roundedimageview.RoundedImageView
import com.peldavo.vivaradio.CustomTypefaceSpan
import com.peldavo.vivaradio.R
import com.peldavo.vivaradio.Remote.RadioModel
import com.peldavo.vivaradio.adapters.ChatAdapter
import com.peldavo.vivaradio.adapters.MultiradioAdapter
import com.peldavo.vivaradio.dialogs.MenuDialog
import com.peldavo.vivaradio.fragments.FragmentWeb
import com.peldavo.vivaradio.models.Chat
import com.peldavo.vivaradio.new_radio.NewRadioFragment
import com.peldavo.vivaradio.noticias.NoticiaFragment
import com.peldavo.vivaradio.podcast.PodcastFragment
import com.peldavo.vivaradio.podcast.PodcastModel
import com.peldavo.vivaradio.programa.ProgramaAllFragment
import com.peldavo.vivaradio.programa.ProgramaModel
import com.peldavo.vivaradio.programa.ProgramaViewModel
import com.peldavo.vivaradio.services.RadioManager
import com.peldavo.vivaradio.services.metadata.Metadata
import com.peldavo.vivaradio.utilities.SharedPref
import com.peldavo.vivaradio.utilities.SleepTimeReceiver
import com.peldavo.vivaradio.utilities.Tools
import com.peldavo.vivaradio.videos.VideosActivity
import com.warkiz.widget.IndicatorSeekBar

import eu.gsottbauer.equalizerview.EqualizerView

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.StringTokenizer
import java.util.concurrent.TimeUnit

/**
 * Apart from drawer selection, the activity takes player callbacks (status, metadata, audio
 * session) and menu-dialog actions through its two other interfaces. Each action goes to the same
 * change* methods that the bars use, so a screen looks the same whichever control opened it.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, Tools.EventListener,
    MenuDialog.OnMenuListener {

    private var toolbar: Toolbar? = null
    /**
     * Starts as "none" and keeps that value only when the model has no stations and an empty
     * radio_url. play, playResume and playOrPause all pass whatever it holds to RadioManager, and
     * updateButtons compares it with the URL the service is streaming.
     */
    private var urlToPlay: String? = "none"
    var drawer: DrawerLayout? = null
    private var audioVisualization: AudioVisualization? = null
    private var shouldOpenFragment = false
    private var actionBarDrawerToggle: ActionBarDrawerToggle? = null
    private var drawerLayout: DrawerLayout? = null
    private var navigationView: NavigationView? = null
    private var navigationMenu: NavigationView? = null
    private var bottomNavigationView: BottomNavigationView? = null
    var sharedPref: SharedPref? = null
    private var viewPagerMultiradio: ViewPager2? = null
    private var adapterMulti: MultiradioAdapter? = null
    private var imagePrev: ImageButton? = null
    private var imageNext: ImageButton? = null
    private var imagePrevMini: ImageView? = null
    private var imageNextMini: ImageView? = null
    private var coordinatorSingleRadio: CoordinatorLayout? = null
    /**
     * Index of the current station in radioModel.multiradio. The pager callback, nextRadio and
     * prevRadio write it. resetRadio, metadata handling, changeImagesMulti and regresarLive read
     * it, so it must stay below multiradio.size whenever stations exist.
     */
    private var pos = 0
    /**
     * The ViewModel is created on first access through ViewModelLazy, using producers built from
     * this activity. onResume asks it for programs, and initObservers listens to its progs, errorP
     * and loading data.
     */
    private val viewModel: ProgramaViewModel by ViewModelLazy(
        ProgramaViewModel::class,
        ViewModelStoreProducer(this),
        DefaultViewModelFactoryProducer(this)
    )
    private var imageTimer: ImageButton? = null
    private var bottomSheetBehaviorChat: BottomSheetBehavior<*>? = null
    private var layoutFacebook: MaterialRippleLayout? = null
    private var layoutWhatsapp: MaterialRippleLayout? = null
    private var layoutInsta: MaterialRippleLayout? = null
    private var layoutYoutube: MaterialRippleLayout? = null
    private var layoutWeb: MaterialRippleLayout? = null
    private var layoutTv: MaterialRippleLayout? = null
    private var lottieFacebook: LottieAnimationView? = null
    private var lottieWhatsapp: LottieAnimationView? = null
    private var lottieInstagram: LottieAnimationView? = null
    private var lottieWeb: LottieAnimationView? = null
    private var lottieYoutube: LottieAnimationView? = null
    private var lottieTv: LottieAnimationView? = null
    private var cardChat: CardView? = null
    private var imageVolumen: ImageButton? = null
    private var linearLayoutTools: LinearLayout? = null
    private var isChat: Boolean = false
    private var playPause: RoundedImageView? = null
    private var fabPlayPause: ImageView? = null
    var isRadio: Boolean = true
    private var equalizerView: EqualizerView? = null
    private var imageArt: ImageView? = null
    private var imageFondoBottom: ImageView? = null
    /**
     * Shared handler that drives the sleep-timer countdown. Closing the countdown dialog removes
     * all callbacks and messages queued on it, so anything else posted here would be dropped too.
     */
    var handler: Handler = Handler()
    private var isFullScreen: Boolean = false
    private var imageArrowUp: RoundedImageView? = null
    var imageBottom: RoundedImageView? = null
    private var relativeRadio: RelativeLayout? = null
    private var textCancion: TextView? = null
    private var textArtista: TextView? = null
    private var textCancionFull: TextView? = null
    private var textArtistaFull: TextView? = null
    /**
     * onCreate overwrites this with the intent extra. If that is null, the activity finishes
     * before any other method runs, which is why later code unwraps it with !!.
     */
    private var radioModel: RadioModel? = RadioModel()

    /**
     * Background image loaded by changeFondo: drawFondo for still images and gifFondo for GIFs. It
     * is kept so updateMediaInfoFromBackground can restore it when metadata arrives without a
     * cover bitmap. isGif picks which of the two is used.
     */
    private var drawFondo: Drawable? = null
    private var gifFondo: GifDrawable? = null

    private var isGif: Boolean = false
    /**
     * True while the latest metadata included a cover bitmap. changeFondo's Glide callbacks check
     * it, so a background that finishes loading late does not cover the song art.
     */
    private var existFondo: Boolean = false
    private var fondoRadio: RelativeLayout? = null
    private var isTv: Boolean = false
    var isFirst = true
    private var isPIP: Boolean = false

    private var appBarLayout: AppBarLayout? = null
    private var isCollapsed: Boolean = false
    private var coordinatorNewRadio: CoordinatorLayout? = null

    @JvmField
    var radioManager: RadioManager? = null

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var constraintChatMain: ConstraintLayout? = null
    var adapter: ChatAdapter? = null

    private var editChat: EditText? = null
    private var recyclerChat: RecyclerView? = null
    private var fabChat: FloatingActionButton? = null
    private var buttonLogin: Button? = null
    /**
     * Created once per activity. onActivityResult passes every result to it, which is how the
     * login screen's outcome reaches the callback registered in loginFacebook.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * Set by sendMessage so the next chat snapshot scrolls to the newest message. getsChats clears
     * it after scrolling, but only when the adapter has at least one item.
     */
    private var sendMessage: Boolean = false
    /**
     * Holds every snapshot listener created by getsChats, including those for older pages.
     * removeListeners in onPause detaches each one and empties the list, so a later resume starts
     * with no listeners.
     */
    private val firestoreListener = ArrayList<ListenerRegistration>()
    private var lisContador: ListenerRegistration? = null
    private var textVistas: TextView? = null
    private var constraintRegresar: ConstraintLayout? = null

    /**
     * The web fragments are built once in onCreate from the model's URLs. The navigation methods
     * reuse the same instances each time they swap them into fragment_container.
     */
    private var fragmentWeb: FragmentWeb? = null
    private var fragmentWebInit: FragmentWeb? = null
    private var fragmentWebVideo: FragmentWeb? = null
    private var fragmentWebNoticias: FragmentWeb? = null
    private var fragmentWebProgram: FragmentWeb? = null
    private var fragmentWebMess: FragmentWeb? = null

    var tools: Tools? = null

    var newRadio: NewRadioFragment? = null

    /**
     * Non-null while a podcast is playing. updateMediaInfoFromBackground then ignores stream
     * metadata, and regresarLive sets it back to null.
     */
    private var podcast: PodcastModel? = null

    /**
     * Public paging state for the chat list. getsChats sets isLoading back to false on every
     * snapshot it receives.
     */
    var isLoading = false
    var isLastPage = false

    companion object {
        private val REQUEST_CODE = 1
        private val PERMISSION = 12
        private val COLLAPSING_TOOLBAR = 0
        /**
         * Stored in the companion object, so every instance shares it and it outlives activity
         * recreation within the process. onCreate sets it on a fresh start, and
         * onSaveInstanceState also writes it to the bundle under SELECTED_TAG.
         */
        private var selectedIndex: Int = 0
        private val SELECTED_TAG = "selected_index"
        private val COLLAPSING_TOOLBAR_FRAGMENT_TAG = "collapsing_toolbar"

        /**
         * Intent extra key under which the launching screen passes the RadioModel. VideosActivity
         * and TvActivity define their own key for the same model.
         */
        const val RADIO_REMOTE = "RADIO_RE"
        var FRAGMENT_DATA = "transaction_data"
        var FRAGMENT_CLASS = "transation_target"
    }

    /**
     * Unwraps the nullable id with !! and forwards it to the Int overload, whose body is empty. A
     * null id throws NullPointerException at the unwrap.
     */
    override fun onAudioSessionId(sessionId: Int?) {
        onAudioSessionId(sessionId!!)
    }

    fun onAudioSessionId(sessionId: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // SharedPref is created first because the timer button, the volume popup and the picker
        // colours read it later.
        sharedPref = SharedPref(this)
        sharedPref!!.setCheckSleepTime()

        tools = Tools(this)

        // With no RadioModel extra, the screen shows a toast and finishes, returning before any
        // view is looked up.
        radioModel = intent.getParcelableExtra(RADIO_REMOTE)

        if (radioModel == null) {
            Toast.makeText(this, "Error en la radio", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        coordinatorNewRadio = findViewById(R.id.containerRadioMain)
        constraintChatMain = findViewById(R.id.constraintChatMain)
        constraintChatMain?.setVisibility(View.GONE)
        coordinatorSingleRadio = findViewById(R.id.coordinatoSingleRadio)

        viewPagerMultiradio = findViewById(R.id.viewpagerMultiradio)
        val listMultiradio = radioModel!!.multiradio
        // Image loader passed to MultiradioAdapter. It adds each station's image path to the asset
        // server prefix and loads it into the given view with Glide.
        val imageLoader: (String, ImageView) -> Unit = { url, img ->
            Glide.with(this)
                .load("https://assets.example/server/public/$url")
                .into(img)
        }
        adapterMulti = MultiradioAdapter(listMultiradio, image = imageLoader)
        viewPagerMultiradio?.adapter = adapterMulti

        // Selecting a page stores its index and restarts playback on that station through
        // resetRadio. That method pauses, swaps urlToPlay and plays again.
        viewPagerMultiradio?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pos = position
                resetRadio(position)
            }
        })

        imageNext = findViewById(R.id.image_next)
        imagePrev = findViewById(R.id.image_prev)
        imageNextMini = findViewById(R.id.image_next_mini)
        imagePrevMini = findViewById(R.id.image_prev_mini)
        // The large and mini arrows both step through stations with wrap-around. changeMultiradio
        // shows them and changeSingleRadio hides them.
        imageNext?.setOnClickListener {
            nextRadio()
        }
        imagePrev?.setOnClickListener {
            prevRadio()
        }
        imageNextMini?.setOnClickListener {
            nextRadio()
        }
        imagePrevMini?.setOnClickListener {
            prevRadio()
        }
        // The return-to-live bar is made visible by playPodcast and hidden again by regresarLive.
        constraintRegresar = findViewById(R.id.constraintRegresar)
        constraintRegresar?.setOnClickListener {
            regresarLive()
        }

        drawer = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.nav_view)
        navigationView?.setNavigationItemSelectedListener(this)
        appBarLayout = findViewById(R.id.appBarMain)
        toolbar = findViewById(R.id.toolbar)
        toolbar?.title = getString(R.string.app_name)
        toolbar?.setTitleTextColor(this.getColor(R.color.black))
        setSupportActionBar(toolbar)
        fondoRadio = findViewById(R.id.relative_radio)
        // The navigation click handler is empty, so tapping the toolbar's navigation icon does
        // nothing here.
        toolbar?.setNavigationOnClickListener { view -> }
        fabPlayPause = findViewById(R.id.btn_play_pause)
        equalizerView = findViewById(R.id.equalizer)
        imageArt = findViewById(R.id.albumArt)
        imageFondoBottom = findViewById(R.id.imageBottomFondoMain)
        playPause = findViewById(R.id.image_play_radio)
        linearLayoutTools = findViewById(R.id.linear_bottom_radio)
        imageArrowUp = findViewById(R.id.image_arrowtop_radio)
        imageBottom = findViewById(R.id.image_bottom_radio)
        textArtista = findViewById(R.id.text_artista_radio)
        textCancion = findViewById(R.id.text_cancion_radio)
        textArtistaFull = findViewById(R.id.now_playing)
        textCancionFull = findViewById(R.id.now_playing_title)
        imageTimer = findViewById(R.id.img_timer)
        imageVolumen = findViewById(R.id.img_volume)
        layoutFacebook = findViewById(R.id.layout_facebook)
        layoutWhatsapp = findViewById(R.id.layout_whatsapp)
        layoutInsta = findViewById(R.id.layout_instagram)
        layoutYoutube = findViewById(R.id.layout_youtube)
        layoutWeb = findViewById(R.id.layout_website)

        layoutTv = findViewById(R.id.layout_tv)

        relativeRadio = findViewById(R.id.relativeRadioMain)
        // The player bottom sheet starts collapsed, with its tool row visible below the mini
        // player.
        bottomSheetBehavior = BottomSheetBehavior.from(relativeRadio!!)
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        linearLayoutTools?.setVisibility(View.VISIBLE)

        // A hidden state is pushed straight back to collapsed, so the player can never be swiped
        // off screen. The tool row is hidden only while the sheet is expanded and reappears as
        // soon as dragging starts or the sheet collapses.
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback(){
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Log.e("STATUS", ""+newState)
                if(newState == BottomSheetBehavior.STATE_DRAGGING){
                    linearLayoutTools?.setVisibility(View.VISIBLE)
                }
                if(newState == BottomSheetBehavior.STATE_COLLAPSED){
                    linearLayoutTools?.setVisibility(View.VISIBLE)
                }
                if(newState == BottomSheetBehavior.STATE_HIDDEN){
                    bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                }
                if(newState == BottomSheetBehavior.STATE_EXPANDED){
                    linearLayoutTools?.setVisibility(View.GONE)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

        })

        cardChat = findViewById(R.id.cardChat)
        // The chat sheet starts hidden, with its container gone. changeChat expands it on request.
        bottomSheetBehaviorChat= BottomSheetBehavior.from(cardChat!!)
        bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)
        constraintChatMain?.setVisibility(View.GONE)

        // While the chat is expanded, the player sheet cannot be dragged, so gestures reach the
        // chat. A collapse is pushed on to hidden and the container is hidden with it, so the chat
        // is either fully open or gone. Once hidden it stays non-draggable until changeChat allows
        // dragging again.
        bottomSheetBehaviorChat?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback(){
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Log.e("BOTTOM_CHAT", ""+newState)
                if(newState == BottomSheetBehavior.STATE_EXPANDED){
                    bottomSheetBehavior?.setDraggable(false)
                    bottomSheetBehaviorChat?.setDraggable(true)
                }
                if(newState == BottomSheetBehavior.STATE_COLLAPSED){
                    bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)
                    constraintChatMain?.setVisibility(View.GONE)
                }
                if(newState == BottomSheetBehavior.STATE_HIDDEN){
                    bottomSheetBehaviorChat?.setDraggable(false)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })

        // Each reusable web fragment is created from a model URL with the false flag. Which one is
        // shown depends on the drawer or menu item chosen.
        fragmentWeb = FragmentWeb.newInstance(radioModel!!.radio_web,false)
        fragmentWebInit = FragmentWeb.newInstance(radioModel!!.radio_menu_nicio, false)
        fragmentWebVideo = FragmentWeb.newInstance(radioModel!!.radio_video, false)
        fragmentWebNoticias = FragmentWeb.newInstance(radioModel!!.radio_menu_noticias, false)
        fragmentWebProgram = FragmentWeb.newInstance(radioModel!!.radio_menu_programas, false)
        fragmentWebMess = FragmentWeb.newInstance(radioModel!!.radio_menu_mensajes, false)

        playPause?.setOnClickListener { view -> playPauseClick() }
        fabPlayPause?.setOnClickListener { view -> playPauseClick() }
        imageArrowUp?.setOnClickListener { view -> openMenu() }
        // The timer button opens the countdown dialog with a stop button when a sleep timer is
        // saved as running. Otherwise it opens the minute picker. openClock makes the same choice.
        imageTimer?.setOnClickListener {
            if(sharedPref!!.getIsSleepTimeOn()){ openTimeDialog() } else {
                openTimeSelectDialog()
            }
        }
        imageVolumen?.setOnClickListener { view -> changeVolume() }
        layoutFacebook?.setOnClickListener { facebook_link() }
        layoutWhatsapp?.setOnClickListener{ whatsapp_link() }
        layoutYoutube?.setOnClickListener { youtube_link() }
        layoutInsta?.setOnClickListener { instagram_link() }
        layoutWeb?.setOnClickListener {
            website_link() }
        layoutTv?.setOnClickListener { changeVideo() }

        bottomNavigationView = findViewById(R.id.bottomNavMain)
        // Bottom-bar taps go through onBottomItemSelected, which returns true for every id, so the
        // tapped item always shows as selected.
        bottomNavigationView?.setOnNavigationItemSelectedListener { item ->
            return@setOnNavigationItemSelectedListener onBottomItemSelected(item)
        }
        radioManager = RadioManager.with()
        Handler().postDelayed(Runnable { }, 2000)
        // Only on a fresh start is the website fragment placed in the container. After recreation,
        // the fragment manager restores whatever fragment was showing.
        if (savedInstanceState == null) {
            selectedIndex = COLLAPSING_TOOLBAR

            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, fragmentWeb!!, COLLAPSING_TOOLBAR_FRAGMENT_TAG)
                .commit()
        }

        // Each social shortcut is shown only when its model field is non-empty. Facebook needs
        // both the page URL and the id, because facebook_link tries the app link built from the id
        // first and falls back to the URL.
        if(radioModel != null){
            if(radioModel!!.radio_whatsapp.isNullOrEmpty()){
                layoutWhatsapp?.setVisibility(View.GONE)
                lottieWhatsapp?.setVisibility(View.GONE)
            }else{
                layoutWhatsapp?.setVisibility(View.VISIBLE)
                lottieWhatsapp?.setVisibility(View.VISIBLE)
            }
            if(radioModel!!.radio_facebook_url.isNullOrEmpty() || radioModel!!.radio_facebook_id.isNullOrEmpty()){
                layoutFacebook?.setVisibility(View.GONE)
                lottieFacebook?.setVisibility(View.GONE)
            }else{
                layoutFacebook?.setVisibility(View.VISIBLE)
                lottieFacebook?.setVisibility(View.VISIBLE)
            }
            if(radioModel!!.radio_instagram.isNullOrEmpty()){
                layoutInsta?.setVisibility(View.GONE)
                lottieInstagram?.setVisibility(View.GONE)
            }else{
                layoutInsta?.setVisibility(View.VISIBLE)
                lottieInstagram?.setVisibility(View.VISIBLE)
            }
            if(radioModel!!.radio_youtube.isNullOrEmpty()){
                layoutYoutube?.setVisibility(View.GONE)
                lottieYoutube?.setVisibility(View.GONE)
            }else{
                layoutYoutube?.setVisibility(View.VISIBLE)
                lottieYoutube?.setVisibility(View.VISIBLE)
            }
            if(radioModel!!.radio_web.isNullOrEmpty()){
                layoutWeb?.setVisibility(View.GONE)
                lottieWeb?.setVisibility(View.GONE)
            }else{
                layoutWeb?.setVisibility(View.VISIBLE)
                lottieWeb?.setVisibility(View.VISIBLE)
            }
            if(radioModel!!.radio_video.isNullOrEmpty()){
                layoutTv?.setVisibility(View.GONE)
                lottieTv?.setVisibility(View.GONE)
            }else{
                layoutTv?.setVisibility(View.VISIBLE)
                lottieTv?.setVisibility(View.VISIBLE)
            }
        }

        // Starts the asynchronous background load. Its Glide callbacks later fill the artwork
        // views and newRadio, unless metadata art has already arrived.
        changeFondo()
        initChatCom()

        // Picks the stream. With stations, it plays the first station's URL in the pager layout.
        // Without them, it uses the single-radio layout and radio_url when that is non-empty;
        // otherwise urlToPlay keeps "none".
        if(radioModel!!.multiradio.isNotEmpty()){
            urlToPlay = radioModel!!.multiradio.first().multiradio_url
            changeMultiradio()
        }else{
            changeSingleRadio()
            if(radioModel!!.radio_url.isNotEmpty()){
                urlToPlay = radioModel!!.radio_url
            }
        }

        // Bottom-bar items are removed when their URLs are empty. The mensajes item is tied to
        // radio_menu_mensajes, yet onBottomItemSelected routes it to the podcast screen.
        if (radioModel?.radio_menu_noticias.isNullOrEmpty()){
            bottomNavigationView?.menu?.removeItem(R.id.menu_noticias)
        }
        if (radioModel?.radio_menu_mensajes.isNullOrEmpty()){
            bottomNavigationView?.menu?.removeItem(R.id.menu_mensajes)
        }

        // NewRadioFragment gets the whole model and fills containerRadioMain. Later, backgrounds,
        // metadata art and the day's schedule are pushed into it through newRadio.
        newRadio = NewRadioFragment.newInstance(radioModel!!)

        supportFragmentManager.beginTransaction()
            .replace(R.id.containerRadioMain, newRadio!!)
            .commit()
    }

    /**
     * Maps each bottom-bar id to a screen switch. The video item leaves this activity altogether,
     * and unknown ids still return true.
     */
    private fun onBottomItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.menu_radio -> {changeInit()}
            R.id.menu_programas -> {changeWebProg()}
            R.id.menu_video -> {changeWebVideoClips()}
            R.id.menu_mensajes -> {changePodcast()}
            R.id.menu_noticias -> {changeNot()}
        }
        return true
    }

    /**
     * Shows MenuDialog with this activity as its listener. Its choices come back through inicio,
     * programacion and the other overrides at the end of the class.
     */
    fun openMenu(){
        MenuDialog.newInstance(radioModel!!, this).show(supportFragmentManager,"")
    }

    /**
     * Pauses before swapping urlToPlay so RadioManager moves to the new stream, then plays it. The
     * station's name and description fill all four text views until stream metadata replaces them.
     * pos must be a valid index into multiradio.
     */
    private fun resetRadio(pos: Int){
        pause()
        urlToPlay = radioModel!!.multiradio[pos].multiradio_url
        play()
        val name = radioModel!!.multiradio[pos].multiradio_nombre
        val descr = radioModel!!.multiradio[pos].multiradio_descripcion
        textCancion?.setText(name)
        textArtista?.setText(descr)
        textCancionFull?.setText(name)
        textArtistaFull?.setText(descr)
        changeImagesMulti()
    }

    /**
     * Single-stream layout: the pager and all arrows are hidden, and the single-radio view, volume
     * and timer are shown. The menu arrow keeps its layout visibility.
     */
    private fun changeSingleRadio(){
        viewPagerMultiradio?.visibility = View.GONE
        imagePrev?.visibility = View.GONE
        imagePrevMini?.visibility = View.GONE
        imageNextMini?.visibility = View.GONE
        imageNext?.visibility = View.GONE
        coordinatorSingleRadio?.visibility = View.VISIBLE
        imageVolumen?.visibility = View.VISIBLE
        imageTimer?.visibility = View.VISIBLE
    }

    /**
     * Multi-station layout: the pager and arrows are shown, and the menu arrow, single-radio view,
     * volume and timer buttons are hidden.
     */
    private fun changeMultiradio(){
        viewPagerMultiradio?.visibility = View.VISIBLE
        imagePrev?.visibility = View.VISIBLE
        imagePrevMini?.visibility = View.VISIBLE
        imageNextMini?.visibility = View.VISIBLE
        imageNext?.visibility = View.VISIBLE
        imageArrowUp?.visibility = View.GONE
        coordinatorSingleRadio?.visibility = View.GONE
        imageVolumen?.visibility = View.GONE
        imageTimer?.visibility = View.GONE
    }

    /**
     * Moves forward with wrap-around. With 3 stations and pos 2, pos becomes 0. setCurrentItem
     * also notifies the page callback from onCreate when the page changes, and that callback
     * records pos and calls resetRadio as well.
     */
    private fun nextRadio(){
        if(pos < radioModel!!.multiradio.size - 1){
            pos++
        }else{
            pos = 0
        }
        viewPagerMultiradio?.setCurrentItem(pos, true)
        resetRadio(pos)
    }

    /**
     * Moves back with wrap-around. With 3 stations and pos 0, pos becomes 2, the last index.
     */
    private fun prevRadio(){
        if(pos > 0){
            pos--
        }else{
            pos = radioModel!!.multiradio.size - 1
        }
        viewPagerMultiradio?.setCurrentItem(pos, true)
        resetRadio(pos)
    }

    /**
     * Toggles based on the service's current state and marks the session as radio. The icons and
     * equalizer change before the call, so they show the requested state, not confirmed playback.
     */
    private fun playPauseClick(){
        isRadio = true
        if(!isPlaying()){
            playPause!!.setImageResource(R.drawable.btn_pausa)
            fabPlayPause!!.setImageResource(R.drawable.pause_round)
            play()
            equalizerView!!.animateBars()
        }else {
            playPause!!.setImageResource(R.drawable.btn_play)
            fabPlayPause!!.setImageResource(R.drawable.play_round)
            pause()
            equalizerView!!.stopBars()
        }
    }

    /**
     * Volume popup anchored above the volume button. The vertical seek bar runs from 0 to the
     * music stream's maximum, starts at the current volume, and uses the colours from SharedPref.
     * VolumeSeekBarListener receives the AudioManager to apply changes.
     */
    private fun changeVolume(){
        val popUp = RelativePopupWindow(this)
        val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = layoutInflater.inflate(R.layout.lyt_volume, null)

        val imageMax = view.findViewById<ImageView>(R.id.img_volume_max)
        val imageMin = view.findViewById<ImageView>(R.id.img_volume_min)
        imageMax.setColorFilter(Color.BLACK)
        imageMin.setColorFilter(Color.BLACK)

        val seekBar = view.findViewById<VerticalSeekBar>(R.id.seek_bar_volume)
        seekBar.thumb.setColorFilter(sharedPref!!.getFirstColor(), PorterDuff.Mode.SRC_IN)
        seekBar.progressDrawable.setColorFilter(sharedPref!!.getSecondColor(), PorterDuff.Mode.SRC_IN)
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        seekBar.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        seekBar.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        seekBar.setOnSeekBarChangeListener(VolumeSeekBarListener(audioManager))

        // A focusable popup with a transparent background drawable can be dismissed by back
        // presses and outside touches, as PopupWindow allows.
        popUp.isFocusable = true
        popUp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popUp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popUp.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        popUp.contentView = view
        popUp.showOnAnchor(imageVolumen!!, RelativePopupWindow.VerticalPosition.ABOVE, RelativePopupWindow.HorizontalPosition.CENTER)
    }

    /**
     * Sleep-timer picker. The IndicatorSeekBar is built in code with a range of 1 to 120 minutes
     * and starts at 1, matching the initial "1 min" label. SleepTimeSeekListener keeps the label
     * in step with the bar.
     */
    fun openTimeSelectDialog(){
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.sleep_time))
        val view = layoutInflater.inflate(R.layout.lyt_dialog_select_time, null)
        builder.setView(view)
        val textMinutes = view.findViewById<TextView>(R.id.txt_minutes)
        textMinutes.text = "1 ${getString(R.string.min)}"

        val frameLayout = view.findViewById<FrameLayout>(R.id.frameLayout)
        val seekbar = IndicatorSeekBar.with(this)
            .min(1f)
            .max(120f)
            .progress(1f)
            .thumbColor(sharedPref!!.getSecondColor())
            .indicatorColor(sharedPref!!.getFirstColor())
            .trackProgressColor(sharedPref!!.getFirstColor())
            .build()
        seekbar.setOnSeekChangeListener(SleepTimeSeekListener(textMinutes, this))
        frameLayout.addView(seekbar)

        builder.setPositiveButton(getString(R.string.set)) { dialog: DialogInterface?, which: Int ->

            val hours = (seekbar.progress/60).toString()
            // Splits the chosen minutes into zero-padded hours and minutes. For example, 75 gives
            // "1" and "15", padded to "01:15", and 120 gives "02:00".
            val minuts = (seekbar.progress%60).toString()

            val hourString = if(hours.length == 1){"0$hours"} else{hours}
            val minutString = if(minuts.length == 1){"0$minuts"} else {minuts}

            val time = hourString + ":" + minutString

            // The padded time string is converted by Tools.convertToMilliSeconds, and that result
            // is added to the current wall-clock time. The sum is both the saved end time and the
            // alarm trigger time.
            val timeMls = tools!!.convertToMilliSeconds(time) + System.currentTimeMillis()

            // A random request code from 0 to 99 is saved with the end time. openTimeDialog can
            // then rebuild a matching PendingIntent for SleepTimeReceiver and cancel it.
            val id = Random().nextInt(100)

            sharedPref!!.setSleepTime(true, timeMls, id)
            val intent = Intent(this@MainActivity, SleepTimeReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(this@MainActivity, id, intent, PendingIntent.FLAG_ONE_SHOT)
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // setExact is used from KitKat onward, because plain set may be batched and delayed
            // there. RTC_WAKEUP fires at the wall-clock time even if the device is asleep.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)  { alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeMls, pendingIntent) }
            else { alarmManager.set(AlarmManager.RTC_WAKEUP, timeMls, pendingIntent) }

        }

        builder.setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface?, which: Int ->

        }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Same choice as the timer button, but a missing SharedPref counts as no timer running instead
     * of throwing.
     */
    fun openClock(){
        val isSleepTimeOn = sharedPref?.getIsSleepTimeOn() ?: false
        if(isSleepTimeOn){
            openTimeDialog()
        }else {
            openTimeSelectDialog()
        }
    }

    /**
     * Countdown dialog. Stop rebuilds the PendingIntent using the saved request code, cancels both
     * the intent and the alarm, then saves the timer as off with time 0 and id 0.
     */
    fun openTimeDialog(){
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.sleep_time))
        val view = layoutInflater.inflate(R.layout.lyt_dialog_time, null)
        builder.setView(view)
        val textTime = view.findViewById<TextView>(R.id.txt_time)

        builder.setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface?, which: Int -> }
        builder.setPositiveButton(getString(R.string.stop)) { dialog: DialogInterface?, which: Int ->
            val intent = Intent(this@MainActivity, SleepTimeReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(this@MainActivity, sharedPref!!.getSleepID(), intent, PendingIntent.FLAG_ONE_SHOT)
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

            pendingIntent.cancel()
            alarmManager.cancel(pendingIntent)
            sharedPref!!.setSleepTime(false, 0, 0)

        }

        // Starts the once-per-second countdown. The dismiss listener stops it by clearing the
        // handler's queue.
        updateTimer(textTime, sharedPref!!.getSleepTime())
        builder.setOnDismissListener { handler.removeCallbacksAndMessages(null) }
        builder.show()
    }

    /**
     * Formats the time left as HH:MM:SS. For example, 3,725,000 ms shows "01:02:05". It
     * reschedules itself every second while the saved timer is on, reading the saved end time
     * again each time. It stops when the remaining time is zero or less.
     */
    private fun updateTimer(textView: TextView, time: Long){
        val timeL = time - System.currentTimeMillis()
        if(timeL > 0){
            val timeStr = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(timeL), TimeUnit.MILLISECONDS.toMinutes(timeL) % TimeUnit.HOURS.toMinutes(1), TimeUnit.MILLISECONDS.toSeconds(timeL) % TimeUnit.MINUTES.toSeconds(1))
            textView.text = timeStr
            handler.postDelayed({ if(sharedPref!!.getIsSleepTimeOn()){ updateTimer(textView, sharedPref!!.getSleepTime()) }}, 1000)
        }
    }

    /**
     * Reports playing only when RadioManager was obtained, its static service exists, and that
     * service says it is playing. Any missing piece counts as not playing.
     */
    fun isPlaying(): Boolean{
        if(radioManager != null && RadioManager.getService() != null && RadioManager.getService().isPlaying()){
            return true
        }
        return false
    }

    private fun hideNewRadio(){
        coordinatorNewRadio?.visibility = View.GONE
    }

    private fun showNewRadio(){
        coordinatorNewRadio?.visibility = View.VISIBLE
    }

    /**
     * Each screen switch follows the same pattern: clear isChat, hide the chat sheet and its
     * container, lock chat dragging, hide the NewRadio container, set the toolbar title, then
     * replace fragment_container.
     */
    private fun changeWebMess(){
        isChat = false
        hideNewRadio()
        bottomSheetBehaviorChat?.setDraggable(false)
        toolbar?.setTitle("Ranking")
        isTv = false
        bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)
        constraintChatMain?.setVisibility(View.GONE)

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragmentWebMess!!)
            .commit()
    }

    /**
     * Stops the radio service and unregisters from Tools before handing the model to
     * VideosActivity, then finishes. Playback does not continue into the video screen.
     */
    private fun changeWebVideoClips(){
        isChat = false
        isTv = false
        stopService()
        startActivity(Intent(this, VideosActivity::class.java).putExtra(VideosActivity.RADIO_REMOTE, radioModel))
        finish()
    }

    private fun changeProgM(){
        isChat = false
        isTv = false
        hideNewRadio()
        bottomSheetBehaviorChat?.setDraggable(false)
        toolbar?.setTitle("Contactos")
        bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)
        constraintChatMain?.setVisibility(View.GONE)

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragmentWebProgram!!)
            .commit()
    }

    /**
     * Closes the chat and collapses the player before onProgramas shows the full schedule. This is
     * the only switch that leaves isTv unchanged.
     */
    private fun changeWebProg(){
        bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)
        constraintChatMain?.setVisibility(View.GONE)

        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)


        onProgramas()
        isChat = false
        hideNewRadio()
        bottomSheetBehaviorChat?.setDraggable(false)
    }

    /**
     * A new NoticiaFragment is created on each tap with the model's RSS URL, which may be null.
     * The player is collapsed so the list is visible.
     */
    private fun changeNot(){
        isChat = false
        hideNewRadio()
        bottomSheetBehaviorChat?.setDraggable(false)
        toolbar?.setTitle("Noticias")
        isTv = false
        bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        constraintChatMain?.setVisibility(View.GONE)

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, NoticiaFragment.newInstance(radioModel?.radio_url_rss))
            .commit()
    }

    /**
     * A new PodcastFragment is created on every tap. Choosing an episode there reaches
     * playPodcast.
     */
    private fun changePodcast(){
        isChat = false
        hideNewRadio()
        bottomSheetBehaviorChat?.setDraggable(false)
        toolbar?.setTitle("Podcast")
        isTv = false
        bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)
        constraintChatMain?.setVisibility(View.GONE)
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, PodcastFragment())
            .commit()
    }

    private fun changeWebNot(){
        isChat = false
        hideNewRadio()
        bottomSheetBehaviorChat?.setDraggable(false)
        toolbar?.setTitle("Noticias")
        isTv = false
        bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)
        constraintChatMain?.setVisibility(View.GONE)

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragmentWebNoticias!!)
            .commit()
    }

    /**
     * Leaves for TvActivity the same way the video screen does: the service is stopped and this
     * activity finishes.
     */
    fun changeVideo(){
        isTv = false
        bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)
        constraintChatMain?.setVisibility(View.GONE)

        stopService()
        startActivity(Intent(this, TvActivity::class.java).putExtra(TvActivity.RADIO_REMOTE, radioModel))
        finish()
    }

    /**
     * Returns to the radio home: shows the NewRadio container over the current fragment, collapses
     * the player and closes the chat. fragment_container is left unchanged.
     */
    private fun changeInit(){
        showNewRadio()
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)
        constraintChatMain?.setVisibility(View.GONE)
        isChat = false
        bottomSheetBehaviorChat?.setDraggable(false)
    }

    /**
     * Shows the complete schedule. isCollapsed is set here but not read elsewhere in this class.
     */
    private fun onProgramas(){
        toolbar?.setTitle("Programación")
        isCollapsed = true
        hideNewRadio()

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, ProgramaAllFragment())
            .commit()
    }

    /**
     * Writes the shared selectedIndex so it survives in the saved state bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SELECTED_TAG, selectedIndex)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    /**
     * Share builds a plain-text message from share_text and this package's store listing. Any
     * other item falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false

        if (item.itemId == R.id.share) {

            val share = Intent(Intent.ACTION_SEND)
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            share.putExtra(Intent.EXTRA_TEXT, """
                    ${getString(R.string.share_text)}
                    https://play.google.com/store/apps/details?id=${packageName}
                    """.trimIndent())
            share.type = "text/plain"
            val intent = Intent.createChooser(share, "Share")
            startActivity(intent)

            handled = true
        }

        if (!handled) {
            handled = super.onOptionsItemSelected(item)
        }

        return handled
    }

    /**
     * Continues to openFragment only when both requested permissions (record audio and modify
     * audio settings) were granted for REQUEST_CODE.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openFragment()
            }
        }
    }

    private fun permissionsNotGranted() {

        Toast.makeText(this, R.string.toast_permissions_not_granted, Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Only the stopped status is handled, by resyncing the play button and equalizer with the
     * service.
     */
    override fun onEvent(status: String) {
        if (status == "PlaybackStatus_STOPPED") updateButtons()
    }

    /**
     * Asks for both audio permissions under REQUEST_CODE, whose answer arrives in
     * onRequestPermissionsResult.
     */
    private fun requestPermissions() {

        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS), REQUEST_CODE)
    }

    /**
     * The drawer closes before any action so it is not left open behind a dialog or another app.
     * Unknown ids return false, so the item is not marked selected.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {

        drawer!!.closeDrawer(GravityCompat.START)

        var uri: Uri
        when (menuItem.itemId) {
            R.id.drawer_inicio -> {
                changeInit()
            }

            R.id.drawer_web -> {
              website_link()
            }



            R.id.drawer_prog -> {
                changeWebProg()
            }

            R.id.drawer_noticia -> {
                changeWebNot()
            }

            R.id.drawer_facebook -> {
                facebook_link()
            }

            R.id.drawer_whatsapp -> {
                whatsapp_link()
            }

            R.id.drawer_youtube -> {
                youtube_link()
            }

            R.id.drawer_instagram -> {
                instagram_link()
            }

            R.id.drawer_chat -> {
                changeChat()
            }

            R.id.drawer_mensajes -> {
                changeWebMess()
            }

            R.id.drawer_compartir -> {
                val share = Intent(Intent.ACTION_SEND)
                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                share.putExtra(Intent.EXTRA_TEXT, """
     ${getString(R.string.share_text)}
     https://play.google.com/store/apps/details?id=${packageName}
     """.trimIndent())
                share.type = "text/plain"
                val intent = Intent.createChooser(share, "Share")
                startActivity(intent)
            }

            // Rating tries the store app's market scheme first. If no activity handles it, the web
            // store page for the same package opens instead.
            R.id.drawer_calificar -> {
                uri = Uri.parse("market://details?id=" + packageName)
                val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(myAppLinkToMarket)
                } catch (e: ActivityNotFoundException) {
                    val mainURI = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    val mainIntent = Intent(Intent.ACTION_VIEW, mainURI)
                    startActivity(mainIntent)
                }
            }

            R.id.drawer_terminos -> {
                uri = Uri.parse("https://terms.example/politicas/")
                val myAppLinkToTerms = Intent(Intent.ACTION_VIEW, uri)
                startActivity(myAppLinkToTerms)
            }

            else -> return false
        }

        return true
    }

    /**
     * Opens the chat sheet and its container and allows dragging. The expanded state then triggers
     * the sheet callback, which locks the player sheet.
     */
    fun changeChat() {
        bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_EXPANDED)
        constraintChatMain?.setVisibility(View.VISIBLE)
        isChat = true
        bottomSheetBehaviorChat?.setDraggable(true)
    }

    /**
     * Artist and song are taken only when the artist is non-null. A song arriving without an
     * artist is dropped, and both reach updateMediaInfoFromBackground as null.
     */
    override fun onMetaDataReceived(meta: Metadata?, image: Bitmap?) {

        var artist: String? = null
        var song: String? = null

        if (meta?.artist != null) {
            artist = meta.artist
            song = meta.song
        }

        updateMediaInfoFromBackground(artist, song, image)
    }

    /**
     * Does nothing while a podcast plays, except enabling marquee at the end. existFondo follows
     * whether a cover bitmap came with this update.
     */
    fun updateMediaInfoFromBackground(art: String?, song: String?, image: Bitmap?) {
        if(podcast == null) {
            if(image == null){
                existFondo = false
                Log.e("ART", "nulo")
            }else{
                existFondo = true
                Log.e("ART", "no nulo")
            }
            if (art != null) {
                textArtista!!.text = art
                textArtistaFull!!.text = art
            } else {
                textArtista!!.text = getString(R.string.app_name)
                textArtistaFull!!.text = getString(R.string.app_name)
            }

            if (song != null) {
                textCancion!!.text = song
                textCancionFull!!.text = song
            } else {
                textCancion!!.text = getString(R.string.now_playing)
                textCancionFull!!.text = getString(R.string.now_playing)
            }

            // When either value is missing, the values set above are overwritten. For example,
            // artist "X" with a null song shows now_playing and app_name on a single stream, or
            // the current station's name and description in multi mode.
            if (art != null && song != null) {
                textCancion!!.visibility = View.VISIBLE
                textArtista!!.visibility = View.VISIBLE
                textCancionFull!!.visibility = View.VISIBLE
                textArtistaFull!!.visibility = View.VISIBLE
            } else {
                if (art == null || song == null) {
                    textCancion!!.visibility = View.VISIBLE
                    textArtista!!.visibility = View.VISIBLE
                    textCancionFull!!.visibility = View.VISIBLE
                    textArtistaFull!!.visibility = View.VISIBLE
                    if (radioModel!!.multiradio.isEmpty()) {
                        textCancion!!.setText(R.string.now_playing)
                        textArtista!!.setText(R.string.app_name)
                        textCancionFull!!.setText(R.string.now_playing)
                        textArtistaFull!!.setText(R.string.app_name)
                    } else {
                        val name = radioModel!!.multiradio[pos].multiradio_nombre
                        val descr = radioModel!!.multiradio[pos].multiradio_descripcion
                        textCancion?.setText(name)
                        textArtista?.setText(descr)
                        textCancionFull?.setText(name)
                        textArtistaFull?.setText(descr)
                    }
                }
            }


            // A cover bitmap goes to the large art view on a single stream. In multi mode it goes
            // to the adapter slot at pos: the other cached bitmaps are cleared so only the current
            // page shows cover art. The mini player and NewRadio always get it.
            if (image != null) {

                if (radioModel!!.multiradio.isEmpty() ){
                    imageArt?.setImageBitmap(image)
                }else{
                    adapterMulti?.clearBitmaps()
                    adapterMulti?.arrayBitmap?.set(pos, image)
                    adapterMulti?.notifyItemChanged(pos)
                }
                imageBottom?.setImageBitmap(image)
                newRadio?.setImageBitmap(image)

            } else {
                // Without a cover, a single stream falls back to the loaded GIF or still
                // background, and to the Tools background resources if that load has not finished.
                // Multi mode reloads the station image instead.
                if(radioModel!!.multiradio.isEmpty()) {
                    if (isGif) {
                        if(gifFondo != null) {
                            imageBottom?.setImageDrawable(gifFondo)
                            imageArt?.setImageDrawable(gifFondo)
                            newRadio?.setImageDraw(gifFondo!!)
                        }else{
                            newRadio?.setImageDrawRes(Tools.BACKGROUND_IMAGE_ID)
                            imageBottom?.setImageResource(Tools.BACKGROUND_IMAGE_BG)
                            imageArt?.setImageResource(Tools.BACKGROUND_IMAGE_BG)
                        }
                    } else {
                        if(drawFondo != null) {
                            imageBottom?.setImageDrawable(drawFondo)
                            imageArt?.setImageDrawable(drawFondo)
                            newRadio?.setImageDraw(drawFondo!!)
                        }else{
                            newRadio?.setImageDrawRes(Tools.BACKGROUND_IMAGE_ID)
                            imageBottom?.setImageResource(Tools.BACKGROUND_IMAGE_BG)
                            imageArt?.setImageResource(Tools.BACKGROUND_IMAGE_BG)
                        }
                    }
                }else{
                    changeImagesMulti()
                }
            }
        }



        // Selecting each text view starts marquee scrolling for long titles.
        textCancion?.setSelected(true)
        textArtista?.setSelected(true)
        textCancionFull?.setSelected(true)
        textArtistaFull?.setSelected(true)
    }

    /**
     * Clears the adapter's cached cover bitmaps, refreshes the current page, and loads the station
     * image through MultiradioImageTarget with the mini player view.
     */
    private fun changeImagesMulti(){
        adapterMulti?.clearBitmaps()
        adapterMulti?.notifyItemChanged(pos)
        Glide.with(this)
            .load("https://assets.example/server/public/${radioModel!!.multiradio[pos].multiradio_imagen}")
            .into(MultiradioImageTarget(this, imageBottom!!))
    }

    /**
     * Stores or clears (when null) a back-press listener for other components to set.
     */
    fun setOnBackClickListener(onBackClickListener: OnBackClickListener?) {
        this.onBackClickListener = onBackClickListener
    }

    interface OnBackClickListener {
        fun onBackClick(): Boolean
    }

    private var onBackClickListener: OnBackClickListener? = null

    /**
     * Order matters: observers attach before the program request, the counter is incremented
     * before its listener is attached, and the first chat page is queried with no cursor. onPause
     * undoes each step, so resuming again does not add duplicate observers, listeners or chat
     * rows.
     */
    override fun onResume() {
        super.onResume()
        initObservers()
        setSumContador()
        listenerContador()
        getsChats(true, null)
        viewModel.getProgramas(2)
        radioManager?.bind(this)
        getHashCodeFacebook()
        isFirst = true
        // When nothing is playing, startResume is posted and then posted again 10 ms later from
        // inside the first run, so playback resumes automatically on every return to the screen.
        if(!isPlaying()){
            Handler().postDelayed({
                startResume()
                Handler().postDelayed({startResume()},10)
            },10)
        }


    }

    /**
     * Toggles the current URL through RadioManager, then resyncs the icons with the service state.
     */
    fun startStopPlaying(){
        radioManager!!.playOrPause(urlToPlay)
        updateButtons()
    }

    /**
     * Same toggle as startStopPlaying but without resyncing the buttons.
     */
    fun playOrPausePlaying(){
        radioManager!!.playOrPause(urlToPlay)
    }

    fun play(){
        radioManager!!.play(urlToPlay)
    }

    fun pause(){
        radioManager!!.pause()
    }

    /**
     * Resumes or starts the current URL, then sets the pause icons and the animation even after
     * updateButtons, so the screen shows playing right away.
     */
    private fun startResume(){
        radioManager!!.playResume(urlToPlay)
        updateButtons()
        playPause!!.setImageResource(R.drawable.btn_pausa)
        fabPlayPause!!.setImageResource(R.drawable.pause_round)
        equalizerView!!.animateBars()
    }

    /**
     * While playing, the pause icons appear only if the service is streaming urlToPlay. If it
     * streams a different URL, the play icons appear so the user can switch. When stopped, the
     * play icons appear and the texts reset through updateMediaInfoFromBackground with all nulls.
     */
    private fun updateButtons() {
        if (isPlaying()) {
            if (RadioManager.getService() != null) {
                if (urlToPlay != null) {
                    if (urlToPlay != RadioManager.getService().getStreamUrl()) {
                        playPause!!.setImageResource(R.drawable.btn_play)
                        fabPlayPause!!.setImageResource(R.drawable.play_round)
                        equalizerView!!.stopBars()
                        return
                    } }
            }
            playPause!!.setImageResource(R.drawable.btn_pausa)
            fabPlayPause!!.setImageResource(R.drawable.pause_round)
            equalizerView!!.animateBars()
        } else {
            playPause!!.setImageResource(R.drawable.btn_play)
            fabPlayPause!!.setImageResource(R.drawable.play_round)
            equalizerView!!.stopBars()
            updateMediaInfoFromBackground(null, null, null)
        }
    }

    private fun openFragment() {

    }

    /**
     * stopService also unregisters from Tools events, which changeVideo and changeWebVideoClips
     * rely on before finishing. stopRadio stops the service only.
     */
    fun stopService(){
        radioManager!!.stopServices()
        Tools.unregisterAsListener(this)
    }

    fun stopRadio(){
        radioManager!!.stopServices()
    }

    /**
     * Back presses are handled in order: close the drawer, collapse an expanded player through
     * changeInit, close the chat, and only then ask to exit.
     */
    override fun onBackPressed() {
        when {
            drawer!!.isDrawerOpen(GravityCompat.START) -> {
                drawer!!.closeDrawer(GravityCompat.START)
            }
            bottomSheetBehavior != null && bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED -> {
                changeInit()
            }
            isChat -> {
                bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)
                constraintChatMain?.setVisibility(View.GONE)
                isChat = false
            }
            else -> {
                exitDialog()
            }
        }
    }

    /**
     * Quit stops the service and finishes. Minimize goes to the home screen and leaves playback
     * running. Cancel does nothing.
     */
    fun exitDialog(){
        val builder = AlertDialog.Builder(this)
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle(R.string.app_name)
        builder.setMessage(getResources().getString(R.string.message))
        builder.setPositiveButton(getResources().getString(R.string.quit), DialogInterface.OnClickListener { dialogInterface, i  ->
            stopService()
            finish()
        })
        builder.setNegativeButton(getResources().getString(R.string.minimize), DialogInterface.OnClickListener { dialogInterface, i  ->
            minimizeApp()
        } )
        builder.setNeutralButton(getResources().getString(R.string.cancel), DialogInterface.OnClickListener { dialogInterface, i -> })
        builder.show()
    }

    /**
     * Sends the standard home intent in a new task, which moves this app to the background without
     * finishing it.
     */
    fun minimizeApp(){
        val startMain = Intent(Intent.ACTION_MAIN)
        startMain.addCategory(Intent.CATEGORY_HOME)
        startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(startMain)
    }

    /**
     * Picture-in-picture needs Android N or later and the system feature. On O and later it must
     * be entered with a PictureInPictureParams, here with default parameters.
     */
    fun enterPIPMode(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                enterPictureInPictureMode(PictureInPictureParams.Builder().build())
            } else {
                enterPictureInPictureMode()
            }
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        isPIP = isInPictureInPictureMode
        Log.e("ConfigP", ""+newConfig.orientation)
        Log.e("PIP", ""+isPIP)
    }

    /**
     * Landscape, or portrait while in picture-in-picture, hides the app bar, toolbar, bottom bar
     * and tools row and stops fitting system windows. Normal portrait restores the bars but keeps
     * the tools row hidden.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.e("ConfigC", ""+newConfig.orientation)
        when(newConfig.orientation){
            Configuration.ORIENTATION_LANDSCAPE -> {
                isFullScreen = true
                setTheme(R.style.FullscreenTheme)
                hideViews()
                drawer!!.fitsSystemWindows = false
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                if(isPIP){
                    isFullScreen = true
                    setTheme(R.style.FullscreenTheme)
                    hideViews()
                    drawer!!.fitsSystemWindows = false
                }else {
                    isFullScreen = false
                    setTheme(R.style.tvTheme)
                    showViews()
                    linearLayoutTools!!.visibility = View.GONE
                    drawer!!.fitsSystemWindows = true
                }
            }
        }
    }

    fun hideViews(){
            appBarLayout!!.visibility = View.GONE
            toolbar!!.visibility = View.GONE
            bottomNavigationView!!.visibility = View.GONE
            linearLayoutTools!!.visibility = View.GONE

    }

    fun showViews(){
        appBarLayout!!.visibility = View.VISIBLE
        toolbar!!.visibility = View.VISIBLE
        bottomNavigationView!!.visibility = View.VISIBLE
        linearLayoutTools!!.visibility = View.VISIBLE
    }

    /**
     * Leaving the app by the home button enters picture-in-picture only when isTv is true.
     */
    override fun onUserLeaveHint() {
        Log.e("isTV", ""+isTv)
        if (isTv) {
            enterPIPMode()
        }
    }

    /**
     * Player events are received only between onStart and onStop. onDestroy unregisters again, and
     * so does stopService.
     */
    override fun onStart() {
        super.onStart()
        Tools.registerAsListener(this)
    }

    override fun onStop() {
        Tools.unregisterAsListener(this)
        super.onStop()
    }

    /**
     * The service is unbound only when nothing is playing, so a playing stream is not unbound when
     * the screen is destroyed.
     */
    override fun onDestroy() {

        if (!isPlaying()) {
            radioManager?.unbind(this)
        }

        Tools.unregisterAsListener(this)
        super.onDestroy()
    }

    /**
     * Opens the messaging link built from the number in radio_whatsapp. No check is made that an
     * app can handle it.
     */
    fun whatsapp_link(){
        val url = "https://wa.me/" + radioModel!!.radio_whatsapp
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    /**
     * Tries the Instagram app first. If that package is missing, the same URI opens in any viewer.
     */
    fun instagram_link(){
        val uri = Uri.parse(radioModel!!.radio_instagram)
        val likeIng = Intent(Intent.ACTION_VIEW, uri)
        likeIng.setPackage("com.instagram.android")
        try {
            startActivity(likeIng)
        } catch (e: ActivityNotFoundException){
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(radioModel!!.radio_instagram)))
        }
    }

    /**
     * Tries the YouTube app package first and falls back to a generic view intent for the same
     * URL.
     */
    fun youtube_link(){
        val urlYoutube = radioModel!!.radio_youtube
        try {
            val appIntent = Intent(Intent.ACTION_VIEW)
            appIntent.setPackage("com.google.android.youtube")
            appIntent.data = Uri.parse(urlYoutube)
            startActivity(appIntent)
        } catch (ex: ActivityNotFoundException) {
            val webIntent = Intent(Intent.ACTION_VIEW)
            webIntent.data = Uri.parse(urlYoutube)
            startActivity(webIntent)
        }

    }

    /**
     * Despite the name, this opens the in-app website fragment rather than an external browser.
     */
    fun website_link(){
        isChat = false
        hideNewRadio()
        bottomSheetBehaviorChat?.setDraggable(false)
        toolbar?.setTitle("Sitio Web")
        bottomSheetBehaviorChat?.setState(BottomSheetBehavior.STATE_HIDDEN)
        constraintChatMain?.setVisibility(View.GONE)

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragmentWeb!!)
            .commit()
    }

    /**
     * Tries the Facebook app's page link built from the id. Any exception, not just a missing app,
     * falls back to the page URL.
     */
    fun facebook_link(){
        try {
            val uri = Uri.parse("fb://page/" + radioModel!!.radio_facebook_id)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            val uri = Uri.parse(radioModel!!.radio_facebook_url)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }


    /**
     * Applies the clanpro font to the whole menu item title with an inclusive span, so it also
     * covers text added later at either end.
     */
    private fun applyFontToMenuItem(mi: MenuItem) {
        val font: Typeface? = ResourcesCompat.getFont(this, R.font.clanpro)
        val mNewTitle = SpannableString(mi.title)
        mNewTitle.setSpan(CustomTypefaceSpan("", font), 0 , mNewTitle.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        mi.title = mNewTitle
    }

    /**
     * The colour and the image are each applied only when the field is not null, "null", empty or
     * "_".
     */
    private fun changeFondo(){

        if(radioModel != null) {

            if (radioModel!!.radio_fondo_color != null && radioModel!!.radio_fondo_color != "null" && radioModel!!.radio_fondo_color != "" && radioModel!!.radio_fondo_color != "_") {
                fondoRadio!!.setBackgroundColor(Color.parseColor(radioModel!!.radio_fondo_color))
            }

            if (radioModel!!.radio_fondo != null && radioModel!!.radio_fondo != "null" && radioModel!!.radio_fondo != "" && radioModel!!.radio_fondo != "_") {

                // The extension is the last dot-separated token when the name is longer than 4
                // characters. For example, "fondos/bg.gif" gives "gif". A name with no dot gives
                // the whole name, and a name of 4 characters or fewer gives "".
                var ext = if (radioModel!!.radio_fondo!!.length > 4) {
                    val tokenSub = StringTokenizer(radioModel!!.radio_fondo, ".")
                    var file = ""
                    while (tokenSub.hasMoreTokens()) {
                        file = tokenSub.nextToken()
                    }
                    file
                } else {
                    ""
                }

                if (ext == "gif") {
                    isGif = true
                    Glide.with(this)
                        .asGif()
                        .load("https://assets.example/server/public/" + radioModel!!.radio_fondo)
                        .into(object : ImageViewTarget<GifDrawable>(imageArt) {

                            // The loaded GIF is always stored for later fallbacks, but is shown
                            // only when no cover art has arrived. This keeps song art from being
                            // covered by a late load.
                            override fun setResource(resource: GifDrawable?) {
                                gifFondo = resource
                                if (!existFondo) {
                                    imageArt?.setImageDrawable(resource)
                                    imageBottom?.setImageDrawable(resource)
                                    if (resource != null) {
                                        newRadio?.setImageDraw(resource)
                                    }
                                }
                            }
                        })
                } else {
                    Log.e("FONDO", "" + radioModel!!.radio_fondo)
                    isGif = false
                    Glide.with(this)
                        .load("https://assets.example/server/public/" + radioModel!!.radio_fondo)
                        .into(object : ImageViewTarget<Drawable>(imageArt) {

                            override fun setResource(resource: Drawable?) {
                                drawFondo = resource
                                if (!existFondo) {
                                    imageArt!!.setImageDrawable(resource)
                                    imageBottom?.setImageDrawable(resource)
                                    if (resource != null) {
                                        newRadio?.setImageDraw(resource)
                                    }
                                }
                            }
                        })
                }
            }
        }
    }
    /**
     * Registered on each resume and removed on each pause, so only one set of observers is active.
     * The loading observer does nothing.
     */
    private fun initObservers(){
        viewModel.progs.observe(this, Observer { progs ->
            changeProg(progs)
        })

        viewModel.errorP.observe(this, Observer{ error ->
            Toast.makeText(this, "Error al cargar los programas", Toast.LENGTH_SHORT).show()
        })

        viewModel.loading.observe(this, Observer{ loading ->
        })
    }

    private fun removeObservers(){
        viewModel.progs.removeObservers(this)
        viewModel.loading.removeObservers(this)
        viewModel.errorP.removeObservers(this)
    }

    /**
     * Maps the calendar day to tipo, with Monday as 0 through Sunday as 6. It keeps programs that
     * have a non-blank start time for that day and sorts them with ProgramaHorarioComparator. The
     * result goes to NewRadio only when the list is not empty.
     */
    private fun changeProg(progs: ArrayList<ProgramaModel>) {

        val calendar = Calendar.getInstance()

        val tipo = when (calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> 6
            Calendar.MONDAY -> 0
            Calendar.TUESDAY -> 1
            Calendar.WEDNESDAY -> 2
            Calendar.THURSDAY -> 3
            Calendar.FRIDAY -> 4
            Calendar.SATURDAY -> 5
            else -> 0
        }

        val progNew = progs.filter {
            when (tipo) {
                0 -> !it.prog_horario_lu.isNullOrBlank()
                1 -> !it.prog_horario_ma.isNullOrBlank()
                2 -> !it.prog_horario_mi.isNullOrBlank()
                3 -> !it.prog_horario_ju.isNullOrBlank()
                4 -> !it.prog_horario_vi.isNullOrBlank()
                5 -> !it.prog_horario_sa.isNullOrBlank()
                6 -> !it.prog_horario_do.isNullOrBlank()
                else -> !it.prog_horario_lu.isNullOrBlank()
            }
        }.sortedWith(ProgramaHorarioComparator(tipo))

        var horario = getHorario(ArrayList(progNew),tipo)
        if(horario > -1){
            if(progNew.isEmpty()) return
            newRadio?.setProgs(ArrayList(progNew), horario)
        }
    }

    /**
     * Compares "HH:mm" strings as text, which orders correctly because both sides are zero-padded
     * 24-hour times. For example, with now "14:30" and starts 06:00, 12:00 and 18:00, index 1
     * matches. At "05:00" nothing matches, so the last index (2) is returned. An empty list
     * returns -1.
     */
    private fun getHorario(progs: ArrayList<ProgramaModel>, tipo: Int): Int{
        val date = SimpleDateFormat("HH:mm", Locale.getDefault())
        val dateString = date.format(Date() )
        var posActual = -1
        val size = progs.size
        progs.forEachIndexed { index, programaModel ->
            var hora = when (tipo) {
                0 -> programaModel.prog_horario_lu
                1 -> programaModel.prog_horario_ma
                2 -> programaModel.prog_horario_mi
                3 -> programaModel.prog_horario_ju
                4 -> programaModel.prog_horario_vi
                5 -> programaModel.prog_horario_sa
                6 -> programaModel.prog_horario_do
                7 -> programaModel.prog_horario_lu
                else -> programaModel.prog_horario_lu
            }
            // The last program has no next start time, so it matches whenever the current time is
            // at or after its own start.
            if(index == size-1){
                hora?.let{
                    if(dateString >= hora){
                        posActual = index
                    }
                }
            }else{
                hora?.let {
                    val horaFuture = when (tipo) {
                        0 -> progs[index+1].prog_horario_lu
                        1 -> progs[index+1].prog_horario_ma
                        2 -> progs[index+1].prog_horario_mi
                        3 -> progs[index+1].prog_horario_ju
                        4 -> progs[index+1].prog_horario_vi
                        5 -> progs[index+1].prog_horario_sa
                        6 -> progs[index+1].prog_horario_do
                        7 -> programaModel.prog_horario_lu
                        else -> programaModel.prog_horario_lu
                    }
                    horaFuture?.let {
                        if(hora <= dateString && dateString < horaFuture){
                            posActual = index
                        }
                    }
                }
            }


        }
        if(posActual == -1){
            posActual = progs.size -1
            }
        return posActual
    }

    /**
     * Mirrors onResume: decrements the viewer counter, removes the observers, clears the chat
     * rows, and detaches the chat and counter listeners.
     */
    override fun onPause() {
        super.onPause()
        setResContador()
        removeObservers()
        adapter?.removeChats()
        removeListeners()
        removeLis()
    }

    //CHAT COMPONENT
    private fun initChatCom(){
        // Wires the chat views. The adapter starts empty and is filled by getsChats.
        // ChatPagListener gets the layout manager and this activity for paging. The login button
        // starts the Facebook sign-in.
        editChat = findViewById(R.id.editChat)
        fabChat = findViewById(R.id.fabChat)
        buttonLogin = findViewById(R.id.buttonLogin)
        recyclerChat = findViewById(R.id.recyclerChat)
        textVistas = findViewById(R.id.textConectadoChat)
        fabChat?.setOnClickListener { view -> initChatComSend() }
        val listMessage = ArrayList<Chat>()
        adapter = ChatAdapter(listMessage, this)
        val manager = LinearLayoutManager(this)
        recyclerChat?.layoutManager = manager
        recyclerChat?.adapter = adapter
        recyclerChat?.addOnScrollListener(ChatPagListener(manager, this))
        buttonLogin?.setOnClickListener { view ->
            loginFacebook()
        }

        changeViewsLogin()
    }

    /**
     * Blank input is ignored. Otherwise the message is stamped with the signed-in user's photo,
     * name and the current time in milliseconds, the field is cleared, and it is posted.
     */
    private fun initChatComSend(){
        val message = editChat?.getText().toString()
        if(message.length > 0){
            val auth = FirebaseAuth.getInstance()
            val user = auth.currentUser
            val uri = user?.photoUrl.toString()
            val nombre = user?.displayName
            val chat = Chat()
            chat.foto = uri
            chat.nombre = nombre
            chat.mensaje = message
            chat.timestamp = Date().time
            editChat?.setText("")
            sendMessage(chat)
        }
    }

    /**
     * Asks for email and public_profile read permissions. The result arrives through
     * onActivityResult and callbackManager. On success the access token becomes a Firebase
     * credential.
     */
    private fun loginFacebook(){
        val loginManager = LoginManager.getInstance()
        val list = ArrayList<String>()
        list.add("email")
        list.add("public_profile")

        loginManager.logInWithReadPermissions(this, list)
        loginManager.registerCallback(callbackManager, object: FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult?) {
                if(result != null){
                    val cred = FacebookAuthProvider.getCredential(result.accessToken.token)
                    loginCredencial(cred)
                } else{
                    Toast.makeText(this@MainActivity, "Error", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onCancel() {
                Toast.makeText(this@MainActivity, "Se cancelo", Toast.LENGTH_SHORT).show()
            }

            override fun onError(error: FacebookException) {
                Log.e("ErrorFacebook", ""+error)
                Toast.makeText(this@MainActivity, "Error", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * On a successful Firebase sign-in, the chat views switch to the message input. Failures are
     * logged and shown as a toast.
     */
    private fun loginCredencial(cred: AuthCredential){
        val auth = FirebaseAuth.getInstance()
        auth.signInWithCredential(cred)
            .addOnSuccessListener { result ->
                changeViewsLogin()
            }.addOnFailureListener{ e ->
                Log.e("ErrorFirebaseAut", ""+e)
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
            }
    }

    /**
     * A signed-in Firebase user sees the input field and send button; otherwise only the login
     * button shows.
     */
    private fun changeViewsLogin(){
        val user = FirebaseAuth.getInstance().currentUser
        if(user != null){
            buttonLogin?.visibility = View.GONE
            editChat?.visibility = View.VISIBLE
            fabChat?.show()
        }else{
            buttonLogin?.visibility = View.VISIBLE
            editChat?.visibility = View.GONE
            fabChat?.hide()
        }
    }

    /**
     * The write is sent without waiting for a result. The open first-page snapshot listener later
     * receives the new document as ADDED, and the sendMessage flag makes that snapshot scroll to
     * the bottom.
     */
    private fun sendMessage(chat: Chat){
        sendMessage = true
        FirebaseFirestore.getInstance().collection("Chat").add(chat)
    }

    fun getsChats(isPrimero: Boolean, ultChat: DocumentSnapshot?){
        // INICIO LISTENER
        var query = if(isPrimero){
            // The first page is the 20 newest messages, kept in ascending time order by
            // limitToLast. The older-page query ends before the ultChat cursor, giving the 20
            // messages just before it.
            FirebaseFirestore.getInstance().collection("Chat")
                .orderBy("timestamp", Query.Direction.ASCENDING)
                .limitToLast(20)
        }else{
            FirebaseFirestore.getInstance().collection("Chat")
                .orderBy("timestamp", Query.Direction.ASCENDING)
                .endBefore(ultChat)
                .limitToLast(20)
        }

        val listener = query.addSnapshotListener{ snapshotD, e ->
            if (e != null) {
                Log.e("ErrorChatListener", ""+e.toString())
                return@addSnapshotListener
            }

            if(snapshotD != null){
                isLoading = false
                // Only ADDED changes reach the adapter, with their new index and the page flag;
                // modified and removed documents are ignored. Each chat keeps its document so it
                // can serve as the next paging cursor.
                repeat(snapshotD.getDocumentChanges().size){
                    val chat = snapshotD.getDocumentChanges().get(it).document.toObject(Chat::class.java)
                    if(snapshotD.getDocumentChanges().get(it).type == DocumentChange.Type.ADDED){
                        chat.doc = snapshotD.getDocumentChanges().get(it).document
                        adapter?.addMensaje(chat, snapshotD.getDocumentChanges().get(it).newIndex, isPrimero)
                    }
                }
                // Scrolls to the newest row on the first page or after this user sends a message,
                // but not when older pages load.
                adapter?.let {adapter ->
                    if(isPrimero || sendMessage){
                        if(adapter.itemCount > 0){
                            recyclerChat?.scrollToPosition(adapter.itemCount -1 )
                            sendMessage = false
                            Log.e("SEND", "scroll")

                            Log.e("SEND", "scroll ${isPrimero}")
                            Log.e("SEND", "scroll ${sendMessage}")
                        }
                    }
                }
            }
        }

        firestoreListener.add(listener)
        // FIN LISTENER
    }

    /**
     * Detaches every chat listener and empties the list so the next resume starts with none.
     */
    private fun removeListeners(){
        repeat(firestoreListener.size){
            firestoreListener.get(it).remove()
        }
        firestoreListener.clear()
    }

    /**
     * Logs the Base64 SHA digest of each signing certificate of the hard-coded package name. A
     * missing package or algorithm is logged, not thrown.
     */
    private fun getHashCodeFacebook(){
        try {
            val info = getPackageManager().getPackageInfo("com.creativoagencia.jltradio", PackageManager.GET_SIGNATURES)
            for (signature in info.signatures){
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException){
            Log.e("KeyHash", ""+e)
        } catch (e: NoSuchAlgorithmException){
            Log.e("KeyHash", ""+e)
        }
    }

    /**
     * Passes results to the Facebook callback manager before the superclass handles them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Live viewer count from the single counter document. The label uses the singular word only
     * when the value is exactly 1.
     */
    private fun listenerContador(){
        lisContador = FirebaseFirestore.getInstance().collection("Contador").document("contador").addSnapshotListener{
            snapshotD, e ->
            if(e != null){
                return@addSnapshotListener
            }
            if(snapshotD != null){
                val contador = snapshotD.getLong("vistas")
                val mensaje = if((contador ?: 0L) == 1L) "Conetado" else "Conectados"
                textVistas?.setText("${contador.toString()} ${mensaje}")
            }
        }
    }

    private fun removeLis(){
        if(lisContador != null) lisContador!!.remove()
    }

    /**
     * The transaction creates the counter at 1 when the field is missing, or adds one otherwise.
     * Firestore reruns the body if the document changes during the transaction.
     */
    private fun setSumContador(){
        val reference = FirebaseFirestore.getInstance().collection("Contador").document("contador")
        FirebaseFirestore.getInstance().runTransaction{ t ->
            val snap = t.get(reference)
            val contador = snap.getLong("vistas")
            if(contador == null) t.set(reference, mapOf("vistas" to 1L))
            else t.update(reference, "vistas", contador+1)
            null
        }
    }

    /**
     * Decrements only when the count is above zero, so the stored count never goes negative. A
     * missing field leaves the document untouched.
     */
    private fun setResContador(){
        val reference = FirebaseFirestore.getInstance().collection("Contador").document("contador")
        FirebaseFirestore.getInstance().runTransaction{ t ->
            val snap = t.get(reference)
            val contador = snap.getLong("vistas")
            if(contador == null) 0L
            else if(contador > 0) t.update(reference,"vistas", contador-1)
            null
        }
    }

    /**
     * Menu-dialog actions reuse the same switches as the drawer and the bottom bar.
     */
    override fun inicio() {
        changeInit()
    }

    override fun programacion() {
        changeWebProg()
    }

    override fun noticias() {
        changeWebNot()
    }

    override fun videosclips() {
        changeWebVideoClips()
    }

    override fun sitioweb() {
        website_link()
    }

    override fun salachat() {
        changeChat()
    }

    override fun tvvivo() {
        changeVideo()
    }

    override fun progM() {
        changeProgM()
    }

    override fun messM() {
        changeWebMess()
    }

    /**
     * Pauses the stream, shows the return-to-live bar and plays the episode URL. Setting podcast
     * stops stream metadata from overwriting the episode title and description. Playback starts
     * right away, before the episode image finishes loading.
     */
    fun playPodcast(podcastModel: PodcastModel){
        pause()
        constraintRegresar?.setVisibility(View.VISIBLE)
        urlToPlay = podcastModel.pod_url
        podcast = podcastModel
        textArtista?.setText(podcastModel.pod_desc)
        textArtistaFull?.setText(podcastModel.pod_desc)
        textCancion?.setText(podcastModel.pod_titulo)
        textCancionFull?.setText(podcastModel.pod_titulo)
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)


        Glide.with(this)
            .load("https://assets.example/server/public/" + podcastModel.pod_imagen)
            .into(object : ImageViewTarget<Drawable>(imageArt) {

                override fun setResource(resource: Drawable?) {
                    imageArt?.setImageDrawable(resource)
                    if (resource != null) {
                        newRadio?.setImageDraw(resource)
                        imageBottom?.setImageDrawable(resource)
                    }

                }
            })

        play()
    }

    /**
     * Restores the live URL for the current mode, clears podcast so metadata updates apply again,
     * and resets the texts. It reloads the background or station image before playing.
     */
    private fun regresarLive(){
        pause()
        constraintRegresar?.setVisibility(View.GONE)
        urlToPlay = if (radioModel!!.multiradio.isEmpty()) radioModel?.radio_url else radioModel!!.multiradio[pos].multiradio_url
        podcast = null
        textCancion?.setText(R.string.now_playing)
        textArtista?.setText(R.string.app_name)
        textCancionFull?.setText(R.string.now_playing)
        textArtistaFull?.setText(R.string.app_name)
        if (radioModel!!.multiradio.isEmpty()) {
            changeFondo()
        } else {
            changeImagesMulti()
        }

        play()

    }

}
