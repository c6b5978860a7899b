/*
 * Holds the app's locale state and maps the device's locale, or a chosen country, onto the
 * language tags listed in countryLanguages. initLocales must run first, because it fills the
 * lateinit appLocale and systemLocale that resolveSystemLocale, resolveLocaleForCountry,
 * getAppLocale and logLocaleDetails read. The two resolvers return a pair of an API locale name
 * and a locale string. They also set usingFallbackLocale, and they may rewrite systemLocale for
 * Hong Kong Chinese. Tag strings such as "en_US" or "en-US" become Locale objects through
 * String.parseLocale, which many wrapper functions on both objects forward to.
 */
package app.support

import android.content.Context
import android.content.res.Resources
import com.galberio.mobile.android.globalization.model.Country
import java.util.Locale

object LocaleConfig {

    /**
     * Set by initLocales from the context's configuration; because it is lateinit, reading it
     * before that call throws.
     */
    lateinit var appLocale: Locale

    /** The app locale's folder under the web content's resources ("en_US/"), and the promo cards' images in it. */
    val webContentPath: String get() = AppConfig.localeTag + "/"
    const val promotionImageLight = "promotion_light.png"
    const val prepareShipmentImageLight = "prepare_shipment_light.png"
    const val getStartedImageLight = "get_started_light.png"
    const val subscribeEtaImageLight = "subscribe_eta_light.png"
    const val schedulePickupImageLight = "schedule_pickup_light.png"
    const val internationalImageLight = "international_light.png"
    const val promotionImageDark = "promotion_dark.png"
    const val prepareShipmentImageDark = "prepare_shipment_dark.png"
    const val getStartedImageDark = "get_started_dark.png"
    const val subscribeEtaImageDark = "subscribe_eta_dark.png"
    const val schedulePickupImageDark = "schedule_pickup_dark.png"
    const val internationalImageDark = "international_dark.png"
    /**
     * Set by resolveSystemLocale and resolveLocaleForCountry: false only when the system tag is
     * listed for the country, true in every fallback branch.
     */
    var usingFallbackLocale: Boolean = false
    var localeReady: Boolean = false

    /** The locale the user chose for the app (its tag in the settings). */
    fun getUserSelectedLocale(context: Context): Locale = LocaleResolver.parseLocale(AppConfig.localeTag)

    /**
     * Holds the parsing, lookup and resolution logic; LocaleConfig forwards to it and also exposes
     * it through localeResolver.
     */
    object LocaleResolver {
        // Returns the lateinit appLocale, so initLocales must have run.
        fun getAppLocale(): Locale {
            return appLocale
        }

        // Builds "language_COUNTRY" from the language of AppConfig.defaultLocaleTag and the given
        // country, and replaces a country not in CountryData.countryCodes with "GB". For example,
        // if the default tag were "en_US", a listed code such as "FR" would give "en_FR" and an
        // unlisted "XX" would give "en_GB".
        fun toApiLocaleName(country: String): String {
            val defaultLocale = AppConfig.defaultLocaleTag.parseLocale()

            val normalizedCountry = if (country !in CountryData.countryCodes) {
                "GB"
            } else {
                country
            }

            return try {
                defaultLocale.language + "_" + normalizedCountry
            } catch (e: Exception) {
                defaultLocale.language + "_GB"
            }
        }

        // Splits on "-" when the tag has one, else on "_", and builds a Locale from the first two
        // parts, so "en-US" and "en_US" both give language en and country US. An empty string
        // yields en-GB. A non-empty tag must contain a separator, since parts[1] is read without a
        // size check; any parts after the second are dropped.
        fun String.parseLocale(): Locale {
            val parts = if (this.contains("-")) {
                this.split("-")
            } else {
                this.split("_")
            }
            if (this.isEmpty()) {
                return Locale.forLanguageTag("en-GB")
            }
            val language = parts[0]
            val country = parts[1]
            return Locale(language, country)
        }

        /** The locale of a tag such as "en_US" or "en-US"; see [parseLocale]. */
        @JvmName("parseLocaleTag")
        fun parseLocale(tag: String): Locale = tag.parseLocale()

