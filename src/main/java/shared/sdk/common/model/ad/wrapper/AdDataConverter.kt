/*
 * wrap marks one ad as a SATELLINK row, while wrapAll turns each payload into a DATA row in a new
 * mutable list, so ad rows can be inserted among them.
 */
package shared.sdk.common.model.ad.wrapper

import cn.briletia.gumpert.advertisment.model.bean.DataType
import cn.briletia.gumpert.advertisment.model.bean.SatelLinkAd
import cn.briletia.gumpert.advertisment.model.bean.SatelLinkDataWrapper

/**
 * Wraps payloads and ads into the rows of one list.
 */
class AdDataConverter<T> {
    fun wrap(ad: SatelLinkAd) = SatelLinkDataWrapper<T>(DataType.SATELLINK, satelLinkAd = ad)

    fun wrapAll(list: List<T>): MutableList<SatelLinkDataWrapper<T>> =
        list.mapTo(ArrayList()) { SatelLinkDataWrapper(DataType.DATA, it) }
}
