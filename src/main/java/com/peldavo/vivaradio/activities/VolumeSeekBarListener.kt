/*
 * Sets the music stream volume from the seek bar position on every progress change.
 */
package com.peldavo.vivaradio.activities

import android.media.AudioManager
import android.widget.SeekBar

class VolumeSeekBarListener(private val am: AudioManager) :
    SeekBar.OnSeekBarChangeListener {
    //Control de Volumen
    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress is passed unchanged as the volume index, and fromUser is ignored, so changing
        // progress from code also changes the volume. Flags 0 request no system volume UI.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
    }
}
