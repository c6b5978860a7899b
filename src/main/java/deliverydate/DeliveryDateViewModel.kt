package deliverydate

import tracing.TraceContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.changedelivery3.ChangeDeliveryDateRepository
import app.checkout.requests.UserDataSource
import com.galberio.mobile.android.tracking.changedelivery.changedeliverydate.data.model.ChangeDeliveryDateRequest
import com.galberio.mobile.android.tracking.trackingdetails.model.ScheduledDeliveryDate
import com.galberio.mobile.android.util.Resource
import deliverydatestate.DeliveryDateDetails
import java.time.LocalDate
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import java.util.UUID
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class DeliveryDateViewModel(
    private val userDataUseCase: UserDataSource,
    private val changeDeliveryDateRepository: ChangeDeliveryDateRepository
) : ViewModel() {

    /**
     * Six independent Compose flags, all false at start; each recomposes readers when set.
     */
    val flag1: MutableState<Boolean> = mutableStateOf(false)

    val flag2: MutableState<Boolean> = mutableStateOf(false)

    val flag3: MutableState<Boolean> = mutableStateOf(false)

    val flag4: MutableState<Boolean> = mutableStateOf(false)

    val flag5: MutableState<Boolean> = mutableStateOf(false)

    val flag6: MutableState<Boolean> = mutableStateOf(false)

    val mutableState: MutableState<UserDataPreference> = mutableStateOf(UserDataPreference())
    /**
     * Same state object as mutableState, so writing either updates both.
     */
    val userData: MutableState<UserDataPreference> = mutableState

    private val mutableStateText: MutableState<String> = mutableStateOf("")
    val text: MutableState<String> = mutableStateText

    /** The dates offered for the delivery, the date and time chosen among them, and the calendar shown. */
    val availableDates: MutableState<List<ScheduledDeliveryDate>> = mutableStateOf(emptyList())
    val selectedDate: MutableState<String> = mutableStateOf("")
    val selectedTimeSlot: MutableState<String> = mutableStateOf("")
    val calendarMonth: MutableState<Int> = mutableStateOf(LocalDate.now().monthValue)
    val calendarYear: MutableState<Int> = mutableStateOf(LocalDate.now().year)

    /** The submission: under way, its error message (null when none) and its confirmation. */
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
    val errorMessage: MutableState<String?> = mutableStateOf(null)
    val showConfirmation: MutableState<Boolean> = mutableStateOf(false)

    fun onDateSelected(date: String) {
        selectedDate.value = date
        errorMessage.value = null
        // The calendar follows the chosen date's month.
        runCatching { LocalDate.parse(date) }.getOrNull()?.let {
            calendarMonth.value = it.monthValue
            calendarYear.value = it.year
        }
    }

    fun onTimeSelected(timeSlot: String) {
        selectedTimeSlot.value = timeSlot
    }

    /**
     * Asks the carrier to deliver the shipment of [details] on the chosen date. A date that is not
     * one of those offered is not sent: the error says to choose one of them. The carrier's
     * refusal shows its message; its acceptance shows the confirmation.
     */
    fun submitDeliveryDateChange(details: DeliveryDateDetails) {
        val date = selectedDate.value
        if (details.scheduledDates.none { it.date == date }) {
            errorMessage.value = DATE_NOT_OFFERED
            return
        }
        errorMessage.value = null
        val request = ChangeDeliveryDateRequest(
            requestType = details.featureName,
            inquiryType = "M",
            deliveryDate = date,
            trackingNumber = details.mailPieceId
        )
        viewModelScope.launch {
            changeDeliveryDateRepository.changeDeliveryDate(request, details.mailPieceId).collect { result ->
                isLoading.value = result is Resource.Loading
                when (result) {
                    is Resource.Success -> showConfirmation.value = true
                    is Resource.Error -> errorMessage.value = result.message ?: SUBMIT_FAILED
                    is Resource.Loading -> {}
                }
            }
        }
    }

    // Up to 57 letters, digits, spaces and common punctuation characters
    val notesPattern: Pattern =
        Pattern.compile("^[A-Za-z0-9#!_\$~`%^();:,.@*?+= \\-]{0,57}\$")

    /**
     * User data loads asynchronously, so userData holds an empty UserDataPreference until
     * loadUserData returns.
     */
    init {
        viewModelScope.launch {
            userData.value = userDataUseCase.loadUserData()
        }
        // Each screen creation starts a new analytics flow with a fresh random id, separate from
        // any earlier visit.
        TraceContext.analyticsTracker.trackFlow(
            "Flow: Change Delivery Date",
            UUID.randomUUID().toString()
        )

    }

    companion object {
        const val DATE_NOT_OFFERED = "Choose one of the offered delivery dates."
        const val SUBMIT_FAILED = "The delivery date could not be changed. Please try again."
    }
}
