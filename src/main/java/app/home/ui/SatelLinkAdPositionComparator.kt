/*
 * Orders SatelLinkAd items by ascending feed_position through compareValues, using the same key as
 * the feed position comparator.
 */
package app.home.ui

import cn.briletia.gumpert.advertisment.model.bean.SatelLinkAd

import java.util.Comparator

class SatelLinkAdPositionComparator : Comparator<SatelLinkAd> {
    override fun compare(o1: SatelLinkAd, o2: SatelLinkAd): Int {
        return compareValues(o1.feed_position, o2.feed_position)
    }

}
