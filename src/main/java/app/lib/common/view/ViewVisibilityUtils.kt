/*
 * Shows and hides views, and ties a container's visibility to whether it has children.
 */
package app.lib.common.view

import android.view.View
import android.view.ViewGroup

object ViewVisibilityUtils {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        // GONE rather than INVISIBLE, so a hidden view takes no space in its layout.
        view.visibility = View.GONE
    }

    /**
     * A container is shown while it holds a child, and hidden once it is empty.
     */
    fun updateVisibility(container: ViewGroup) {
        if (container.childCount > 0) show(container) else hide(container)
    }
}
