/*
 * Holds the UI state of a change-delivery-date form as Compose state holders: one boolean error
 * flag per checked input (preferred day, requester name, phone, email), flags that open a
 * missing-inputs dialog or trigger navigation to checkout, plus the stored user data preference
 * and special instructions.
 */
package app.delivery

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/**
 * initialValue is a plain var, so Compose does not observe reassigning it, and specialInstructions
 * is typed as read-only State, so it cannot be written through this class.
 */
data class ChangeDeliveryDateState(
    var initialValue: ChangeDeliveryDateInitialValue = ChangeDeliveryDateInitialValue(),
    val preferredDayErrorState: MutableState<Boolean> = mutableStateOf(false),
    val requesterNameErrorState: MutableState<Boolean> = mutableStateOf(false),
    val requesterPhoneErrorState: MutableState<Boolean> = mutableStateOf(false),
    val requesterEmailErrorState: MutableState<Boolean> = mutableStateOf(false),
    val showMissingInputsDialog: MutableState<Boolean> = mutableStateOf(false),
    val navigateToCheckoutScreen: MutableState<Boolean> = mutableStateOf(false),
    val userDataPreference: MutableState<UserDataPreference> = mutableStateOf(UserDataPreference()),
    val specialInstructions: State<String> = mutableStateOf(""),
)
