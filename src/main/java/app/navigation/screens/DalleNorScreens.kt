/*
 * Five composable navigation destinations each get a Hilt view model, read typed route arguments
 * from the back stack entry and parse URL-encoded JSON arguments with Jackson into model objects.
 * From these they assemble a state holder, plus an event holder on every screen except the options
 * screen, and pass them to a content composable. Each state holder is filled partly from view
 * model values at construction and partly by assignments from route data afterwards, so every
 * assignment has to finish before the content call. The event holders wrap view model methods, so
 * the content layer can trigger loads, submissions and resets without holding the view model.
 */
package app.navigation.screens

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.core.RedirectCheckoutEvent
import app.core.RedirectCheckoutState
import app.dates.DateRangeSelectableDates
import app.delivery3.DeliveryLocationViewModel
import app.dallenor.DalleNorViewModel
import app.dallenor.home.DalleNorHomeEvent
import app.dallenor.home.DalleNorHomeState
import app.dallenor.home.DalleNorInitialValues
import app.dallenor.home.ui.DalleNorHomeScreenContent
import app.dallenor.payment.ReschedulePaymentContent
import app.dallenor.reschedule.ReschedulePaymentEvent
import app.dallenor.reschedule.ReschedulePaymentUserState
import app.dallenor.reschedule2.ReschedulePaymentViewModel
import app.dallenor.reschedule3.RescheduleUserEvent
import app.dallenor.reschedule3.RescheduleUserState
import app.dallenor.state.DalleNorOptionsInitialValues
import app.dallenor.state.DalleNorOptionsState
import app.dallenor.ui.DalleNorRedirectCheckoutContent
import app.eldaren.DalleNorScreen
import app.fenvenor.DalleNorRoute
import app.preferences4.RemoveDalleNorViewModel
import app.userprefs.UserDataViewModel
import app.viewmodel.actions.ContactFormValidator
import app.viewmodel.actions.DatePickerConfirmHandler
import app.viewmodel.actions.DateRangeLauncher
import app.viewmodel.actions.StateResetAction
import androidx.compose.material3.SnackbarDuration
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.DalleNorDestination
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationDetails
import com.galberio.mobile.android.preferences.dallenor.charges.data.model.VacationRedirectUAPCharge
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorData
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorOptions
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.VacationInformation
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the hold options screen from the user data view model's current values and the hold data
 * carried in the route; it defines no event holder.
 */
@Composable
fun DalleNorOptionsScreen(entry: NavBackStackEntry, navController: NavController) {
    val viewModel: UserDataViewModel = hiltViewModel()
    val state = DalleNorOptionsState(
        userDataPreference = viewModel.dataState.value as UserDataPreference,
        tealiumUtil = viewModel.result
    )
    val args = entry.toRoute<DalleNorDestination.DalleNorOptionsScreen>()
    // The route carries DalleNorData as percent-encoded JSON: Uri.decode restores the raw JSON
    // text and Jackson maps it into DalleNorData, so readValue throws during composition if the
    // text is not valid JSON for that class.
    val dalleNorData: DalleNorData = jacksonObjectMapper().readValue(Uri.decode(args.dalleNorData), DalleNorData::class.java)
    // Every nullable field gets a default: text fields become empty strings, nested objects become
    // freshly constructed instances and expiration becomes 0L. For example, if both startEpoch and
    // endEpoch are missing, both become TODAY_START_MILLIS, giving a range that starts and ends on
    // the same day.
    state.initialValues = DalleNorOptionsInitialValues(
        requesterName = dalleNorData.name ?: "",
        requesterPhone = dalleNorData.phone ?: "",
        requesterExt = dalleNorData.ext ?: "",
        startDate = dalleNorData.startDate ?: "",
        endDate = dalleNorData.endDate ?: "",
        dalleNorOptions = dalleNorData.deliveryOptions ?: DalleNorOptions(),
        enrollmentAddress = dalleNorData.deliveryAddress ?: DeliveryAddress(),
        vacationRescheduleUAPCharge = dalleNorData.vacationRescheduleUAPCharge?: VacationRedirectUAPCharge(),
        startEpoch = dalleNorData.startEpoch?: DateRangeSelectableDates.TODAY_START_MILLIS,
        endEpoch = dalleNorData.endEpoch?: DateRangeSelectableDates.TODAY_START_MILLIS,
        apiStartDate = dalleNorData.apiStartDate?:"",
        apiEndDate = dalleNorData.apiEndDate?:"",
        expirationDate = dalleNorData.expirationDate?: 0L
    )

    // `DalleNorScreen` receives the fully populated state. `initialValues` must be set before
    // this call, because it is assigned after construction.
    DalleNorScreen(
        state,
        navController
    )
}


