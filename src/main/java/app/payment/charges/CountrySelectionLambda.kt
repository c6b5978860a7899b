/*
 * Serves as one of three lambdas chosen by kind: kinds 0 and 1 pass the string value and a
 * semantics receiver to E_2.i. Any other kind stores the chosen country code and derives the phone
 * prefix and maximum length from it.
 */
package app.payment.charges

import app.countries2.AppSettings
import app.support.AppConfig
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Kinds 0 and 1 apply [value] as a semantics text; any other kind applies the selected
 * country code to the phone prefix and its maximum length.
 */
class CountrySelectionLambda(val value: Any?, val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Kinds 0 and 1 run the same code; a wrong value or p1 type throws ClassCastException.
        when (kind) {
            0 -> {
                val title = value as String
                val semantics = p1 as SemanticsPropertyReceiver
                E_2.i(title, semantics)
                return Unit
            }

            1 -> {
                val title = value as String
                val semantics = p1 as SemanticsPropertyReceiver
                E_2.i(title, semantics)
                return Unit
            }

            else -> {
                val appSettings = value as AppSettings
                val key = p1 as String
                val phoneState = appSettings.phonePrefixModel
                val valueChanged = phoneState.valueChanged
                val countryCode = phoneState.countryCode
                // Compared before the overwrite below, so valueChanged is true only when key
                // differs from the code held before this call.
                valueChanged.value = countryCode.value != key
                countryCode.value = key
                val prefix = phoneState.prefix
                val currentCode = countryCode.value
                // Takes the first country whose code matches, or null if none does.
                val country = AppConfig.countries.find { it.code == currentCode }
                // Unknown countries fall back to the North American prefix.
                prefix.value = country?.phoneCountryCode ?: "1"
                // For example, a country with phoneCountryCode "44" gives maxLength 13, while an
                // unknown code or any country whose phone code is "1" gives 10.
                if (phoneState.prefix.value == "1") {
                    phoneState.maxLength = 10
                } else {
                    phoneState.maxLength = 13
                }
                return Unit
            }
        }
    }
}
