/*
 * Builds the H5 addresses of the user agreement and privacy policy pages.
 */
package config

import app.client.android.core.config.UrlConfig

object AgreementUrls {
    fun userAgreement() = UrlConfig.h5Url("agreement")

    fun privacyPolicy() = UrlConfig.h5Url("privacy")
}