/**
 * Builds the hold home screen from DalleNorViewModel fields and the route's enrollment address,
 * expiration date and country code, and hands snackbar display to the content through
 * showSnackBar.
 */
@Composable
fun DalleNorHomeScreen(
    navController: NavController,
    entry: NavBackStackEntry,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val viewModel: DalleNorViewModel = hiltViewModel()
    // Most fields are passed exactly as the view model exposes them. userPreferences,
    // dalleNorOptionsFlow and obbeDorChargesFlow are instead read through .value, which captures
    // whatever they hold when this function runs.
    val state = DalleNorHomeState(
        requesterNameErrorState = viewModel.obbeDorSelected,
        requesterPhoneErrorState = viewModel.obbeDorEnabled,
        requesterExtErrorState = viewModel.dalleNorEnabled,
        startDateErrorState = viewModel.holdChargesVisible,
        endDateErrorState = viewModel.holdOptionsVisible,
        startEpoch = viewModel.durationMs,
        endEpoch = viewModel.timeoutMs,
        startDate = viewModel.holdStartText,
        endDate = viewModel.holdEndText,
        apiStartDate = viewModel.holdNoteText,
        apiEndDate = viewModel.holdReasonText,
        showDatePicker = viewModel.loadingFlag,
        inputType = viewModel.dateRangeType,
        userDataPreference = viewModel.userPreferences.value as UserDataPreference,
        dalleNorOptionsResponseState = viewModel.dalleNorOptionsFlow.value,
        obbeDorChargesDataState = viewModel.obbeDorChargesFlow.value,
        dalleNorTealiumUtil = viewModel.userDataSnapshot
    )
    // getObbeDorRescheduleCharges launches the charge load in viewModelScope, so the call runs as
    // a coroutine tied to the view model rather than to this composition. setSelectableEndDates
    // and setSelectableStartDates call the view model directly on the caller's thread.
    val event = DalleNorHomeEvent(
        validateInputs = ContactFormValidator(viewModel),
        setCalendarDate = DatePickerConfirmHandler(viewModel),
        clearGetOptionsState = StateResetAction(viewModel, 0) as () -> Unit,
        getDalleNorOptions = DateRangeLauncher(viewModel),
        getObbeDorRescheduleCharges = { address: DeliveryAddress -> viewModel.viewModelScope.launch { viewModel.loadObbeDorCharges(address) } },
        setSelectableEndDates = { homeState: DalleNorHomeState, bounds: DateRangeSelectableDates -> viewModel.setSelectableEndDates(homeState, bounds) },
        setSelectableStartDates = { bounds: DateRangeSelectableDates -> viewModel.setSelectableStartDates(bounds) }
    )
    val args = entry.toRoute<DalleNorDestination.DalleNorHomeScreen>()
    // The enrollment address is parsed the same way as the other route JSON: percent-decoding
    // first, then Jackson into DeliveryAddress.
    val enrollmentAddress : DeliveryAddress = jacksonObjectMapper().readValue(Uri.decode(args.enrollmentAddress), DeliveryAddress::class.java)
    // A missing expiration date becomes 0L. `getDalleNorOptions` later receives that 0L
    // through the event.
    val expirationDate = args.expirationDate ?: 0L
    // The country code is forwarded unchanged into the initial values, with no default applied.
    val countryCode = args.countryCode
    // initialValues is assigned after the state is constructed, so it must be set here before
    // DalleNorHomeScreenContent reads the state.
    state.initialValues = DalleNorInitialValues(
        enrollmentAddress = enrollmentAddress,
        expirationDate = expirationDate,
        enrollmentCountryCode = countryCode,
    )
    DalleNorHomeScreenContent(event, state, navController, showSnackBar)
}


