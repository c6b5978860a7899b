/*
 * Holds a profile form in which name, phone and email each keep a plain Compose state for the text
 * and a MutableStateFlow of InputWrapper. Each setter writes both of these. On creation the view
 * model loads user data into userData. ratingOptions is a snapshot list that starts with three
 * fixed items.
 */
package app.brilevik

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.checkout.requests.UserDataSource
import app.forms.InputWrapperFlowFactory
import app.login2.InputWrapperUpdater
import app.service.contract.UserSessionStore
import shipping.ShippingStatusItem
import androidx.lifecycle.ViewModel
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class UserProfileViewModel(
    private val repository: UserSessionStore, private val getUserData: UserDataSource
):ViewModel() {
    val emailInput: MutableStateFlow<InputWrapper> = InputWrapperFlowFactory.create()
    val email = mutableStateOf("")
    val userData = mutableStateOf(UserDataPreference())
    /**
     * This is the same MutableState object as userData, not a copy, so a write through either one
     * is seen by both.
     */
    val userDataReadOnly = userData
    val ratingOptions =
        mutableStateListOf(ShippingStatusItem("6", 2131825185, true),ShippingStatusItem("7", 2131822329, true),ShippingStatusItem("8", 2131822431, true))
    val emailValid = mutableStateOf(false)
    val phoneInput: MutableStateFlow<InputWrapper> = InputWrapperFlowFactory.create()
    val phone = mutableStateOf("")
    val phoneValid = mutableStateOf(false)
    val nameInput: MutableStateFlow<InputWrapper> = InputWrapperFlowFactory.create()
    val name = mutableStateOf("")

    init {
        viewModelScope.launch {
            // The inner launch lets setPhone run without waiting for loadUserData, so the two may
            // finish in either order.
            viewModelScope.launch {
                userData.value = getUserData.loadUserData()
            }
            // The phone field is seeded from the stored profile phone number.
            setPhone(repository.getUserDataPreference().profilePhoneNumber)
        }
    }

    fun setName(value: String) {
        name.value = value
        // Passes the current wrapper, the new text and the flow to write back into; setPhone and
        // setEmail use the same call shape.
        InputWrapperUpdater.update(
            nameInput.value,
            value,
            null,
            nameInput,
            null
        )
    }

    fun setPhone(value: String) {
        phone.value = value
        InputWrapperUpdater.update(
            phoneInput.value,
            value,
            null,
            phoneInput,
            null
        )
    }

    fun setEmail(value: String) {
        email.value = value
        InputWrapperUpdater.update(
            emailInput.value,
            value,
            null,
            emailInput,
            null
        )
    }
}