        // Each of these forwards to parseLocale, except the two-argument findCountry, which looks
        // up a Country by its code.
        fun getAppLocale(tag: String): Locale = tag.parseLocale()
        fun toLocale(tag: String): Locale = tag.parseLocale()
        fun getLocale(tag: String): Locale = tag.parseLocale()
        fun resolveLocale(tag: String): Locale = tag.parseLocale()
        fun findCountry(tag: String): Locale = tag.parseLocale()
        fun findCountry(code: String, countries: List<Country>): Country? = findCountryByCode(code, countries)
        fun toLanguageLocale(tag: String): Locale = tag.parseLocale()

        // Reads the first entry of the device-wide configuration's locale list rather than the
        // context's; initLocales stores the result as systemLocale.
        fun getSystemLocale(): Locale {
            val systemConfig = Resources.getSystem().configuration
            Logger2.debug("System Locale list : " + systemConfig.locales)
            return systemConfig.locales[0]
        }

        // True only when the country of AppConfig.localeTag matches an entry in
        // simpleEnrolmentCountries whose flag is true; no match or a null flag gives false.
        fun isSimpleEnrolmentCountry(): Boolean {
            return AppConfig.simpleEnrolmentCountries
                .firstOrNull { it.code == AppConfig.localeTag.parseLocale().country }
                ?.isSimpleEnrolmentCountry
                ?: false
        }

        // Returns the phone code of the first country with that code, or "1" when none matches or
        // its phone code is null.
        fun getPhoneCountryCode(
            countryCode: String,
            countryList: List<Country>
        ): String {
            return try {
                val phoneCountryCode = countryList.firstOrNull { it.code == countryCode }?.phoneCountryCode
                if(phoneCountryCode == null){
                    "1"
                }else {
                    phoneCountryCode
                }
            } catch (e: Exception) {
                "1"

            }
        }



        // Returns the first country whose code equals countryCode, or null when nothing matches.
        fun findCountryByCode(
            countryCode: String?,
            countryList: List<Country>
        ): Country? {
            return countryList.firstOrNull {
                it.code == countryCode
            }
        }


        // Takes the first tag listed for the country in countryLanguages and returns it with an
        // API name built from that tag's language and the country. For example, "CA" gives
        // ("en-CA", "en_CA") and "DE" gives ("en-GB", "en_DE"), while an unlisted country gives
        // ("", ""). Callers swap the pair so that the API name comes first.
        fun resolveFallbackLocale(systemCountry: String): Pair<String, String> {
            val firstLanguage = getLocalesForCountry(systemCountry).firstOrNull()

            if (firstLanguage != null) {
                val customLocale = Locale.forLanguageTag(firstLanguage)
                val customApiLocale = customLocale.language + "_" + systemCountry
                Logger2.debug("Custom Locale when language is not supported case : $firstLanguage $customLocale Api Locale : $customApiLocale")
                return Pair(firstLanguage, customApiLocale)
            }
            return Pair("", "")
        }

        // This extension is usable only inside the LocaleResolver scope;
        // LocaleConfig.mapCountryCode reaches it through with(LocaleResolver).
        fun String.mapCountryCode(): String {
            return when (this) {
                "US", "PR" -> "MI"
                else -> "KM"
            }
        }

