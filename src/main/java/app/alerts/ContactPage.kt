package app.alerts

import android.content.Context
import app.support.AppConfig
import app.support.ExternalLinkOpener

/** Opens the carrier's help and contact pages in the browser, as the other contact links do. */
fun openContactPage(context: Context) {
    ExternalLinkOpener.open(context, AppConfig.helpUrl + AppConfig.helpPath + AppConfig.helpSuffix)
}
