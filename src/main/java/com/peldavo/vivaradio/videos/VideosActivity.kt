/*
 * Hosts a VideosFragment under a toolbar and switches between a normal portrait layout and a
 * full-screen layout as orientation and picture-in-picture state change. The radio model from the
 * launching intent is kept only so that leaving this screen can hand it back to MainActivity.
 * isPIP is set by the picture-in-picture callback and read by onConfigurationChanged, so a
 * portrait configuration while in PIP still gets the full-screen layout. Back first leaves full
 * screen, and only a second back returns to MainActivity.
 */
package com.peldavo.vivaradio.videos

import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.peldavo.vivaradio.R
import com.peldavo.vivaradio.Remote.RadioModel
import com.peldavo.vivaradio.activities.MainActivity
import com.peldavo.vivaradio.databinding.ActivityVideosBinding
import com.peldavo.vivaradio.utilities.Log

class VideosActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVideosBinding

    /**
     * Created in onCreate; the null-safe calls elsewhere do nothing before then.
     */
    private var fr: VideosFragment? = null

    private var radioModel: RadioModel? = null

    private var isFullScreen = false

    private var isPIP = false

    companion object {
        val RADIO_REMOTE = "RADIO_REMOTE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarVideo)
        binding.toolbarVideo.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbarVideo.setNavigationOnClickListener {
            onBackPressed()
        }

        intent?.apply {
            // Stays null if the extra is absent, and that null is then passed on to MainActivity.
            radioModel = getParcelableExtra(RADIO_REMOTE)
        }

        fr = VideosFragment()
        supportFragmentManager.beginTransaction().replace(R.id.containerVideos, fr!!, "Video")
            .commit()
    }

    override fun onBackPressed() {
        // Full screen is left by forcing portrait, then telling the fragment to drop its
        // full-screen state and exit the full video.
        if (isFullScreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            isFullScreen = false
            fr?.setFullScreen(false)
            fr?.exitFullVideo()
        } else {
            // Starts MainActivity explicitly with the radio model instead of only finishing, so
            // the radio screen gets its station back.
            val intent = Intent(this, MainActivity::class.java).putExtra(MainActivity.RADIO_REMOTE, radioModel)
            startActivity(intent)
            finish()
        }

    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
         // Stored for onConfigurationChanged, which checks it in the portrait case.
         isPIP = isInPictureInPictureMode

        Log.e("ConfigP", "${newConfig.orientation}")

        Log.e("PIP", "$isPIP")


    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        Log.e("ConfigC", "${newConfig.orientation}")



        // Any other orientation value leaves the layout unchanged, but the current isFullScreen is
        // still passed to the fragment below.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                isFullScreen = true
                setTheme(R.style.FullscreenTheme)
                hideViews()
                binding.root.fitsSystemWindows = false
                (binding.containerVideos.layoutParams as CoordinatorLayout.LayoutParams)
                    .apply {
                        // Without the scrolling behavior, the container is no longer placed below
                        // the app bar and can fill the screen.
                        behavior = null

                    }.also { binding.containerVideos.layoutParams = it }
            }

            Configuration.ORIENTATION_PORTRAIT -> {

                // A PIP window can report portrait; treating it as full screen keeps the app bar
                // hidden in the small window.
                if (isPIP){
                    isFullScreen = true
                    setTheme(R.style.FullscreenTheme)
                    hideViews()
                    binding.root.fitsSystemWindows = false
                    (binding.containerVideos.layoutParams as CoordinatorLayout.LayoutParams)
                        .apply {
                            behavior = null

                        }.also { binding.containerVideos.layoutParams = it }
                }else{
                    isFullScreen = false
                    setTheme(R.style.tvTheme)
                    showViews()
                    binding.root.fitsSystemWindows = true
                    (binding.containerVideos.layoutParams as CoordinatorLayout.LayoutParams)
                        .apply {
                            // Restores the behavior that lays the container out beneath the app
                            // bar.
                            behavior = AppBarLayout.ScrollingViewBehavior()

                        }.also { binding.containerVideos.layoutParams = it }
                }

            }
        }

        fr?.setFullScreen(isFullScreen)
    }

    fun hideViews() {
        binding.appbarVideo.visibility = View.GONE
        // Passes isPIP so the fragment can hide different views in the PIP window.
        fr?.hideViews(isPIP)

    }

    fun showViews() {
        binding.appbarVideo.visibility = View.VISIBLE
        fr?.showViews()
    }

    fun enterPIPMode() {
        // PIP needs API 24 and the device feature; otherwise this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
            packageManager
                .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                // From API 26 the params overload is used; an empty builder sets no aspect ratio.
                enterPictureInPictureMode(PictureInPictureParams.Builder().build())
            }else{
                enterPictureInPictureMode()
            }

        }

    }

    override fun onUserLeaveHint() {
        enterPIPMode()
    }




}