/**
 * Builds the redirect checkout screen, combining delivery location view model values with hold
 * data and an optional retail location passed in the route.
 */
@Composable
fun DalleNorRedirectCheckoutScreen(entry: NavBackStackEntry, navController: NavController, showSnackBar: (String, SnackbarDuration, String) -> Unit) {


    val viewModel: DeliveryLocationViewModel = hiltViewModel()


    // Every view model value here is read through .value, so the state holds the values current at
    // the moment this function runs.
    val state = RedirectCheckoutState(
        dalleNorTealiumUtil = viewModel.dalleNorTealiumUtil,
        userDataPreference = viewModel.userDataValue.value as UserDataPreference,
        saveObbeDorState = viewModel.locationDetailsValue.value,
        completeGetLocationDetailsState = viewModel.obbeDorValue.value,
        removeDalleNorState = viewModel.removeHoldValue.value
    )

    // Each callback forwards to the view model. saveObbeDor and getSelriRelDetails also pass the
    // view model's own dalleNorTealiumUtil, so the content never supplies that object itself.
    val event = RedirectCheckoutEvent(
        saveObbeDor = { enrollInput -> viewModel.confirmObbeDor(enrollInput, viewModel.dalleNorTealiumUtil)},
        clearSaveDalleNorState = {viewModel.resetPrices()},
        getSelriRelDetails = { address, locationId -> viewModel.getKioskDetails(address, locationId, viewModel.dalleNorTealiumUtil)},
        removeDalleNor = { vacationNumber, locale -> viewModel.removeInputs(vacationNumber, locale) },
        clearRemoveDalleNorState = {viewModel.setCheckoutError()}
    )

    val args = entry.toRoute<DalleNorDestination.DalleNorRedirectCheckoutScreen>()
    val dalleNorData: DalleNorData =
        jacksonObjectMapper().readValue(Uri.decode(args.dalleNorData), DalleNorData::class.java)
    // An empty dalleNorAddress argument skips parsing and yields a default RetailLocationDetails.
    // By contrast, dalleNorData is always parsed and so must always be present.
    val dalleNorAddress: RetailLocationDetails = if (args.dalleNorAddress.isNotEmpty()) {
        jacksonObjectMapper().readValue(Uri.decode(args.dalleNorAddress), RetailLocationDetails::class.java)
    } else {
        RetailLocationDetails()
    }
    // The parsed data and address are written onto the state before the content call, so the
    // content sees them on its first read.
    state.dalleNorData = dalleNorData
    state.address = dalleNorAddress
    // The saved flag comes directly from the route. It is not derived from
    // `saveObbeDorState`.
    state.redirectCheckoutInitialValue.isObbeDorSaved = args.isObbeDorSaved

    DalleNorRedirectCheckoutContent(state = state, event = event, showSnackBar = showSnackBar, navController = navController)
}

/**
 * Builds the reschedule payment screen by copying view model values and bound method references
 * onto a payment state and event, then adding the hold data from the route.
 */
