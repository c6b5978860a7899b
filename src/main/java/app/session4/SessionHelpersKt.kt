/*
 * Chooses the web base URL by locale, builds the two session cookie strings, and walks a Context's
 * wrapper chain to find its Activity.
 */
@file:JvmName("SessionHelpersKt")

package app.session4

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.nav.Logger2
import app.support.AppConfig
import app.support.LocaleConfig

fun getBaseUrl(): String {
    val n = LocaleConfig.LocaleResolver.parseLocale(AppConfig.getLocaleTag())
    val s = n.toString()
    // The Spanish subdomain is used only for an es_US locale combined with exactly this configured
    // URL; any other URL is returned unchanged.
    return if (s == "es_US" && AppConfig.getBaseUrl() == "https://www.parcel-carrier.example/") {
        "https://es-us.parcel-carrier.example/"
    } else AppConfig.getBaseUrl()
}

fun buildSessionCookie(value: String): String {
    return "session_ups_com=$value; path=/; httpOnly; SameSite=STRICT; Domain=.parcel-carrier.example; Secure"
}

/**
 * Both cookies share the same attributes and domain, so only the cookie name differs.
 */
fun buildSharedSessionCookie(value: String): String {
    return "sharedsession=$value; path=/; httpOnly; SameSite=STRICT; Domain=.parcel-carrier.example; Secure"
}

fun Context.findActivity(): Activity? {
    return try {
        var context = this
        // Unwraps base contexts until an Activity appears; reaching a context that is not a
        // wrapper ends the loop and returns null.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.getBaseContext()
        }
        null
    } catch (e: Exception) {
        Logger2.logError(
            "FWS: No activity was present but it is required to lock orientation",
            e
        )
        null
    }
}
