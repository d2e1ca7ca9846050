/*
 * Glide target that puts a loaded drawable into MainActivity's imageBottom, not into the view it
 * was built with. It also passes the bitmap to the activity's newRadio, if set.
 */
package com.peldavo.vivaradio.activities

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.makeramen.roundedimageview.RoundedImageView
import com.peldavo.vivaradio.new_radio.NewRadioFragment

/**
 *
 *   Binding de la imagen del MainActivity y NewRadioFragment
 *
 */
class MultiradioImageTarget constructor(
    private val activity: MainActivity,
    view: RoundedImageView
) :
    ImageViewTarget<Drawable>(view) {
    override fun setResource(resource: Drawable?) {
        // A null resource leaves both images unchanged.
        resource?.let {
            activity.imageBottom!!.setImageDrawable(it)
            // Requires a BitmapDrawable, since the cast is unchecked.
            val bmp = (it as BitmapDrawable).bitmap
            activity.newRadio?.let { f ->
                f.setImageBitmap(bmp)
            }
        }
    }

}
