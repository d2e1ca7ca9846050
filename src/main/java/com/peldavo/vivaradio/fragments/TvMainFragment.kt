/*
 * Plays one station's live HLS video stream above a chat pager, taking the station from the
 * fragment arguments. onCreateView builds a two-page pager that stays on the chat page and stacks
 * the chat under the player through showChat. A new player is created and started in onStart and
 * is stopped and released in onStop, so playback follows the fragment's visible lifecycle. The
 * host activity changes the layout through setFullScreen, hideViews and showViews, which switch
 * the constraints between player-above-chat and both views filling the parent. The play/pause
 * button toggles playback through the shared isPlaying flag.
 */
package com.peldavo.vivaradio.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.balysv.materialripple.MaterialRippleLayout
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.peldavo.vivaradio.R
import com.peldavo.vivaradio.Remote.RadioModel
import com.peldavo.vivaradio.adapters.ViewPager2ChatAdapter
import com.peldavo.vivaradio.databinding.FragmentTvMainBinding
import com.peldavo.vivaradio.utilities.SharedPref
import com.peldavo.vivaradio.utilities.Tools

class TvMainFragment : Fragment() {


    private var simpleExoPlayer: SimpleExoPlayer? = null
    var sharedPref: SharedPref? = null
    var tools: Tools? = null
    private lateinit var img_timer: ImageButton
    private lateinit var relativeTools: RelativeLayout
    /**
     * Set only by play, pause and stop to match the playWhenReady value they set; the button click
     * reads it to pick the next action.
     */
    private var isPlaying = false
    private var binding: FragmentTvMainBinding? = null
    /**
     * Written only from outside through setFullScreen and read by fullScreen.
     */
    private var isFullScreen = false
    var mLayoutWeb: MaterialRippleLayout? = null
    var layout_instagram: MaterialRippleLayout? = null
    var layout_facebook: MaterialRippleLayout? = null
    var layout_whatsapp: MaterialRippleLayout? = null
    var layout_website: MaterialRippleLayout? = null
    var layout_chat: MaterialRippleLayout? = null
    var layout_tv: MaterialRippleLayout? = null

    var handler: Handler = Handler()

    private var radioModel: RadioModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        binding = FragmentTvMainBinding.inflate(inflater,container,false)

        sharedPref = SharedPref(requireActivity())
        sharedPref?.setCheckSleepTime()
        tools = Tools(activity)

        // radioModel stays null without arguments, and initializePlayer dereferences it with !!,
        // so the fragment has to be created through newInstance with a non-null model or onStart
        // throws.
        if (arguments != null) {
            radioModel = arguments?.getParcelable(RADIO)
        }


        // Page 0 is FragmentVacio and page 1 is FragmentChat; selecting index 1 with swiping
        // disabled keeps the chat on screen until hideViews turns swiping on.
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(FragmentVacio())
        fragmentList.add(FragmentChat())

        binding?.viewPager2Chat?.adapter = ViewPager2ChatAdapter(this,fragmentList)
        binding?.viewPager2Chat?.isUserInputEnabled = false
        binding?.viewPager2Chat?.currentItem = 1

        showChat()

        binding?.btnPlayPause2?.setOnClickListener {
            if (isPlaying){
                pause()
            }else{
                play()
            }

            binding?.btnPlayPause2?.hide()
            binding?.btnPlayPause2?.show()
        }

        binding?.playerviewTvMain?.setOnClickListener {
            fullScreen()
        }


