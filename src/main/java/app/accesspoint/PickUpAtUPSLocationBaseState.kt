package app.accesspoint

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import java.util.LinkedHashMap
import kotlin.Pair
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// Each input keeps a writable flow and a read-only view that defaults to that same flow.
open class PickUpAtUPSLocationBaseState(
    var accessPointState: AccessPointStateInitial = AccessPointStateInitial(),
    var operatingHours: LinkedHashMap<Pair<Int, Int>, String> = linkedMapOf(),
    val _fullName: MutableStateFlow<InputWrapper> = MutableStateFlow(InputWrapper()),
    val fullName: StateFlow<InputWrapper> = _fullName,
    val _phone: MutableStateFlow<InputWrapper> = MutableStateFlow(InputWrapper()),
    val phone: StateFlow<InputWrapper> = _phone,
    val _email: MutableStateFlow<InputWrapper> = MutableStateFlow(InputWrapper()),
    val email: StateFlow<InputWrapper> = _email,
    val _phoneExt: MutableStateFlow<InputWrapper> = MutableStateFlow(InputWrapper()),
    val phoneExt: StateFlow<InputWrapper> = _phoneExt,
    val isSavedLocation: MutableState<Boolean> = mutableStateOf(false),
    val trackingNumber: String = "",
    val userDataPreference: UserDataPreference = UserDataPreference(),
    val isMoreOptionsExpanded: MutableState<Boolean> = mutableStateOf(false),
    val showMissingInputsDialog: MutableState<Boolean> = mutableStateOf(false),
    val willCallEligiblePackage: String = "",
    val serviceLevelCode: String = "",
    val deliveryId: String = "",
    val countryCode: String = "",
    val originalDeliveryAddress: String = "",
)