        // Chooses the device's locale in one of three cases: language and country both supported,
        // country only, or neither. A system en_US gives ("en_US", "en_US"). For de_US, both the
        // language and the country are supported but "de-US" is not listed for US, so it falls
        // back to ("en_US", "en-US"). A system ja_JP gives ("en_GB", "en_GB").
        fun resolveSystemLocale(): Pair<String, String>{
            val supportedLanguages = getSupportedLanguages()
            val supportedCountries =  countryLanguages.keys.toList()

            Logger2.debug("Supported languages : $supportedLanguages")
            Logger2.debug("Supported Countries : $supportedCountries")

            // Snapshot of the lateinit field, which initLocales must have set; after the Hong Kong
            // rewrite, the branches below read the field itself instead.
            val systemLocale = systemLocale

            return when {
                systemLocale.language in supportedLanguages &&
                        systemLocale.country in supportedCountries -> {
                    var systemTag = systemLocale.toLanguageTag()

                    val systemCountry = systemLocale.country
                    val supportedTagsForCountry = getLocalesForCountry(systemCountry)
                    val isTagSupported = systemTag in supportedTagsForCountry

                    Logger2.debug("System Tag : $systemTag $supportedTagsForCountry $isTagSupported")

                    // Hong Kong Chinese is forced to the zh-HK tag.
                    if(systemLocale.language == "zh" && systemLocale.country == "HK"){
                        systemTag = "zh-HK"
                        // Rewriting the shared field means later reads of systemLocale, here and
                        // in other callers, see plain zh_HK without any script or variant that the
                        // device locale carried.
                        LocaleConfig.systemLocale = systemTag.parseLocale()
                    }

                    if (systemTag in supportedTagsForCountry) {
                        // Locale.toString gives the underscore form, such as "de_DE"; for Norway
                        // the name is forced to "no_NO" whichever of the listed Norwegian tags
                        // matched.
                        var apiLocale = LocaleConfig.systemLocale.toString()
                        if(LocaleConfig.systemLocale.country == "NO"){
                            apiLocale = "no_NO"
                        }

                        Logger2.debug("Locale is supported. ${LocaleConfig.systemLocale.toLanguageTag()} Api Locale : $apiLocale")

                        usingFallbackLocale = false
                        // In this branch the second element is the Locale's underscore form, while
                        // the fallback branches return the listed hyphen tag.
                        Pair(apiLocale, LocaleConfig.systemLocale.toString())
                    } else {
                        usingFallbackLocale = true
                        val (tag, apiTag) = resolveFallbackLocale(systemCountry)
                        Pair(apiTag, tag)
                    }
                }

                // When the country is listed but the language is not, the result falls back to the
                // country's first listed tag; for example, ja_DE gives ("en_DE", "en-GB").
                systemLocale.country in supportedCountries &&
                        systemLocale.language !in supportedLanguages -> {
                    usingFallbackLocale = true
                    val systemCountry = systemLocale.country
                    val (fallback, fallbackApi) = resolveFallbackLocale(systemCountry)
                    Pair(fallbackApi, fallback)
                }

                else -> {
                    // Every other case, including a supported language with an unlisted country,
                    // gets en_GB for both elements.
                    val fallback = Locale.forLanguageTag("en-GB").toString()
                    usingFallbackLocale = true
                    if (systemLocale.language in supportedLanguages &&
                        systemLocale.country !in supportedCountries) {
                        Logger2.debug("Language is supported country not supported $fallback Api Locale $fallback")
                    } else {
                        Logger2.debug("Neither language nor country is supported ${Locale.forLanguageTag("en-GB")} Api Locale : $fallback")
                    }
                    Pair(fallback, fallback)
                }
            }
        }

        // Logs display details of appLocale and systemLocale; both lateinit fields must already be
        // set.
        fun logLocaleDetails(){
            val appLocale = appLocale
            val defaultLocale = Locale.getDefault()
            val appLanguageDisplayName = appLocale.getDisplayLanguage()
            val appCountry = appLocale.getCountry()
            val appCountryDisplayName = appLocale.getDisplayCountry()
            Logger2.debug("App Locale : Language: " + appLocale.getLanguage() + " Locale : " + appLocale + " Default Locale : " + defaultLocale + " Display language : " + appLanguageDisplayName + " Country : " + appCountry + " Display Country : " + appCountryDisplayName)

            val systemLocale = systemLocale
            val systemLanguage = systemLocale.getLanguage()
            val systemLanguageDisplayName = systemLocale.getDisplayLanguage()
            val systemCountry = systemLocale.getCountry()
            val systemCountryDisplayName = systemLocale.getDisplayCountry()
            Logger2.debug("System Locale Language : $systemLanguage Display language : $systemLanguageDisplayName Country : $systemCountry Locale : $systemLocale  Display Country : $systemCountryDisplayName")
        }

        // Collects the language subtag of every tag in countryLanguages, keeping duplicates (en
        // appears once per listed English tag); callers only test membership in the result.
        fun getSupportedLanguages(): ArrayList<String> {
            val countries = ArrayList<String>()
            for (language in countryLanguages.values.flatten()) {
                val locale = Locale.forLanguageTag(language)

                countries.add(locale.language)
            }

            return countries
            }

        // Uppercases the code before the lookup, so "us" finds the US list; an unlisted country
        // gives an empty list.
        fun getLocalesForCountry(countryCode: String): List<String> {
            return countryLanguages[countryCode.uppercase()] ?: emptyList()
        }

