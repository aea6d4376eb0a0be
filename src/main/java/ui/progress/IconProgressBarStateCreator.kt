/*
 * Recreates the icon round-corner progress bar's saved state from a parcel, using the two-argument
 * constructor when a class loader is supplied. newArray gives an all-null array of the requested
 * size.
 */
package ui.progress

import android.os.Parcel
import android.os.Parcelable

import cn.briletia.gumpert.common.widgets.progress.IconRoundCornerProgressBar

class IconProgressBarStateCreator : Parcelable.ClassLoaderCreator<IconRoundCornerProgressBar.SavedState> {

    override fun newArray(size: Int): Array<IconRoundCornerProgressBar.SavedState?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(source: Parcel, loader: ClassLoader): IconRoundCornerProgressBar.SavedState {
        return IconRoundCornerProgressBar.SavedState(source, loader)
    }

    override fun createFromParcel(source: Parcel): IconRoundCornerProgressBar.SavedState {
        return IconRoundCornerProgressBar.SavedState(source)
    }
}
