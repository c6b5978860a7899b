package com.galberio.mobile.android.claims.createclaim.model

import app.support.LocaleConfig.LocaleResolver

object LocaleCountryUtil {
    /**
     * Resolves the locale for the given string and returns its country.
     *
     * @param locale Locale string to resolve.
     * @param fieldName Name used in the error message when no country is available.
     * @return The country of the resolved locale.
     * @throws NullPointerException if the resolved locale has no country.
     */
    fun countryFromLocale(locale: String, fieldName: String): String {
        val country: String? = LocaleResolver.parseLocale(locale).country
        // Throws rather than returning empty, so callers never get a blank country.
        return country ?: throw NullPointerException("$fieldName must not be null")
    }
}
