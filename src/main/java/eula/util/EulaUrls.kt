package eula.util

import app.support.UrlBuilder
import android.util.Log
import app.support.AppConfig
import app.support.LocaleConfig
import com.galberio.mobile.android.globalization.model.Country
import java.util.Locale

object EulaUrls {

  val eulaCountryCodes = arrayOf("PR", "MX").toSet()

  /**
   * Is "no-base" URL version.
   */
  fun getEulaUrl(country: Country, acceptedLang: String): String {
    val supportedLocalesForCountry = country.eulaSupportedLocale
    // Use the last supported locale that starts with the requested language; otherwise fall back to the
    // first supported locale, or to "en-GB" when the list is empty.
    val lowerCaseLanguage = acceptedLang.lowercase(Locale.ROOT)
    // The requested language is lowercased, so a supported locale written with upper-case letters
    // at the start never matches.
    val supportedLocale = supportedLocalesForCountry.lastOrNull { locale -> locale.startsWith(lowerCaseLanguage) }
      ?: supportedLocalesForCountry.firstOrNull() ?: "en-GB"

    // Only the language part before the first hyphen is used, so "en-GB" gives "en".
    val values = arrayOf(
      country.code.lowercase(Locale.ROOT),
      supportedLocale.split("-")[0]
    )

    return 	String.format(
      "https://www.shipper.example/%s/%s/support/shipping-support/legal-terms-conditions/end-user-agreement?platform=mobile",
      values[0], values[1]
  )
  }

  /**
   * Unlike getEulaUrl, the requested language goes in unchecked against the country's supported
   * locales.
   */
  fun getEulaUrlWithBase(country: Country, acceptedLang: String): String {
    return UrlBuilder.build(
      AppConfig.baseUrl,
      String.format(
          "%s/%s/support/shipping-support/legal-terms-conditions/end-user-agreement",
          country.code.lowercase(Locale.ROOT),
          acceptedLang.lowercase(Locale.ROOT)
      )
    )
  }

  /**
   * eula should point to fr_FR for France, nl_NL for the Netherlands, and de_DE for Germany regardless of what is requested
   */
  fun getEulaLocale(locale: Locale): String {
    // Matches on Locale.toString(), so a locale carrying a script or variant misses these cases
    // and takes the else branch.
    return when (locale.toString()) {
      "fr_BE", "fr_CH", "fr_LU" -> "fr_FR"
      "nl_BE" -> "nl_NL"
      "de_CH", "de_AT" -> "de_DE"
      "es_US" -> "en_US"
      else -> if (locale.country == "NO") "no_NO" else LocaleConfig.parseLocale(AppConfig.preferredLocale).toString() //If country is NO, locale should be no_NO else the user's preferred locale
    }
  }

  /**
   * For PR or MX this builds a legal-terms page URL; for every other country, a tariff file URL.
   */
  fun getLegalTermsOrTariffUrl(): String {
    var legalTermsUrl: String
    val userlocale = LocaleConfig.parseLocale(AppConfig.preferredLocale) // User preference language locale
    val textOrContentCountry = LocaleConfig.parseLocale(AppConfig.contentLocale).getCountry() // Shared session Country code

    //If textOrContentCountry is PR (Puerto Rico) or MX(Mexico) it should open legal terms site URL instead of Tariff PDF
    if (textOrContentCountry in eulaCountryCodes) {
      // The country code stays in its original case here, unlike the lowercased code in the EULA
      // URLs.
      val values = arrayOf(
        textOrContentCountry,
        userlocale.language
      )
      legalTermsUrl = String.format(
        "https://www.shipper.example/%s/%s/support/shipping-support/legal-terms-conditions.page",
        values[0], values[1]
      )
      Log.d("EulaCountriesGroupUtil", "LegalTermsLink $legalTermsUrl")
    } else { // Otherwise load the tariff terms file of the country
      val userLang =
        getEulaLocale(userlocale)
      // When no country matches, the file name is empty and the URL ends with a bare slash.
      val tariffTermsFileName = AppConfig.countries.lastOrNull {
        it.code == textOrContentCountry
      }?.tariffTermsFileName ?: ""
      legalTermsUrl = String.format(
        "https://www.shipper.example/assets/resources/webcontent/%s/%s",
        userLang,
        tariffTermsFileName
      )
      Log.d("EulaCountriesGroupUtil", "TARIFF URL $legalTermsUrl")
    }
    return legalTermsUrl
  }

}