        // Makes the same three-way choice as resolveSystemLocale, but for the country the user
        // picked. The system's full tag must still be listed for that country. So a system fr_FR
        // with CA selected does not match and falls back to ("en_CA", "en-CA"), while a system
        // fr_CA with CA selected gives ("fr_CA", "fr_CA").
        fun resolveLocaleForCountry(selectedCountry: String): Pair<String, String> {
            val countryChangeSupportedLanguages = getSupportedLanguages()
            val supportedCountriesFromDelivery = countryLanguages.keys.toList()

            Logger2.debug("Supported languages : $countryChangeSupportedLanguages")
            Logger2.debug("Supported Countries : $supportedCountriesFromDelivery")

            val systemLocale = systemLocale
            return when {
                systemLocale.language in countryChangeSupportedLanguages &&
                        selectedCountry in supportedCountriesFromDelivery -> {
                    var localeLanguageTag = systemLocale.toLanguageTag()
                    val supportedTagsForCountry = getLocalesForCountry(selectedCountry)
                    val isTagSupported = localeLanguageTag in supportedTagsForCountry

                    Logger2.debug("System Tag : " + localeLanguageTag + " " + supportedTagsForCountry + " " + isTagSupported)
                    // Hong Kong Chinese is forced to the zh-HK tag.
                    if(systemLocale.language == "zh" && selectedCountry == "HK"){
                        localeLanguageTag = "zh-HK"
                        LocaleConfig.systemLocale = localeLanguageTag.parseLocale()
                    }

                    if (localeLanguageTag in supportedTagsForCountry) {
                        // The API name uses the selected country rather than the system's; it
                        // becomes "no_NO" only when both countries are NO.
                        var apiLocale = LocaleConfig.systemLocale.language + "_" + selectedCountry
                        if(selectedCountry == "NO" && LocaleConfig.systemLocale.country == "NO"){
                            apiLocale = "no_NO"
                        }

                        Logger2.debug("Locale is supported. ${LocaleConfig.systemLocale.toLanguageTag()} Api Locale : $apiLocale")

                        usingFallbackLocale = false
                        Pair(apiLocale, LocaleConfig.systemLocale.toString())
                    } else {
                        usingFallbackLocale = true
                        val (tag, apiTag) = resolveFallbackLocale(selectedCountry)
                        Pair(apiTag, tag)
                    }
                }

                selectedCountry in supportedCountriesFromDelivery &&
                        systemLocale.language !in countryChangeSupportedLanguages -> {
                    usingFallbackLocale = true
                    val (fallback, fallbackApi) = resolveFallbackLocale(selectedCountry)
                    Pair(fallbackApi, fallback)
                }

                else -> {
                    val fallback = Locale.forLanguageTag("en-GB").toString()
                    usingFallbackLocale = true
                    if (systemLocale.language in countryChangeSupportedLanguages &&
                        selectedCountry !in supportedCountriesFromDelivery) {
                        Logger2.debug("Language is supported country not supported $fallback Api Locale $fallback")
                    } else {
                        Logger2.debug("Neither language nor country is supported ${Locale.forLanguageTag("en-GB")} Api Locale : $fallback")
                    }
                    Pair(fallback, fallback)
                }
            }
        }

        // Must run before anything that reads appLocale or systemLocale. When the context's locale
        // differs from the device's, systemLocale is replaced by appLocale, so after this call
        // both hold the same locale.
        fun initLocales(context: Context) {
            systemLocale = getSystemLocale()
            appLocale = context.resources.configuration.locales[0]

            if (appLocale != systemLocale) {
                Logger2.debug("Locales are not same : " + (appLocale == systemLocale) + " ")
                systemLocale = appLocale
            }

            Logger2.debug("App Locale list : " + context.resources.configuration.locales)


            Logger2.debug("Setting up locales... $systemLocale $appLocale ${Locale.getDefault()}")

            logLocaleDetails()

        }

    }

    /**
     * Set by initLocales, and rewritten to zh_HK by either resolver for Hong Kong Chinese.
     */
    lateinit var systemLocale: Locale

    val localeResolver: LocaleResolver get() = LocaleResolver

    /** The locale of a tag such as "en_US" or "en-US", under the names that callers use. */
    fun parseLocale(tag: String): Locale = LocaleResolver.parseLocale(tag)
    fun localeFor(tag: String): Locale = parseLocale(tag)
    fun toLocale(tag: String): Locale = parseLocale(tag)

