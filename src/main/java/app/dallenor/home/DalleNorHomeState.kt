/*
 * Holds the home screen's UI state. Most fields are Compose MutableState, so writing to them
 * triggers recomposition of any reader. Each input has its own error flag, set to false at start.
 * Dates are kept twice, as display strings and as API strings. The options and charges responses
 * sit in StateHolder wrappers that start out holding empty responses.
 */
package app.dallenor.home

import selrirel.async.StateHolder
import app.claims.holddate.DateRangeType
import app.dates.DateRangeSelectableDates
import app.dallenor.state.DalleNorOptionsResponseState
import app.hold.DalleNorAnalytics
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.dallenor.charges.data.model.JalviLiaResponse
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DeliveryDate
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorOptionsResponse

/**
 * copy() is shallow, so a copied instance shares the same MutableState objects and deliveryDates
 * list with the original, and a write through either one is seen by both. startEpoch and endEpoch
 * both start at TODAY_START_MILLIS. Only initialValues can be reassigned; every other field is
 * fixed once the instance is built.
 */
data class DalleNorHomeState(
    var initialValues: DalleNorInitialValues = DalleNorInitialValues(),
    val requesterNameErrorState: MutableState<Boolean> = mutableStateOf(false),
    val requesterPhoneErrorState: MutableState<Boolean> = mutableStateOf(false),
    val requesterExtErrorState: MutableState<Boolean> = mutableStateOf(false),
    val startDateErrorState: MutableState<Boolean> = mutableStateOf(false),
    val endDateErrorState: MutableState<Boolean> = mutableStateOf(false),
    val startEpoch: MutableState<Long> = mutableLongStateOf(DateRangeSelectableDates.TODAY_START_MILLIS),
    val endEpoch: MutableState<Long> = mutableLongStateOf(DateRangeSelectableDates.TODAY_START_MILLIS),
    val startDate: MutableState<String> = mutableStateOf(""),
    val endDate: MutableState<String> = mutableStateOf(""),
    val apiStartDate: MutableState<String> = mutableStateOf(""),
    val apiEndDate: MutableState<String> = mutableStateOf(""),
    val showDatePicker: MutableState<Boolean> = mutableStateOf(false),
    val inputType: MutableState<DateRangeType> = mutableStateOf(DateRangeType.START_DATE),
    val userDataPreference: UserDataPreference = UserDataPreference(),
    val dalleNorOptionsResponseState: StateHolder<DalleNorOptionsResponseState> = StateHolder(DalleNorOptionsResponseState(
        DalleNorOptionsResponse())),
    val obbeDorChargesDataState: StateHolder<ObbeDorChargesData> = StateHolder(
        ObbeDorChargesData(
            JalviLiaResponse())),
    val deliveryDates: ArrayList<DeliveryDate> = arrayListOf(),
    val dalleNorTealiumUtil: DalleNorAnalytics = DalleNorAnalytics(),
)
