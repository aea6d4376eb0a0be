package cn.net.telridor.martin.model.beans

import java.io.Serializable

/**
 * Common base of the payloads (articles, hot cars) that share one list with ads.
 */
open class AdAndArticle : Serializable
