package app.pickup

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import accesspoint.AccessPointLocationState
import app.userprefs2.UserPrefsRepository
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel
import delivery.change.WelviNixRequestData
import kotlinx.coroutines.launch

/**
 * The access point's contact form: who asks for the package to go to the chosen location (name,
 * phone, e-mail, notes), for the package of the route ([trackingPackage]); continuing needs a name
 * and a phone number, else the form says what is missing.
 */
class PickUpLocationViewModel(private val userPrefs: UserPrefsRepository) : ViewModel() {
    var trackingPackage: String = ""
    var deliveryDate: String = ""
    var deliveryOption: String = ""
    var mailPiece: String = ""
    var accessPointFlag: String = ""
    var zipCode: String = ""

    val nameInput = mutableStateOf(InputWrapper())
    val emailInput = mutableStateOf(InputWrapper())
    val phoneInput = mutableStateOf(InputWrapper())
    val notesInput = mutableStateOf(InputWrapper())

    // The location the package goes to, the signed-in user's data, the offers accepted and
    // whether the form shows its missing inputs.
    val locationState = mutableStateOf<LocationModel?>(null)
    val userData = mutableStateOf(UserDataPreference())
    val upliftState = mutableStateOf(false)
    val optInState = mutableStateOf(false)
    val screenState = mutableStateOf(false)

    fun onNameChange(name: String) { nameInput.value = InputWrapper(name) }

    fun onPhoneChange(phone: String) { phoneInput.value = InputWrapper(phone) }

    fun onEmailChange(email: String) { emailInput.value = InputWrapper(email) }

    fun onNotesChange(notes: String) { notesInput.value = InputWrapper(notes) }

    fun onLocationSelected(location: LocationModel) { locationState.value = location }

    fun onUpliftSelected(selected: Boolean) { upliftState.value = selected }

    fun onOptInSelected(selected: Boolean) { optInState.value = selected }

    fun onDismissDialog() { screenState.value = false }

    // Both offers depend on the signed-in user's data, loaded here.
    fun fetchUpliftEligibility() = loadUserData()

    fun fetchOptInEligibility() = loadUserData()

    private fun loadUserData() {
        viewModelScope.launch { userData.value = userPrefs.fetchUserDataPreference() }
    }

    /**
     * Whether the form may go on: a name and a phone number of ten digits or more. Otherwise the
     * fields missing get their message and the form shows its missing inputs.
     */
    fun onContinueClick(): Boolean {
        val name = nameInput.value.value.trim()
        val phone = phoneInput.value.value.filter { it.isDigit() }
        if (name.isEmpty()) nameInput.value = InputWrapper(nameInput.value.value, R.string.error_contact_name_empty)
        if (phone.length < 10) phoneInput.value = InputWrapper(phoneInput.value.value, R.string.error_phone_invalid)
        val valid = name.isNotEmpty() && phone.length >= 10
        screenState.value = !valid
        return valid
    }

    /** The change asked for, as the checkout reads it (JSON): the requester and the [location]'s address. */
    fun onSubmit(location: AccessPointLocationState): String {
        val model = location.locationModel ?: locationState.value
        return jacksonObjectMapper().writeValueAsString(
            WelviNixRequestData(
                requesterName = nameInput.value.value.trim(),
                requesterTelephone = phoneInput.value.value.filter { it.isDigit() },
                requesterEmail = emailInput.value.value.trim(),
                requesterCountryCode = model?.countryCode.orEmpty(),
                redirectAddressLine1 = model?.address1.orEmpty(),
                redirectAddressLine2 = model?.address2.orEmpty(),
                redirectAddressLine3 = model?.address3.orEmpty(),
                redirectCity = model?.city.orEmpty(),
                redirectState = model?.state.orEmpty(),
                redirectPostalCode = model?.zip.orEmpty(),
                redirectCountryCode = model?.countryCode.orEmpty(),
                redirectLocationCode = model?.locationId.orEmpty(),
                postalCode = zipCode,
            )
        )
    }
}
