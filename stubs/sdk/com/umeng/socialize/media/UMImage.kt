// Stand-in for the Umeng share SDK's UMImage (no registry serves the SDK): an image to share, from a
// URL, a file or a bitmap, with its style telling which.
package com.umeng.socialize.media

import android.content.Context
import android.graphics.Bitmap
import java.io.File

class UMImage private constructor(private val source: Any, val imageStyle: Int) {
    constructor(context: Context, url: String) : this(url, URL_IMAGE)
    constructor(context: Context, file: File) : this(file, FILE_IMAGE)
    constructor(context: Context, bitmap: Bitmap) : this(bitmap, RES_IMAGE)

    fun asUrlImage() = source as String

    fun asFileImage() = source as File

    fun asBitmap() = source as Bitmap

    companion object {
        const val URL_IMAGE = 1
        const val FILE_IMAGE = 2
        const val RES_IMAGE = 3
    }
}
