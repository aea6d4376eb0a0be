/*
 * Recreates the base round-corner progress bar's saved state from a parcel, using the two-argument
 * constructor when a class loader is supplied. newArray gives an all-null array of the requested
 * size.
 */
package ui.progress

import android.os.Parcel
import android.os.Parcelable

import cn.briletia.gumpert.common.widgets.progress.BaseRoundCornerProgressBar

class BaseProgressBarStateCreator : Parcelable.ClassLoaderCreator<BaseRoundCornerProgressBar.SavedState> {

    override fun newArray(size: Int): Array<BaseRoundCornerProgressBar.SavedState?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(source: Parcel, loader: ClassLoader): BaseRoundCornerProgressBar.SavedState {
        return BaseRoundCornerProgressBar.SavedState(source, loader)
    }

    override fun createFromParcel(source: Parcel): BaseRoundCornerProgressBar.SavedState {
        return BaseRoundCornerProgressBar.SavedState(source)
    }
}
