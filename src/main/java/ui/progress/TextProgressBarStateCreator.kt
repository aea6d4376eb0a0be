/*
 * Recreates the text round-corner progress bar's saved state from a parcel, using the two-argument
 * constructor when a class loader is supplied. newArray gives an all-null array of the requested
 * size.
 */
package ui.progress

import android.os.Parcel
import android.os.Parcelable

import cn.briletia.gumpert.common.widgets.progress.TextRoundCornerProgressBar

class TextProgressBarStateCreator : Parcelable.ClassLoaderCreator<TextRoundCornerProgressBar.SavedState> {

    override fun newArray(size: Int): Array<TextRoundCornerProgressBar.SavedState?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(source: Parcel, loader: ClassLoader): TextRoundCornerProgressBar.SavedState {
        return TextRoundCornerProgressBar.SavedState(source, loader)
    }

    override fun createFromParcel(source: Parcel): TextRoundCornerProgressBar.SavedState {
        return TextRoundCornerProgressBar.SavedState(source)
    }
}
