/*
 * Handles saving a phone number edit. It logs the save, collects the email, name, country code and
 * prefix, builds an EditEmailRequest around the new number and validates that number.
 * EditEmailAction is launched only when validation returns no error and a request could be built;
 * otherwise the phone state receives the error id.
 */
package app.login.ui2

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.util.StringChecks
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.profile.userprofile.model.EditEmailRequest
import com.galberio.mobile.android.profile.userprofile.model.ProfilePhone
import talvetra.hasValidLength
import talvetra.isTenChars
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import profile.ui.EditEmailAction
import profile.ui.LoadProfileNameAction
import profile.ui.ProfileViewModel
import profileedit.ProfileEditInfo.EditUserPhoneNumber
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import strings.StringUtils2
import app.support.AppConfig
import app.support.NetworkAddressUtils
import app.moremenu.actions.trackProfileMenuEvent
import sms.NullableIntHolder

/**
 * ValidateAndSubmitAction is a custom lambda class that implements (Kotlin typealias: () -> Unit).
 *
 * It is used to:
 * - Track the save action of the phone number edit.
 * - Read the editable field states (phone number, email) from the ViewModel.
 * - Validate the phone number (via EditProfileInputPatternChecker).
 * - Construct an EditUserPhoneNumber object.
 * - Build a final EditEmailRequest for updating the user profile.
 * - Launch the EditEmailAction coroutine in the ViewModel to send the update request.
 */
class ValidateAndSubmitAction(
    private val scope: CoroutineScope,
    private val viewModel: ProfileViewModel,
    private val emailAddress: String?,
    private val password: String?,
    private val username: String?,
    private val countryFlow: MutableState<Any?>,
    private val phoneNumberFlow: MutableState<Any?>,
    private val emailInputFlow: State<Any?>
) : () -> Unit {
    override fun invoke() {

       // Tracking runs in its own coroutine on the passed scope, so it neither delays nor depends
       // on the validation below.
       scope.launch {
            trackProfileMenuEvent(
                viewModel.userDataPreferenceFlow.value,
                "Profile Menu (known): (PI) Edit Phone Number - Save Changes"
            )
        }

        // The email state is expected to hold an InputWrapper, and its value is the email placed
        // in the request.
        val emailInput = emailInputFlow.value as InputWrapper
        val email = emailInput.value
        viewModel.viewModelScope.launch(block = LoadProfileNameAction(viewModel))
        val name = viewModel.profileName.value
        // The value of phoneNumberFlow serves as the country prefix, not as the number; the number
        // itself comes from viewModel.phoneNumber.
        val countryCode = countryFlow.value as String?
        val countryPrefix = phoneNumberFlow.value as String?

        val editInfo: EditUserPhoneNumber = EditUserPhoneNumber(
            emailAddress,
            email,
            password,
            username,
            name,
            countryCode,
            countryPrefix
        )


        // phoneNumber must be set before invoke; its inner value, as a string, is both validated
        // and sent.
        val updatedPhoneNumber = viewModel.phoneNumber.value!!.value


        val defaultCountryCode = AppConfig.defaultCountryCode
        val defaultCountryPrefix = AppConfig.defaultCountryPrefix
        // editInfo is never null, so the request is null only when username is null. A null
        // country code falls back to the default code, and a prefix that fails
        // StringChecks.isNumeric is replaced by the default prefix parsed with toInt.
        val editPhoneRequest = editInfo?.let { modifiedInfo ->
            editInfo.username?.let {
                EditEmailRequest(
                    it,
                    modifiedInfo.fullName,
                    modifiedInfo.emailAddress,
                    modifiedInfo.password,
                    ipv4Address = NetworkAddressUtils.getLocalIpv4Address(),
                    telephoneNumber = "",
                    phone = ProfilePhone(
                        countryCode = (modifiedInfo.countryCode
                            ?: defaultCountryCode),
                        countryPrefix = if (StringChecks.isNumeric(modifiedInfo.countryPrefix)) modifiedInfo.countryPrefix?.toInt()
                        else defaultCountryPrefix.toInt(),
                        extension = "",
                        number = updatedPhoneNumber.toString()
                    )
                )
            }
        }

        // The US flag uses the same fallback as the request, so a missing country code is judged
        // by the default code.
        val errorMessage =
            EditProfileInputPatternChecker(
                updatedPhoneNumber.toString(),
                ((editInfo.countryCode ?: defaultCountryCode) == "US")
            )
        val error = errorMessage?.let { NullableIntHolder(it) }
        // A null checker result means the number passed. Without a username the request is null,
        // and then nothing is sent and no error is shown.
        if (error == null) {
            if (editPhoneRequest != null) {
                viewModel.viewModelScope.launch(
                    block = EditEmailAction(
                        viewModel,
                        editPhoneRequest
                    )
                )
            }
        } else {
            // When the check fails, no request is sent; the error id is copied into the phone
            // state instead.
            viewModel.phoneNumber.value =
                (viewModel.phoneNumber.value!!).copy(errorId = error.value)
        }
    }
}
