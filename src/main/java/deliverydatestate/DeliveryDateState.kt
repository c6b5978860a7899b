package deliverydatestate

import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType
import com.galberio.mobile.android.tracking.trackingdetails.model.ScheduledDeliveryDate

/**
 * What the change delivery date screen shows: the view model's states (the date and time chosen,
 * the submission under way, its error and its confirmation, the calendar's month and year) and,
 * in [details], the shipment and the dates offered for it.
 */
class DeliveryDateUiState(
    val availableDates: MutableState<List<ScheduledDeliveryDate>>,
    val selectedDate: MutableState<String>,
    val selectedTimeSlot: MutableState<String>,
    val isLoading: MutableState<Boolean>,
    val errorMessage: MutableState<String?>,
    val showConfirmation: MutableState<Boolean>,
    val calendarMonth: MutableState<Int>,
    val calendarYear: MutableState<Int>,
) {
    var details: DeliveryDateDetails = DeliveryDateDetails()
}

/** The screen's actions: choosing a date or a time, and submitting the change of [DeliveryDateDetails]. */
class DeliveryDateActions(
    val onDateSelected: (String) -> Unit,
    val onTimeSelected: (String) -> Unit,
    val submitDeliveryDateChange: (DeliveryDateDetails) -> Unit,
)

/** The shipment whose delivery date changes ([mailPieceId] is its tracking number) and the dates offered for it. */
data class DeliveryDateDetails(
    val deliveryDate: String = "",
    val scheduledDates: List<ScheduledDeliveryDate> = emptyList(),
    val mailPieceId: String = "",
    val locationName: String = "",
    val trackingPackage: String = "",
    val selectedDeliveryDate: String = "",
    val deliveryOption: String = "",
    val selectedDeliveryBeginTime: String = "",
    val selectedDeliveryEndTime: String = "",
    val mailCategory: String = "",
    val changeDeliveryType: ChangeDeliveryType = ChangeDeliveryType.CONSIGNEE,
    val featureName: String = "",
)