    /** Whether the app locale's country offers no enrolment (no simple enrolment country). */
    fun isEnrollmentDisabled(): Boolean =
        AppConfig.countries.firstOrNull { it.code == toLocale(AppConfig.localeCode).country }?.isSimpleEnrolmentCountry != true
    fun getLocale(tag: String): Locale = parseLocale(tag)
    fun getAppLocale(tag: String): Locale = parseLocale(tag)
    fun resolveLocale(tag: String): Locale = parseLocale(tag)
    fun localeOf(tag: String): Locale = parseLocale(tag)
    fun localeForSite(tag: String): Locale = parseLocale(tag)
    fun forCountry(tag: String): Locale = parseLocale(tag)
    fun findCountry(tag: String): Locale = parseLocale(tag)
    fun resolve(tag: String): Locale = parseLocale(tag)

    /**
     * These forward to LocaleResolver so that callers can reach its functions directly on
     * LocaleConfig.
     */
    fun toApiLocaleName(country: String): String = LocaleResolver.toApiLocaleName(country)
    /** The distance unit of a country's searches: "MI" for US and PR, else "KM". */
    fun mapCountryCode(country: String): String = with(LocaleResolver) { country.mapCountryCode() }
    fun resolveSystemLocale(): Pair<String, String> = LocaleResolver.resolveSystemLocale()
    fun logLocaleDetails() = LocaleResolver.logLocaleDetails()

    /**
     * Maps each country code to the language tags offered there. The first tag in each list is the
     * fallback chosen by resolveFallbackLocale, and the language subtags of all tags form the
     * supported language set. Keys must stay uppercase, because getLocalesForCountry uppercases
     * the country before the lookup.
     */
    internal val countryLanguages: Map<String, List<String>> = mapOf(
        "US" to listOf("en-US", "es-US"),                 // United States
        "AU" to listOf("en-GB"),                 // Australia
        "AE" to listOf("en-GB"),                 // United Arab Emirates
        "SG" to listOf("en-GB"),                 // Singapore
        "BR" to listOf("en-US", "pt-BR"),                 // Brazil
        "CZ" to listOf("en-GB", "cs-CZ"),                 // Czech Republic
        "DK" to listOf("en-GB", "da-DK"),                 // Denmark
        "AT" to listOf("en-GB", "de-AT"),                 // Austria
        "DE" to listOf("en-GB", "de-DE"),                 // Germany
        "GR" to listOf("en-GB", "el-GR"),                 // Greece
        "CA" to listOf("en-CA", "fr-CA"),                 // Canada
        "GB" to listOf("en-GB"),                 // United Kingdom
        "ES" to listOf("en-GB", "es-ES"),                 // Spain
        "MX" to listOf("en-US", "es-MX"),                 // Mexico
        "PR" to listOf("en-US", "es-PR"),                 // Puerto Rico
        "IN" to listOf("en-GB"),                 // India
        "IE" to listOf("en-GB"),                 // Ireland
        "FR" to listOf("en-GB", "fr-FR"),                 // France
        "BE" to listOf("en-GB", "nl-BE", "fr-BE"), // Belgium
        "CH" to listOf("en-GB", "de-CH", "fr-CH"), // Switzerland
        "LU" to listOf("en-GB", "fr-LU"), // Luxembourg
        "HU" to listOf("en-GB", "hu-HU"),                 // Hungary
        "KR" to listOf("en-GB", "ko-KR"),                 // South Korea
        "IT" to listOf("en-GB", "it-IT"),                 // Italy
        "NL" to listOf("en-GB", "nl-NL"),                 // Netherlands
        "NO" to listOf("en-GB", "no-NO", "nb-NO", "nn-NO"), // Norway
        "PL" to listOf("en-GB", "pl-PL"),                 // Poland
        "PT" to listOf("en-GB", "pt-PT"),                 // Portugal
        "SE" to listOf("en-GB", "sv-SE"),                 // Sweden
        "FI" to listOf("en-GB", "fi-FI"),                 // Finland
        "TR" to listOf("en-GB", "tr-TR"),                 // Turkey
        "VN" to listOf("en-GB", "vi-VN"),                 // Vietnam
        "HK" to listOf("en-GB", "zh-HK"),                 // Hong Kong
        "MY" to listOf("en-GB")                  // Malaysia
    )

}
