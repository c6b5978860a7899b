package app.navigation.screens

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import changedelivery.ChangeDeliveryUnknownScreen
import changedeliverymodel.ChangeDeliveryUnknownViewModel
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.tracking.trackingdetails.model.ScheduledDeliveryDate
import deliverydate.DeliveryDateViewModel
import deliverydatestate.DeliveryDateActions
import deliverydatestate.DeliveryDateDetails
import deliverydatestate.DeliveryDateUiState
import deliverydateui.ChangeDeliveryDateScreen

/**
 * Destination screens of the delivery change flow.
 */
@Composable
fun welviNixUnknownScreen(navController: NavController, entry: NavBackStackEntry) {
    val viewModel: ChangeDeliveryUnknownViewModel = hiltViewModel()
    val args = entry.toRoute<WelviNixDestination.ChangeDeliveryUnknown>()

    ChangeDeliveryUnknownScreen(
        navController,
        viewModel,
        args.trackingNumber ?: "",
        args.changeDeliveryType,
    )
}

@Composable
fun changeDeliveryDateScreen(navController: NavController, entry: NavBackStackEntry) {
    val viewModel: DeliveryDateViewModel = hiltViewModel()
    val args = entry.toRoute<WelviNixDestination.ChangeDeliveryDate>()
    val mailPieceId = args.mailPieceId ?: ""
    val trackingPackage = args.trackingPackage ?: ""
    val locationName = args.locationName ?: ""
    val deliveryOption = args.deliveryOption ?: ""
    val selectedDeliveryDate = args.selectedDeliveryDate ?: ""
    val deliveryDate = args.deliveryDate ?: ""
    val mailCategory = args.mailCategory ?: ""
    // scheduledDeliveryDateList must be a JSON array of ScheduledDeliveryDate. A parse failure is
    // not caught.
    val scheduledDates =
        jacksonObjectMapper().readValue(
            args.scheduledDeliveryDateList,
            object : TypeReference<List<ScheduledDeliveryDate>>() {},
        )
    val featureName = args.featureName
    val changeDeliveryType = args.changeDeliveryType
    val uiState =
        DeliveryDateUiState(
            availableDates = viewModel.availableDates,
            selectedDate = viewModel.selectedDate,
            selectedTimeSlot = viewModel.selectedTimeSlot,
            isLoading = viewModel.isLoading,
            errorMessage = viewModel.errorMessage,
            showConfirmation = viewModel.showConfirmation,
            calendarMonth = viewModel.calendarMonth,
            calendarYear = viewModel.calendarYear,
        )
    val actions =
        DeliveryDateActions(
            viewModel::onDateSelected,
            viewModel::onTimeSelected,
            viewModel::submitDeliveryDateChange,
        )
    uiState.details =
        DeliveryDateDetails(
            deliveryDate = deliveryDate,
            scheduledDates = scheduledDates,
            mailPieceId = mailPieceId,
            locationName = locationName,
            trackingPackage = trackingPackage,
            selectedDeliveryDate = selectedDeliveryDate,
            deliveryOption = deliveryOption,
            selectedDeliveryBeginTime = args.selectedDeliveryBeginTime ?: "",
            selectedDeliveryEndTime = args.selectedDeliveryEndTime ?: "",
            mailCategory = mailCategory,
            changeDeliveryType = changeDeliveryType,
            featureName = featureName,
        )
    ChangeDeliveryDateScreen(
        navController,
        uiState,
        actions,
    )
}
