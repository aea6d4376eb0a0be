/*
 * Every callback has an empty default body, so an implementer overrides only the events it
 * follows. Most receive a status code; onAdFailed and onAdClose receive the provider type, and
 * onAdClosed the ad id.
 */
package lib.ad.callback

/**
 * What happens to an ad, from request to close; a listener overrides what it needs.
 */
interface AdListener {
    fun onAdRequest(adStatusCode: String) {}
    fun onAdLoaded(adStatusCode: String) {}
    fun onAdError(adStatusCode: String, msg: String?) {}
    fun onAdFailed(providerType: String) {}
    fun onAdRender(adStatusCode: String) {}
    fun onAdShow(adStatusCode: String?) {}
    fun onAdExposure(adStatusCode: String) {}
    fun onAdClick(adStatusCode: String) {}
    fun onAdSkip(adStatusCode: String) {}
    fun onAdComplete(adStatusCode: String) {}
    fun onAdTimeout(adStatusCode: String) {}
    fun onAdClose(providerType: String) {}
    fun onAdClosed(adId: String?) {}
}
