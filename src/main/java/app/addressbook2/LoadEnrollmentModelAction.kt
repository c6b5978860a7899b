/*
 * Builds an enrollment model and hands it to the form state. The country comes from the device
 * locale, and the language comes from parsing the configured locale code.
 */
package app.addressbook2

import app.addressbook.ui.AddressBookFormState
import com.galberio.mobile.android.profile.manageaddressbook.model.MCEnrollmentModel
import kotlinx.coroutines.CoroutineScope
import app.support.AppConfig
import app.support.LocaleConfig.LocaleResolver

class LoadEnrollmentModelAction(val formState: AddressBookFormState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val country = AppConfig.deviceLocale.country
        // The language is taken from the locale code, not from the device locale.
        val language = LocaleResolver.parseLocale(AppConfig.localeCode).language
        formState.onEnrollmentSelected(
            MCEnrollmentModel(country = country, language = language)
        )
    }
}
