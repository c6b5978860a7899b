/*
 * Checks the entered phone number against the selected country's prefix. It then either starts an
 * enrollment request or shows one error on the field. On each call the prefix is derived again
 * from the country code and written to phonePrefixState before any check runs.
 */
package app.identity

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.dropdown.NotificationTextField
import app.talvetra.hasValidLength
import app.talvetra.isTenChars
import com.galberio.mobile.android.core.model.InputWrapper
import app.support.AppConfig
import kotlinx.coroutines.launch
import phoneverify.PhoneNumberViewModel
import phoneverify.SendPhoneEnrollmentJob
import sms.NullableIntHolder

class ValidatePhoneNumber
constructor(
    val phonePrefixState: MutableState<String>,
    val viewModel: PhoneNumberViewModel,
    val enrollmentToken: String,
    val verificationMethod: String,
    val enrollmentNumber: String,
    val countryCodeState: MutableState<String>
) : Function0<Unit> {
  override fun invoke() {
    // If no country matches, the result is null, and that null is passed as is to getPhonePrefix.
    val selectedCountry = AppConfig.countries.firstOrNull { it.code == countryCodeState.value }
    phonePrefixState.value = NotificationTextField.getPhonePrefix(selectedCountry)
    val phoneValue = viewModel.phoneNumberInput.value.value
    val prefix = phonePrefixState.value
    // Only the exact prefix "1" gets the ten-character rule. Every other prefix is checked with
    // hasValidLength instead.
    val isUsPrefix = prefix == "1"
    // Checks run in order and the first failure wins. For example, a blank entry reports
    // not-entered whatever the prefix. With prefix "1", an entry that fails isTenChars reports
    // 1114 before the digits check is reached.
    val errorId = if (phoneValue.isBlank()) {
        sms.R.string.ups_mobile_mp_phone_verify_number_not_entered_error_v2
    } else if (!isTenChars(phoneValue) && isUsPrefix) {
        sms.R.string.ups_mobile_add_phone_number_error_1114
    } else if (!hasValidLength(phoneValue) && !isUsPrefix) {
        sms.R.string.ups_mobile_add_phone_number_error_1086
    } else if (!TextUtils.isDigitsOnly(phoneValue)) {
        sms.R.string.ups_mobile_mp_phone_verify_mobile_validation_msg_v2
    } else {
        null
    }
    val holder = if (errorId != null) {
        NullableIntHolder(errorId)
    } else {
        null
    }
    if (holder == null) {
      // Valid input launches the enrollment job in the view model's scope, so invoke returns
      // before the request completes.
      viewModel.viewModelScope.launch {
        SendPhoneEnrollmentJob(viewModel, enrollmentToken, prefix, phoneValue, verificationMethod,
            enrollmentNumber).run()
      }
    } else {
      // The error id is stored on a copy of the input wrapper, which keeps its text.
      viewModel.phoneNumberInput.value = viewModel.phoneNumberInput.value.copy(errorId = holder.value)
    }
  }
}
