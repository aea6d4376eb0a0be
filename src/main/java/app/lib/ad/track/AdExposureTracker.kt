/*
 * Remembers which ad each view shows when its exposure is reported, so a later click on that view
 * can report the same ad.
 */
package app.lib.ad.track

import android.view.View
import cn.briletia.gumpert.advertisment.model.bean.SatelLinkAd
import java.util.WeakHashMap

/**
 * Reports an ad's exposure when its view is bound, and a click on that view later.
 */
object AdExposureTracker {
    /**
     * Weak keys: an entry goes with its view once the view is collected, and rebinding a view to
     * another ad replaces its entry.
     */
    private val adsByView = WeakHashMap<View, SatelLinkAd>()

    fun reportExposure(view: View, ad: SatelLinkAd?) {
        // No ad: nothing is remembered or reported.
        if (ad == null) return
        adsByView[view] = ad
        AdEventTracker.report(ad, AdEventTracker.EVENT_EXPOSURE)
    }

    /** A click on a view whose ad was never exposed reports nothing. */
    fun reportClick(view: View) {
        adsByView[view]?.let { AdEventTracker.report(it, AdEventTracker.EVENT_CLICK) }
    }
}
