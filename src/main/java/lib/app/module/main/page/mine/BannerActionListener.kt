/*
 * Hides the mine fragment's banner frame when the banner has no ads; before the fragment's view
 * exists, or after it is gone, nothing happens.
 */
package lib.app.module.main.page.mine

import android.widget.FrameLayout
import cn.net.telridor.martin.R
import cn.net.telridor.martin.ui.mine.MineFragment
import lib.common.base.ui.ext.hide

/**
 * What the mine page does with its banner: with no ads the banner's frame is hidden.
 */
class BannerActionListener(private val fragment: MineFragment) {
    fun onBannerEmpty() {
        fragment.view?.findViewById<FrameLayout>(R.id.fl_banner)?.hide()
    }
}
