/*
 * Hosts the live TV screen: it builds or reuses TvMainFragment from the RadioModel found in the
 * launch intent, and keeps the toolbar and container layout in step with orientation and
 * picture-in-picture. The isFullScreen and isPIP fields are shared by the back handling, the
 * configuration callbacks and applyOrientation, and every change is pushed to the fragment through
 * setFullScreen, hideViews and showViews. The container's CoordinatorLayout behavior is saved in
 * onCreate so that showViews can put it back after hideViews removes it. Back first leaves
 * fullscreen; otherwise it stops the fragment and returns to MainActivity with the same radio.
 */
package com.peldavo.vivaradio.activities

import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.peldavo.vivaradio.R
import com.peldavo.vivaradio.Remote.RadioModel
import com.peldavo.vivaradio.databinding.ActivityTvMainBinding
import com.peldavo.vivaradio.fragments.TvMainFragment

/**
 * TV en vivo: aloja TvMainFragment (reproductor HLS y chat) con la radio recibida.
 */
class TvActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTvMainBinding

    private var fr: TvMainFragment? = null

    private var radioModel: RadioModel? = null

    private var isFullScreen = false

    private var isPIP = false

    /**
     * Holds the container's original behavior. hideViews sets the live behavior to null, so this
     * copy is the only way showViews can restore it.
     */
    private var containerBehavior: CoordinatorLayout.Behavior<*>? = null

    companion object {
        const val RADIO_REMOTE = "RADIO_REM"

        private const val TAG_TV = "Tv"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTvMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarTvMain)
        binding.toolbarTvMain.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbarTvMain.setNavigationOnClickListener {
            onBackPressed()
        }

        // This has to run before any hideViews call. Otherwise the saved value would already be
        // null and showViews could never restore the behavior.
        containerBehavior =
            (binding.containerTvMain.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior

        intent?.apply {
            // The extra may be missing, so radioModel can stay null. It is then passed to the
            // fragment and back to MainActivity as null.
            radioModel = getParcelableExtra(RADIO_REMOTE)
        }

        // When the activity is recreated, the fragment manager already holds the fragment under
        // TAG_TV. Reusing it avoids replacing the running player with a new instance.
        fr = supportFragmentManager.findFragmentByTag(TAG_TV) as? TvMainFragment
        if (fr == null) {
            fr = TvMainFragment.newInstance(radioModel)
            supportFragmentManager.beginTransaction().replace(R.id.containerTvMain, fr!!, TAG_TV)
                .commit()
        }
    }

    override fun onBackPressed() {
        // In fullscreen outside PiP, back only forces portrait and restores the normal views, and
        // the activity stays open. In every other state it leaves the screen.
        if (isFullScreen && !isPIP) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            isFullScreen = false
            fr?.setFullScreen(false)
            showViews()
        } else {
            fr?.onBackPressed()
            fr?.stop()
            // Hands the same radioModel back under MainActivity's own extra key.
            val intent = Intent(this, MainActivity::class.java).putExtra(MainActivity.RADIO_REMOTE, radioModel)
            startActivity(intent)
            finish()
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // isPIP is updated before applyOrientation because a portrait configuration counts as
        // fullscreen while in PiP.
        isPIP = isInPictureInPictureMode

        Log.e("PIP", "$isPIP")

        applyOrientation(newConfig.orientation)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        Log.e("ConfigC", "${newConfig.orientation}")

        applyOrientation(newConfig.orientation)
    }

    private fun applyOrientation(orientation: Int) {
        // Landscape gives fullscreen. Portrait in PiP also gives fullscreen, with the fragment
        // told about PiP. Portrait outside PiP restores the views. Any other orientation value
        // leaves isFullScreen unchanged, but it is still sent to the fragment.
        when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                isFullScreen = true
                hideViews()
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                if (isPIP) {
                    isFullScreen = true
                    hideViews()
                } else {
                    isFullScreen = false
                    showViews()
                }
            }
        }

        fr?.setFullScreen(isFullScreen)
    }

    fun hideViews() {
        setTheme(R.style.FullscreenTheme)
        binding.toolbarTvMain.visibility = View.GONE
        binding.root.fitsSystemWindows = false
        (binding.containerTvMain.layoutParams as? CoordinatorLayout.LayoutParams)
            ?.apply {
                // The behavior is cleared and the params are assigned back so the view picks up
                // the change. showViews reverses this with the saved containerBehavior.
                behavior = null
            }?.also { binding.containerTvMain.layoutParams = it }
        // The fragment is called only once its view exists, because a configuration callback can
        // arrive before the fragment has built its view.
        if (fr?.view != null) fr?.hideViews(isPIP)
    }

    fun showViews() {
        setTheme(R.style.tvTheme)
        binding.toolbarTvMain.visibility = View.VISIBLE
        binding.root.fitsSystemWindows = true
        (binding.containerTvMain.layoutParams as? CoordinatorLayout.LayoutParams)
            ?.apply {
                behavior = containerBehavior
            }?.also { binding.containerTvMain.layoutParams = it }
        // Same guard as in hideViews: the fragment is skipped while it has no view.
        if (fr?.view != null) fr?.showViews()
    }

    fun enterPIPMode() {
        // PiP needs API 24 or higher and the device feature. Without both, the call does nothing
        // and the activity just goes to the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and higher the params-based overload is used with default params. The
                // parameterless overload is used only on API 24 and 25.
                enterPictureInPictureMode(PictureInPictureParams.Builder().build())
            } else {
                enterPictureInPictureMode()
            }
        }
    }

    override fun onUserLeaveHint() {
        // Leaving the app through a user action, such as pressing home, tries to switch to PiP
        // instead of only pausing.
        enterPIPMode()
    }
}