@Composable
fun ReschedulePaymentScreen(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    entry: NavBackStackEntry
) {
    val viewModel: ReschedulePaymentViewModel = hiltViewModel()

    val args = entry.toRoute<DalleNorDestination.ReschedulePaymentScreen>()

    // The state is built empty and filled in an also block. Entries written as viewModel::name are
    // references bound to this view model instance, so calls from the content reach the same
    // instance that owns the state values.
    val state = ReschedulePaymentUserState().also {
        it.userPreferenceState = viewModel.userPreferenceState.value
        it.selectedPaymentMethod = viewModel.selectedPaymentMethod
        it.onPaymentMethodSelected = viewModel::onPaymentMethodSelected
        it.onAddPaymentMethod = viewModel::onAddPaymentMethod
        it.showAddPaymentSheet = viewModel.showAddPaymentSheet
        it.selectedCardIndex = viewModel.selectedCardIndex
        it.showRemoveCardDialog = viewModel.showRemoveCardDialog
        it.onRemoveCard = viewModel::onRemoveCard
        it.onDismissRemoveCardDialog = viewModel::onDismissRemoveCardDialog
        it.paymentMethodsState = viewModel.paymentMethodsState.value
        it.removeCardState = viewModel.removeCardState.value
        it.onSubmitPayment = viewModel::onSubmitPayment
        it.onRetry = viewModel::onRetry
        it.showErrorDialog = viewModel.showErrorDialog
        it.onDismissErrorDialog = viewModel::onDismissErrorDialog
        it.dalleNorTealiumUtil = viewModel.dalleNorTealiumUtil
        it.submitPaymentState = viewModel.submitPaymentState.value
        it.rescheduleState = viewModel.rescheduleState.value
    }

    // Alongside the actions, the event exposes one clear call for each of the four request states
    // (payment methods, remove card, submit payment, reschedule). These let the content reset a
    // finished request through the view model.
    val event = ReschedulePaymentEvent().also {
        it.getPaymentMethods = viewModel::getPaymentMethods
        it.getCharges = viewModel::getCharges
        it.addCard = viewModel::addCard
        it.removeCard = viewModel::removeCard
        it.submitPayment = viewModel::submitPayment
        it.rescheduleDalleNor = viewModel::rescheduleDalleNor
        it.clearPaymentMethodsState = viewModel::clearPaymentMethodsState
        it.clearRemoveCardState = viewModel::clearRemoveCardState
        it.clearSubmitPaymentState = viewModel::clearSubmitPaymentState
        it.clearRescheduleState = viewModel::clearRescheduleState
        it.setCheckoutError = viewModel::setCheckoutError
        it.trackScreenView = viewModel::trackScreenView
        it.trackAction = viewModel::trackAction
    }

    val dalleNorData: DalleNorData = jacksonObjectMapper().readValue(Uri.decode(args.dalleNorData), DalleNorData::class.java)
    state.dalleNorData = dalleNorData
    // The remaining balance comes from the reschedule charge amount. If the charge or its amount
    // is missing, it falls back to "0.00", so a hold with no charge data shows a zero balance.
    state.checkoutErrorState.remainingBalance = dalleNorData.vacationRescheduleUAPCharge?.amount ?: "0.00"

    ReschedulePaymentContent(
        event,
        state,
        navController,
        showSnackBar
    )
}

/**
 * Builds the screen shown after a reschedule is saved, with hold data and optional vacation
 * information from the route, and passes it to DalleNorRoute.
 */
@Composable
fun DalleNorRescheduleSavedScreen(
    entry: NavBackStackEntry,
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val viewModel: RemoveDalleNorViewModel = hiltViewModel()
    // The removal goes straight to the view model, which keeps the state of the call.
    val event = RescheduleUserEvent(removeDalleNor = viewModel::removeDalleNor)
    // userDataPreference is read as a cast snapshot of userDataState.value, and
    // removeDalleNorState is read from loadState.value when this function runs.
    val state = RescheduleUserState(
        userDataPreference = viewModel.userDataState.value as UserDataPreference,
        dalleNorTealiumUtil = viewModel.userData,
        removeDalleNorState = viewModel.loadState.value
    )
    val args = entry.toRoute<DalleNorDestination.DalleNorRescheduleSavedScreen>()
    val dalleNorData: DalleNorData =
        jacksonObjectMapper().readValue(Uri.decode(args.dalleNorData), DalleNorData::class.java)
    // An empty vacationInformation argument produces a default VacationInformation instead of
    // being parsed. dalleNorData, by contrast, is always parsed.
    val vacationInformation: VacationInformation = if (args.vacationInformation.isNotEmpty()) {
        jacksonObjectMapper().readValue(Uri.decode(args.vacationInformation), VacationInformation::class.java)
    } else {
        VacationInformation()
    }

    // Both values are assigned after construction and before DalleNorRoute is called, so the route
    // composable receives a complete state.
    state.dalleNorData = dalleNorData
    state.vacationInformation = vacationInformation

    DalleNorRoute(navController = navController, userState = state, userEvent = event, showSnackBar = showSnackBar)
}
