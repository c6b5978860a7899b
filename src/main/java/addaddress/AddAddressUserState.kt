package addaddress

import app.enrollment.state.AddAddressState
import app.enrollment.state.BelneNiaEnrollmentState
import app.enrollment.state.ApiCall.AddCustomerAddressCall
import app.enrollment.state.CompleteNameAddressEnrollmentState
import app.enrollment.state.GetEmailState
import app.enrollment.state.StartUpState
import app.enrollment.state.TrackingState
import androidx.compose.runtime.MutableState as L1_2
import androidx.compose.runtime.MutableState as u0_2
import androidx.compose.runtime.mutableStateOf
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import updateterms.model.UpdateTermsServiceConditionState

/**
 * Holds the screen state for adding an address. Every field has a default, so an empty constructor
 * gives a usable starting state. Most fields are built through mutableStateOf with an initial value. The
 * three error fields start as null, which the type allows, so null means no error is set.
 * addAddressInitialValue is a var, so it can be reassigned after construction, while the other
 * fields keep their reference. address is a plain MutableStateFlow holding the customer address
 * call, unlike the other holders.
 */
data class AddAddressUserState(
    val events: Flow<ScreenEvent> = flowOf(),
    var addAddressInitialValue: AddAddressInitialValue = AddAddressInitialValue(),
    val selectedCountryCode: L1_2<String> = mutableStateOf(""),
    val addAddressState: L1_2<AddAddressState> = mutableStateOf(AddAddressState()),
    val isStreetThreeVisible: L1_2<Boolean> = mutableStateOf(false),
    val preferencesResponse: L1_2<PreferencesDataModel> = mutableStateOf(
        PreferencesDataModel()
    ),
    val belneNiaState: L1_2<BelneNiaEnrollmentState> = mutableStateOf(
        BelneNiaEnrollmentState()
    ),
    val completeNameAddressState: L1_2<CompleteNameAddressEnrollmentState> = mutableStateOf(
        CompleteNameAddressEnrollmentState()
    ),
    val termsServiceConditionState: L1_2<UpdateTermsServiceConditionState> = mutableStateOf(
        UpdateTermsServiceConditionState()
    ),
    val startUpState: L1_2<StartUpState> = mutableStateOf(StartUpState()),
    val trackingState: L1_2<TrackingState> = mutableStateOf(TrackingState()),
    val address: MutableStateFlow<AddCustomerAddressCall> = MutableStateFlow(AddCustomerAddressCall()),
    val invalidErrorDialogState: L1_2<Boolean> = mutableStateOf(false),
    val showError: L1_2<Boolean> = mutableStateOf(false),
    val streetAddress1Error: L1_2<Int?> = mutableStateOf(null),
    val cityError: L1_2<Int?> = mutableStateOf(null),
    val zipCodeError: L1_2<Int?> = mutableStateOf(null),
    val ivuiUnavailableDialog: L1_2<Boolean> = mutableStateOf(false),
    val isCreateEnrollmentSave: L1_2<Boolean> = mutableStateOf(false),
    val userDataPreference: u0_2<UserDataPreference> = mutableStateOf(UserDataPreference()),
    val quateTorDialogState: L1_2<Boolean> = mutableStateOf(false),
    val getEmailState: L1_2<GetEmailState> = mutableStateOf(GetEmailState()),
    val uniqueID: String = "",
    val isSocialLogin: L1_2<Boolean> = mutableStateOf(false)
)
