/*
 * While the seek bar is dragged, shows its progress plus the localized minutes string, so progress
 * 15 reads "15 " followed by that string. The touch start and stop callbacks do nothing.
 */
package com.peldavo.vivaradio.activities

import android.widget.TextView
import com.peldavo.vivaradio.R
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class SleepTimeSeekListener (private val tvMin: TextView,
                        private val activity: MainActivity):
    OnSeekChangeListener {
    override fun onSeeking(seekParams: SeekParams) {
        tvMin.text =
            seekParams.progress.toString() + " " + activity.getString(R.string.min)
    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {

    }
}
