package links

import app.support.AppConfig
import app.support.LocaleConfig
import java.util.Locale

/** The terms of use a shipment is paid under, for the user's country and language. */
object LegalLinks {
    fun termsUrl(): String {
        val locale = LocaleConfig.resolve(AppConfig.locale)
        val country = AppConfig.localeFor(AppConfig.locale).country.lowercase(Locale.ROOT)
        return AppConfig.baseUrl + country + "/" + locale.language + "/support/shipping-support/legal-terms-conditions/website-terms-of-use.page"
    }
}
