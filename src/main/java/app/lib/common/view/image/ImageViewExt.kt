/*
 * Loads images into an ImageView through Glide, from a url, a file or a bitmap, with an optional
 * placeholder, width or launcher-icon fallback; Glide.with(this) ties each request to the view's
 * lifecycle, and a new load into the same view replaces the previous request.
 */
package app.lib.common.view.image

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import cn.net.telridor.martin.R
import com.bumptech.glide.Glide
import java.io.File

fun ImageView.loadImage(url: String?) {
    Glide.with(this).load(url).into(this)
}

fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int) {
    // The same drawable shows while loading and again if the load fails.
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}

/**
 * Loads the image scaled to the given width, keeping its aspect ratio.
 */
fun ImageView.loadImageWithWidth(url: String?, width: Int) {
    Glide.with(this).load(url).override(width, com.bumptech.glide.request.target.Target.SIZE_ORIGINAL).into(this)
}

/**
 * Shows the launcher icon when there is no url or the image fails to load.
 */
fun ImageView.loadImageWithFallback(url: String?) {
    // fallback covers a null url; error covers a load that fails.
    Glide.with(this).load(url).fallback(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(this)
}

fun ImageView.loadImage(file: File) {
    Glide.with(this).load(file).into(this)
}

fun ImageView.loadImage(bitmap: Bitmap) {
    Glide.with(this).load(bitmap).into(this)
}
