package validation

import android.util.Patterns

/** True when the text is a web address (Android's WEB_URL pattern, as the app's other link checks use). */
fun isValidUrl(url: String): Boolean = Patterns.WEB_URL.matcher(url).matches()