        return binding?.root
    }

    override fun onResume() {
        super.onResume()
    }



    override fun onPause() {
        super.onPause()


    }

    // Switches to landscape unless the host already shows the player in full screen
    private fun fullScreen() {
        if (!isFullScreen){
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }


    }


    private fun initializePlayer() {
        simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(requireContext())
        binding?.playerviewTvMain?.player = simpleExoPlayer
        // The user agent is built from the app name, connect and read timeouts are 30000 ms each,
        // and the last argument keeps redirects between HTTP and HTTPS from being followed.
        val dataSourceFactory: DataSource.Factory = DefaultHttpDataSourceFactory(
            Util.getUserAgent(
                requireContext(),
                getString(R.string.app_name)
            ), 30000, 30000, false
        )
        val hlsMediaSource: MediaSource =
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(radioModel!!.radio_video))
        // With the built-in controller off, playback is driven only through btnPlayPause2.
        binding?.playerviewTvMain?.useController = false

        binding?.playerviewTvMain?.requestFocus()
        // play right after prepare sets playWhenReady, so the stream starts once buffered; every
        // onStart therefore resumes playback even if the user had paused before.
        simpleExoPlayer?.prepare(hlsMediaSource)
        play()


    }

    override fun onStart() {
        super.onStart()
        // Pairs with release in onStop: each visible period gets its own player instance.
        initializePlayer()
        binding?.textVistas?.visibility = View.VISIBLE
    }

    override fun onStop() {
        super.onStop()
        // stop then release frees the decoder and network connection; textVistas is hidden while
        // the fragment is not visible.
        simpleExoPlayer?.stop()
        simpleExoPlayer?.release()
        binding?.textVistas?.visibility = View.GONE
    }

    /**
     * Does nothing when no player exists; otherwise it shows the pause icon and records the
     * playing state.
     */
    private fun play(){
        if (simpleExoPlayer != null) {
            Log.e("play","play")
            simpleExoPlayer!!.playWhenReady = true
            binding?.btnPlayPause2?.setImageResource(R.drawable.ic_video_pausa)
            isPlaying = true
        }

    }

    private fun pause(){
        if (simpleExoPlayer != null) {
            Log.e("Pause","pause")
            simpleExoPlayer!!.playWhenReady = false
            binding?.btnPlayPause2?.setImageResource(R.drawable.ic_video_play)
            isPlaying = false
        }
    }

    /**
     * Unlike pause, this also calls stop on the player, which drops the loaded media, so playback
     * can only start again after a fresh prepare such as the one in initializePlayer.
     */
    fun stop(){
        if (simpleExoPlayer != null) {
            simpleExoPlayer!!.playWhenReady = false
            simpleExoPlayer!!.stop()
            binding?.btnPlayPause2?.setImageResource(R.drawable.ic_video_play)
            isPlaying = false
        }
    }

    fun setFullScreen(full: Boolean){
        isFullScreen = full
    }



    /**
     * The app URI is tried first; any exception from startActivity falls back to opening the web
     * page.
     */
    private fun facebook_link() {
        val facebookId = "fb://page/000000000000000"
        val urlPage = "https://facebook.com/example.radio/"
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(facebookId)))
        } catch (e: Exception) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlPage)))
        }
    }

    private fun whatsapp_link() {
        val url =
            "https://wa.me/10000000000"
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * The intent is limited to the Instagram package; if that app is missing,
     * ActivityNotFoundException sends the same address to any viewer.
     */
    private fun instagram_link() {
        val uri = Uri.parse("https://instagram.com/example.profile")
        val likeIng = Intent(Intent.ACTION_VIEW, uri)
        likeIng.setPackage("com.instagram.android")
        try {
            startActivity(likeIng)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://instagram.com/example.profile")
            )
            )
        }
    }


    /**
     * Outside picture-in-picture the chat becomes swipable and both views are pinned to the
     * parent's edges, so they overlap across the whole screen; in picture-in-picture only the
     * pager is hidden and the constraints are left alone.
     */
    fun hideViews(isPIP: Boolean){

        if (!isPIP){
            binding?.viewPager2Chat?.visibility = View.VISIBLE
            binding?.viewPager2Chat?.isUserInputEnabled = true
            binding?.viewPager2Chat?.currentItem = 1
            // Both casts assume the binding exists and the views sit directly in a
            // ConstraintLayout; otherwise they throw.
            val paramsChat = binding?.viewPager2Chat?.layoutParams as ConstraintLayout.LayoutParams
            val paramsPlayer = binding?.coordinatorPlayerTv?.layoutParams as ConstraintLayout.LayoutParams



            paramsChat.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            paramsChat.topToBottom = ConstraintLayout.LayoutParams.UNSET

            paramsPlayer.bottomToTop = ConstraintLayout.LayoutParams.UNSET
            paramsPlayer.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

            binding?.viewPager2Chat?.layoutParams = paramsChat
            binding?.coordinatorPlayerTv?.layoutParams = paramsPlayer
        }else{
            binding?.viewPager2Chat?.visibility = View.GONE
        }
    }
    /**
     * Brings back the stacked layout: the button is hidden, the chat page is reselected with
     * swiping off, and showChat restores the chain.
     */
    fun showViews(){
        binding?.btnPlayPause2?.hide()

        binding?.viewPager2Chat?.visibility = View.VISIBLE
        binding?.viewPager2Chat?.isUserInputEnabled = false
        binding?.viewPager2Chat?.currentItem = 1

        showChat()



    }

    fun onBackPressed(){
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline, multiplying first to keep integer precision;
     * for example 10 dp at 480 dpi gives 10*480/160 = 30 px, and fractions are truncated.
     */
    private fun  dpToPx(dp: Int): Int{
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        return dp*displayMetrics.densityDpi/ DisplayMetrics.DENSITY_DEFAULT
    }

    private fun showChat(){

        val paramsChat = binding?.viewPager2Chat?.layoutParams as ConstraintLayout.LayoutParams
        val paramsPlayer = binding?.coordinatorPlayerTv?.layoutParams as ConstraintLayout.LayoutParams



        // Clearing the parent-edge constraints that hideViews set is needed, because a view with
        // both a top-to-top and a top-to-bottom constraint gets conflicting placement.
        paramsChat.topToTop = ConstraintLayout.LayoutParams.UNSET
        paramsChat.topToBottom = R.id.coordinatorPlayerTv

        // The player's bottom is tied to R.id.constraintChat while the chat's top is tied to the
        // player, stacking the two vertically.
        paramsPlayer.bottomToTop = R.id.constraintChat
        paramsPlayer.bottomToBottom = ConstraintLayout.LayoutParams.UNSET

        // Assigning the modified params back makes the views request a new layout pass so the new
        // constraints take effect.
        binding?.viewPager2Chat?.layoutParams = paramsChat
        binding?.coordinatorPlayerTv?.layoutParams = paramsPlayer
    }


    companion object {

        private const val RADIO = "RADIO"

        /**
         * Creates a new instance of this fragment for the given radio.
         */
        @JvmStatic
        fun newInstance(radioModel: RadioModel?) : TvMainFragment {
            // The argument bundle is kept by the fragment manager when the fragment is recreated,
            // and onCreateView reads the model back under the RADIO key.
            val fragment = TvMainFragment()
            val args = Bundle()
            args.putParcelable(RADIO, radioModel)
            fragment.arguments = args
            return fragment
        }
    }


}
