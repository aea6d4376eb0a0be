/*
 * Prefixes the key with page_, so news becomes page_news.
 */
package lib.common.base.util

/**
 * The key under which a list's page data is kept.
 */
object PageKeyEncoder {
    fun encode(key: String) = "page_$key"
}
