/*
 * Holds the hold screen's Compose state and starts the network loads that fill it. On creation it
 * loads the user's preferences and enrollment number in the view model scope. The options and
 * charges loaders then read that number and write their results into the two StateHolder states
 * through per-emission callback classes. It also sets the selectable date bounds for the start and
 * end pickers.
 */
package app.dallenor

import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import app.claims.holddate.DateRangeType
import app.dates.DateRangeSelectableDates
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.hold.DalleNorAnalytics
import app.checkout.requests.UserDataSource
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import enrollment.history.EnrollmentHistoryUseCase
import kotlinx.coroutines.launch
import app.redirect.data.ObbeDorRedirectUseCase
import selrirel.async.StateHolder
import app.dallenor.home.ObbeDorChargesData
import app.dallenor.state.DalleNorOptionsResponseState
import app.dallenor.home.DalleNorHomeState
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress

class DalleNorViewModel(
    val userDataUseCase: UserDataSource,
    val dalleNorOptionsUseCase: EnrollmentHistoryUseCase,
    val obbeDorRedirectUseCase: ObbeDorRedirectUseCase,
    handle: SavedStateHandle,
) : ViewModel() {

    val obbeDorSelected = mutableStateOf(false)
    val obbeDorEnabled = mutableStateOf(false)
    val dalleNorEnabled = mutableStateOf(false)
    val holdChargesVisible = mutableStateOf(false)
    val holdOptionsVisible = mutableStateOf(false)
    val holdStartTextState = mutableStateOf("")
    /**
     * Each ...Text or ...Ms property is the same state object as its ...State property, so a write
     * through either name is seen through both.
     */
    val holdStartText = holdStartTextState
    val holdEndTextState = mutableStateOf("")
    val holdEndText = holdEndTextState
    val holdNoteTextState = mutableStateOf("")
    val holdNoteText = holdNoteTextState
    val holdReasonTextState = mutableStateOf("")
    val holdReasonText = holdReasonTextState
    val durationMsState = mutableLongStateOf(DateRangeSelectableDates.TODAY_START_MILLIS)
    val durationMs = durationMsState
    val timeoutMsState = mutableLongStateOf(DateRangeSelectableDates.TODAY_START_MILLIS)
    val timeoutMs = timeoutMsState
    val loadingFlag = mutableStateOf(false)
    val dateRangeType = mutableStateOf(DateRangeType.START_DATE)
    val userPreferencesState = mutableStateOf(UserDataPreference())
    val userPreferences = userPreferencesState

    val dalleNorOptionsState = mutableStateOf(StateHolder(DalleNorOptionsResponseState()))
    /**
     * The two ...Flow properties alias their state objects the same way. The callbacks read the
     * current holder through one name and write through the other.
     */
    val dalleNorOptionsFlow = dalleNorOptionsState
    val obbeDorChargesState = mutableStateOf(StateHolder(ObbeDorChargesData()))
    val obbeDorChargesFlow = obbeDorChargesState

    var userDataSnapshot = DalleNorAnalytics()
    /**
     * Empty until the user-data load started in init has finished. Loaders read it at the moment
     * they start.
     */
    var enrollmentNumber = ""

    init {
        viewModelScope.launch {
            UserEnrollmentNumberLoader(this@DalleNorViewModel).load()
        }
        // This runs once launch returns, which may be before the user data has loaded, so the
        // snapshot can hold the default preferences.
        userDataSnapshot = DalleNorAnalytics(userPreferences.value)
    }

    /** Reads the charge of a hold's deliveries redirected from the enrollment's address. */
    suspend fun loadObbeDorCharges(address: DeliveryAddress) = ObbeDorChargesLoader(this, address).load()

    /** The end dates a hold may take: from the day after its start, for up to thirteen days. */
    fun setSelectableEndDates(state: DalleNorHomeState, bounds: DateRangeSelectableDates) = bounds.apply {
        val start = state.startEpoch.value
        // One day after the start: a start on day 10 gives a first selectable end date of day 11.
        lowerBoundMillis = start + 86400000L
        // Thirteen days after the start, but no later than a year from today.
        val candidate = start + 1123200000L
        val todayStart = DateRangeSelectableDates.TODAY_START_MILLIS
        // If the candidate is at most 364 days after today it becomes the bound; otherwise the
        // bound is today plus 365 days. A start of today gives today plus 13 days. A start 360
        // days out gives a candidate of 373 days, so the bound becomes today plus 365.
        upperBoundMillis = if (todayStart + 31449600000L >= candidate) candidate else todayStart + 31536000000L
        // The picker's range mode follows the state's current input type.
        rangeMode = state.inputType.value
    }

    /** The start dates a hold may take: up to 363 days after the first selectable day. */
    fun setSelectableStartDates(bounds: DateRangeSelectableDates) =
        bounds.apply { upperBoundMillis = lowerBoundMillis + 31363200000L }

    /** Reads the ways the enrollment may hold its deliveries between the two dates. */
    suspend fun updateDurationOptions(startDate: String, endDate: String, locale: String) =
        DalleNorOptionsLoader(this, startDate, endDate, locale).load()
}
