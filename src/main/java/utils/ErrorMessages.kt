package utils

import android.content.Context
import android.content.res.Configuration
import app.support.AppConfig
import app.support.ErrorMessageTables

/**
 * Puts the app's chosen language (AppConfig.locale) on [context]'s resources, so that the messages
 * read from them next are in that language. No context, no change.
 */
@Suppress("DEPRECATION")
fun applyLocale(context: Context?) {
    val resources = context?.resources ?: return
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(AppConfig.localeFor(AppConfig.locale))
    resources.updateConfiguration(configuration, resources.displayMetrics)
}

/** The message for a web-service error code, as ErrorMessageTables maps the codes. */
fun errorMessage(context: Context?, errorCode: String): String =
    if (context == null) errorCode else ErrorMessageTables.getApiErrorMessage(context, errorCode)
