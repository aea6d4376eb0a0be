/*
 * Rebuilds the animated round-corner progress bar's saved state from a parcel for the platform's
 * Parcelable machinery, forwarding the class loader when the caller supplies one. newArray returns
 * an all-null array of the requested size.
 */
package ui.progress

import android.os.Parcel
import android.os.Parcelable

import cn.briletia.gumpert.common.widgets.progress.AnimatedRoundCornerProgressBar

class AnimatedProgressBarStateCreator : Parcelable.ClassLoaderCreator<AnimatedRoundCornerProgressBar.SavedState> {

    override fun newArray(size: Int): Array<AnimatedRoundCornerProgressBar.SavedState?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(source: Parcel, loader: ClassLoader): AnimatedRoundCornerProgressBar.SavedState {
        return AnimatedRoundCornerProgressBar.SavedState(source, loader)
    }

    override fun createFromParcel(source: Parcel): AnimatedRoundCornerProgressBar.SavedState {
        return AnimatedRoundCornerProgressBar.SavedState(source)
    }
}
