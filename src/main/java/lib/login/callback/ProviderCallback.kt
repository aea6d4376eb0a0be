/*
 * A default empty body lets implementers skip the callback.
 */
package lib.login.callback

/**
 * Hears of a login made while a provider's content (such as an ad) was shown.
 */
interface ProviderCallback {
    fun onProviderLogin(providerType: String) {}
}
