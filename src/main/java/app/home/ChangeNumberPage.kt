package app.home

import android.content.Context
import app.support.AppConfig
import app.support.ExternalLinkOpener

/** Opens the carrier's web preferences, where the mobile number the text alerts go to is changed. */
fun openChangeNumberPage(context: Context) {
    ExternalLinkOpener.open(context, AppConfig.PREFERENCES_URL)
}
