package common

/**
 * The message for a country (this code) that is not among [supportedCountries] (lowercase
 * codes), or null; app.support's rule in the form the address picker calls it.
 */
fun String.getUnsupportedCountryMessageId(supportedCountries: List<String>): Int? =
    app.support.getUnsupportedCountryMessageId(this, ArrayList(supportedCountries))
