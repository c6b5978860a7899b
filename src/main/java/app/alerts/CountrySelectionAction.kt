/*
 * Serves as a no-argument callback: it starts the Yes tracking event, looks up the prefix for the
 * selected country code, marks the view model as verified and submitting, then passes the current
 * phone number, code and prefix state to submitEnrollment.
 */
package app.alerts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.dropdown.NotificationTextField
import app.flags.PhoneAlertViewModel
import app.support.AppConfig
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CountrySelectionAction(val scope: CoroutineScope,
    val preferences:PreferencesDataModel, val viewModel: PhoneAlertViewModel, val countryCode: MutableState<String>,
    val countryPrefix: MutableState<String>, val phoneInput: State<InputWrapper>
) : () -> Unit {
    override fun invoke() {
        // The tracker is launched, not awaited, so the steps below run without waiting for it.
        scope.launch { RemovePhoneYesTracker(viewModel).invoke() }
        val phoneNum = phoneInput.value.value
        // When no country matches the code, find returns null, and prefixOf receives that null.
        val selectedCountry = AppConfig.countries.find {
            it.code == countryCode.value
        }
        countryPrefix.value = NotificationTextField.prefixOf(selectedCountry)

        viewModel.isPhoneVerified.value = true
        viewModel.isSubmitting.value = true
        submitEnrollment(preferences,viewModel,phoneNumber=phoneNum, countryCode, countryPrefix)
    }



}
