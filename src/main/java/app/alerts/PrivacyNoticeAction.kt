/*
 * Opens the privacy-notice web page for the current country and language when invoked as a
 * no-argument function.
 */
package app.alerts

import android.content.Context
import kotlin.Unit
import kotlin.jvm.functions.Function0
import app.support.AppConfig
import app.support.DateTimeUtil
import app.support.ExternalLinkOpener

class PrivacyNoticeAction(
    private val context: Context
) : Function0<Unit> {

    override operator fun invoke() {
        // The country is formatted first and the language second, so country "us" and language
        // "en" give "us/en/support/…".
        val url =
            AppConfig.webBaseUrl + String.format(
                "%s/%s/support/shipping-support/legal-terms-conditions/privacy-notice.page",
                DateTimeUtil.getLowerCountry(),
                DateTimeUtil.getLanguageCode()
            )
        ExternalLinkOpener.open(context, url)
    }
}
