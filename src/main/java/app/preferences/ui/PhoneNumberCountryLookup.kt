/*
 * Dispatches on caseId between two semantics callbacks and a lookup that sets the phone prefix
 * country from a typed number.
 */
package app.preferences.ui

import app.countries2.AppSettings
import app.support.AppConfig
import app.support.Logger2 as Logger
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class PhoneNumberCountryLookup(@JvmField val state: Any?, @JvmField val caseId: Int) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (this.caseId) {
            0 -> SemanticsHelper.i(this.state as String, input as SemanticsPropertyReceiver)
            1 -> SemanticsHelper.i(this.state as String, input as SemanticsPropertyReceiver)
            else -> {
                val settings = this.state as AppSettings
                val phoneNumber = input as String

                // The first country in list order whose phone code prefixes the number wins,
                // case-sensitively; if "+1" is listed before "+12", "+1234" matches "+1".
                val phoneCountryCode = AppConfig.countries.firstOrNull {
                    phoneNumber.startsWith(it.phoneCountryCode, false)
                }

                Logger.d("Country Code ${phoneCountryCode?.code} Phone Code ${phoneCountryCode?.phoneCountryCode}")
                // Falls back to the default country when no code matches.
                settings.phonePrefixModel.countryCode.value = phoneCountryCode?.code ?: AppConfig.DEFAULT_COUNTRY
            }
        }
    }
}
