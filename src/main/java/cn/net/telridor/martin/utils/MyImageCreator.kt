/*
 * Binds each banner page by loading its image URL into the holder's image view. The launcher icon
 * is the placeholder unless a non-zero placeholder resource was given.
 */
package cn.net.telridor.martin.utils

import app.lib.common.view.image.loadImage
import cn.net.telridor.martin.R
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * The banner's pages: each shows the image at its URL, with the launcher icon while loading (or
 * the given placeholder, when not 0).
 */
class MyImageCreator(private val placeholder: Int) : BannerImageAdapter<String>(emptyList()) {
    override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
        holder.imageView.loadImage(data, if (placeholder != 0) placeholder else R.mipmap.ic_launcher)
    }
}
