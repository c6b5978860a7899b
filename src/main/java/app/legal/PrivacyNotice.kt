package app.legal

import android.content.Context
import app.support.AppConfig
import app.support.ExternalLinkOpener

/** Opens the carrier's privacy notice (under the web services' address) in the browser. */
fun openPrivacyNotice(context: Context) {
    ExternalLinkOpener.open(context, AppConfig.baseUrl + "privacy-notice")
}
