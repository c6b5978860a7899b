/*
 * Gathers the Compose state for the deliver-to-new-address form: one observable Boolean per field
 * error, a flag for showing the manual address section, the submit result and user preferences.
 * Its callbacks default to no-ops, and its session-id check defaults to false.
 */
package app.deliveraddress

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import delivery.address2.DeliverToAnotherAddressState

/**
 * Because the fields hold MutableState objects, copy() shares them with the original, so writes
 * through a copy recompose readers of both; initialValue is a plain var, so replacing it triggers
 * no recomposition.
 */
data class DeliverNewAddressState(
    var initialValue: DeliverToAnotherAddressInitialValue = DeliverToAnotherAddressInitialValue(),
    val fullNameErrorState: MutableState<Boolean> = mutableStateOf(false),
    val addressErrorState: MutableState<Boolean> = mutableStateOf(false),
    val manualAddressErrorState: MutableState<Boolean> = mutableStateOf(false),
    val requesterNameErrorState: MutableState<Boolean> = mutableStateOf(false),
    val requesterPhoneErrorState: MutableState<Boolean> = mutableStateOf(false),
    val requesterEmailErrorState: MutableState<Boolean> = mutableStateOf(false),
    val isManualAddressSectionVisible: MutableState<Boolean> = mutableStateOf(false),
    val trackingNumberErrorState: MutableState<Boolean> = mutableStateOf(false),
    val submitState: MutableState<DeliverToAnotherAddressState> = mutableStateOf(DeliverToAnotherAddressState()),
    val showError: MutableState<Boolean> = mutableStateOf(false),
    val isThreatMatrixSessionId: () -> Boolean = { false },
    val editDeliverNewAddressUpdater: () -> Unit = {},
    val resetDeliverNewAddressList: () -> Unit = {},
    val userDataPreference: MutableState<UserDataPreference> = mutableStateOf(
        UserDataPreference()
    )
)
