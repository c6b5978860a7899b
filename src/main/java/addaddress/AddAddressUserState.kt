package addaddress

import app.enrollment.state.AddAddressState
import app.enrollment.state.BelneNiaEnrollmentState
import app.enrollment.state.ApiCall.AddCustomerAddressCall
import app.enrollment.state.CompleteNameAddressEnrollmentState
import app.enrollment.state.GetEmailState
import app.enrollment.state.StartUpState
import app.enrollment.state.TrackingState
import androidx.compose.runtime.MutableState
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
    val selectedCountryCode: MutableState<String> = mutableStateOf(""),
    val addAddressState: MutableState<AddAddressState> = mutableStateOf(AddAddressState()),
    val isStreetThreeVisible: MutableState<Boolean> = mutableStateOf(false),
    val preferencesResponse: MutableState<PreferencesDataModel> = mutableStateOf(
        PreferencesDataModel()
    ),
    val belneNiaState: MutableState<BelneNiaEnrollmentState> = mutableStateOf(
        BelneNiaEnrollmentState()
    ),
    val completeNameAddressState: MutableState<CompleteNameAddressEnrollmentState> = mutableStateOf(
        CompleteNameAddressEnrollmentState()
    ),
    val termsServiceConditionState: MutableState<UpdateTermsServiceConditionState> = mutableStateOf(
        UpdateTermsServiceConditionState()
    ),
    val startUpState: MutableState<StartUpState> = mutableStateOf(StartUpState()),
    val trackingState: MutableState<TrackingState> = mutableStateOf(TrackingState()),
    val address: MutableStateFlow<AddCustomerAddressCall> = MutableStateFlow(AddCustomerAddressCall()),
    val invalidErrorDialogState: MutableState<Boolean> = mutableStateOf(false),
    val showError: MutableState<Boolean> = mutableStateOf(false),
    val streetAddress1Error: MutableState<Int?> = mutableStateOf(null),
    val cityError: MutableState<Int?> = mutableStateOf(null),
    val zipCodeError: MutableState<Int?> = mutableStateOf(null),
    val ivuiUnavailableDialog: MutableState<Boolean> = mutableStateOf(false),
    val isCreateEnrollmentSave: MutableState<Boolean> = mutableStateOf(false),
    val userDataPreference: MutableState<UserDataPreference> = mutableStateOf(UserDataPreference()),
    val quateTorDialogState: MutableState<Boolean> = mutableStateOf(false),
    val getEmailState: MutableState<GetEmailState> = mutableStateOf(GetEmailState()),
    val uniqueID: String = "",
    val isSocialLogin: MutableState<Boolean> = mutableStateOf(false)
)
