package support

import android.content.Context
import app.support.ExternalLinkOpener

/** Opens [url] outside the app, as ExternalLinkOpener does. */
fun Context.openExternalLink(url: String) = ExternalLinkOpener.open(this, url)
