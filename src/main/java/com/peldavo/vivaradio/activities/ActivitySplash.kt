/*
 * Shows a splash screen and then hands off to MainActivity. The layout is inflated and the logo
 * animated in onCreate. Each onStart registers observers and asks the view model for radio data,
 * and onStop removes them. When data arrives, the observer may set a background color and load a
 * splash image, GIF or static. Once the image is shown, or right away if there is none,
 * timeoutSplash starts one 3-second countdown that opens MainActivity with the radio model. An
 * error shows a toast and closes the screen.
 */
package com.peldavo.vivaradio.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.peldavo.vivaradio.R
import com.peldavo.vivaradio.Remote.RadioModel
import com.peldavo.vivaradio.Remote.RadioViewModel
import com.peldavo.vivaradio.databinding.ActivitySplashBinding
import java.util.StringTokenizer

class ActivitySplash : AppCompatActivity() {

    lateinit var binding: ActivitySplashBinding
    private val viewModel: RadioViewModel by viewModels()
    /**
     * Set by the first timeoutSplash call and never reset, so only one countdown and one launch of
     * MainActivity can happen per instance.
     */
    private var isTimeout = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Set Layout
        val anim1 = AnimationUtils.loadAnimation(this, R.anim.introanim)

        binding = ActivitySplashBinding.inflate(layoutInflater)

        binding.imgLogo.startAnimation(anim1)
        setContentView(binding.root)

    }

    override fun onStart() {
        super.onStart()
        initObservers()
        // Runs on every onStart, so coming back to this screen requests the radio again.
        viewModel.getRadio(2)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with initObservers in onStart: each call there adds new lambda observers, so
        // without this removal they would pile up across restarts.
        removeObserver()
    }

    private fun initObservers() {
        viewModel.radioR.observe(this) {
            Log.e("COLOR", it.radio_splash_color.toString())
            // Skips null, empty or the literal text "null", because Color.parseColor throws on a
            // value it cannot parse; a value such as "#FF0000" passes.
            if (!it.radio_splash_color.isNullOrEmpty() &&
                it.radio_splash_color != "null"
            ) {
                binding.RelativeLayout1.setBackgroundColor(Color.parseColor(it.radio_splash_color))
            }
            if (!it.radio_splash.isNullOrEmpty() && it.radio_splash != "null") {
                var type = ""
                // Keeps the last dot-separated token as the extension, so "splash.gif" gives
                // "gif". A name without a dot gives the whole name, and names of 4 characters or
                // fewer leave type empty and take the static branch.
                if (it.radio_splash!!.length > 4) {
                    val s = StringTokenizer(it.radio_splash, ".")
                    while (s.hasMoreTokens()) {
                        type = s.nextToken()
                    }
                }
                // asGif gives a GifDrawable so the GIF animates in the view.
                if (type == "gif") {
                    Glide.with(this).asGif()
                        .load("https://images.example/media/" + it.radio_splash).into(
                            object : ImageViewTarget<GifDrawable>(binding.imageFondoSplash) {
                                override fun setResource(resource: GifDrawable?) {
                                    binding.imageFondoSplash.setImageDrawable(resource)
                                    // The countdown starts only once the image is on screen, so
                                    // the 3 seconds count from its display.
                                    timeoutSplash(it)
                                }
                            })
                } else {
                    Glide.with(this).load("https://images.example/media/" + it.radio_splash).into(
                        object :
                            ImageViewTarget<Drawable>(binding.imageFondoSplash) {
                            override fun setResource(resource: Drawable?) {
                                binding.imageFondoSplash.setImageDrawable(resource)
                                timeoutSplash(it)
                            }
                        })
                }
            } else {
                // With no splash image the countdown starts at once.
                timeoutSplash(it)
            }

        }
        viewModel.errorR.observe(this){
            Log.e("ErrorRadio",it.toString())
            Toast.makeText(this,"No se pudo cargar la radio",Toast.LENGTH_SHORT).show()
            // Closes the splash on a load error, so MainActivity is not opened.
            this.finish()
        }
    }

    private fun removeObserver() {
        viewModel.radioR.removeObservers(this)
        viewModel.errorR.removeObservers(this)
    }


    fun timeoutSplash(radioModel: RadioModel) {
        if (isTimeout) return
        isTimeout = true
        // onTick does nothing; only onFinish, 3000 ms after start, matters.
        object : CountDownTimer(3000, 1500) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                val intent = Intent(baseContext, MainActivity::class.java)
                    .putExtra(MainActivity.RADIO_REMOTE, radioModel)
                startActivity(intent)
                // Finishing removes the splash from the back stack.
                finish()
            }
        }.start()
    }
}
