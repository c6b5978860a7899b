package app.changedelivery

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel as ViewModelBase
import androidx.lifecycle.viewModelScope
import app.checkout.requests.UserDataSource
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryTimes
import kotlinx.coroutines.launch
import tracing.TraceContext
import java.util.UUID

// ViewModel for managing the UI state of Change Delivery Window screen
class ChangeDeliveryWindowViewModel(
    private val userDataUseCase: UserDataSource
) : ViewModelBase() {

    // Internal mutable data
    private var _isWindowSelected: Boolean = false


    /**
     * Plain fields, not Compose state, so changing these does not trigger recomposition.
     */
    private var _startTime: String = ""
    private var _endTime: String = ""
    private var _deliveryTimes: List<DeliveryTimes> = emptyList()



    // The shipment's delivery change details, as the route hands them over
    var programType: String = ""
    var mUserSelectedDeliveryDate: String = ""
    var isChangeDeliveryEnabled: Boolean = false
    var selectedDeliveryTimeWindow: Int = 0
    var selectedDeliveryOption: Int = 0
    var categoryType: String = ""
    var mailCategory: String = ""

    // The change request's values that the continue button hands on to the checkout, under the
    // names the router sets them by (in the route's order): the shipment (the route's mailPieceId,
    // kept in mUserSelectedDeliveryDate), the delivery date in the service's form (programType),
    // the requester's country (categoryType) and the delivery postal code (mailCategory).
    val shipmentNumber: String get() = mUserSelectedDeliveryDate
    val requestKey: String get() = programType
    val requestLabel: String get() = categoryType
    val requestNote: String get() = mailCategory

    // Holds the index of the currently selected window
    val selectedIndexState: MutableIntState = mutableIntStateOf(-1)

    // Loading state
    private val _loadingState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Exposes the same state object as the private field, so callers can write the loading flag
     * directly.
     */
    val loadingFlag: MutableState<Boolean> = _loadingState

    // User data currently loaded in the ViewModel
    val userDataState: MutableState<UserDataPreference> =
        mutableStateOf(UserDataPreference())

    /**
     * User data starts as a default UserDataPreference and is replaced once the coroutine
     * finishes, so early readers see the default.
     */
    init {
        // Load user data immediately when ViewModel is created
        viewModelScope.launch {
            userDataState.value = userDataUseCase.loadUserData()
        }

        // Log the Change Delivery Window flow
        TraceContext.analyticsLoggerHolder.log(
            "Flow: Change Delivery Window",
            UUID.randomUUID().toString()
        )
    }

    // --- Properties ---
    var isWindowSelected: Boolean
        get() = _isWindowSelected
        set(selected) {
            _isWindowSelected = selected
        }


    var startTime: String
        get() = _startTime
        set(time) {
            _startTime = time
        }

    var endTime: String
        get() = _endTime
        set(time) {
            _endTime = time
        }

    var deliveryTimes: List<DeliveryTimes>
        get() = _deliveryTimes
        set(times) {
            _deliveryTimes = times
        }



    // Delegates to selectedIndexState
    /**
     * No range check; -1 marks no selection, and other out-of-range values are stored as given.
     */
    var selectedIndex: Int
        get() = selectedIndexState.intValue
        set(index) {
            selectedIndexState.intValue = index
        }

    // --- Selected start and end time ---
    var selectedStart: String = ""

    var selectedEnd: String = ""

    /**
     * Not read or written by any accessor in this class.
     */
    var pendingIndex: Int = 0
        private set
}
