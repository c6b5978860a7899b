package support

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.util.Base64
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.core.view.WindowCompat
import app.support.AppConfig
import java.security.KeyStore
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/** Phones are held in portrait; devices at least 600dp wide turn freely. */
fun shouldLockPortrait(context: Context): Boolean =
    context.resources.configuration.smallestScreenWidthDp < 600

/** The text an error is reported with: its message, else its class name. */
fun errorMessage(error: Throwable): String = error.message ?: error.javaClass.simpleName

/** The app has a light theme only, so the status bar always gets dark icons. */
@Composable
fun ActivitySetup(activity: Activity) {
    SideEffect {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }
}

/**
 * The device's locale and the app's language.
 */
object LocaleHelper {
    private val deviceLocale: Locale get() = Resources.getSystem().configuration.locales[0]

    val deviceCountry: String get() = deviceLocale.country

    val deviceLanguage: String get() = deviceLocale.language

    /** The locale that the context's resources are in. */
    fun getLocale(context: Context): Locale = context.resources.configuration.locales[0]

    /** "en_US" or "en-US" gives the locale en-US. */
    fun toLocale(code: String): Locale = Locale.forLanguageTag(code.replace('_', '-'))

    /** The locale the app's texts are in: [locale] when it names a language, else the device's. */
    fun resolveLocale(locale: Locale): Locale = if (locale.language.isEmpty()) deviceLocale else locale

    /** Applies the app's language to the activity's resources. */
    fun applyStartupLocale(activity: Activity) {
        val locale = toLocale(AppConfig.languageCode)
        if (locale.language.isEmpty()) return
        val configuration = Configuration(activity.resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        activity.resources.updateConfiguration(configuration, activity.resources.displayMetrics)
    }
}

/**
 * Decrypts the credentials an earlier version stored: Base64 of a 12-byte GCM IV and the
 * AES/GCM ciphertext, under the Android keystore key named after the preferences file.
 */
object SecretDecryptor {
    private const val KEY_ALIAS = "upsmobile_preferences"

    fun decrypt(preferences: SharedPreferences, value: String): String {
        val bytes = Base64.decode(value, Base64.DEFAULT)
        val keyStore = KeyStore.getInstance("AndroidKeyStore").also { it.load(null) }
        val key = keyStore.getKey(KEY_ALIAS, null) as SecretKey
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, 12))
        return String(cipher.doFinal(bytes, 12, bytes.size - 12), Charsets.UTF_8)
    }
}
