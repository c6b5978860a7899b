package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import app.account3.HomeViewModel
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import kotlinx.coroutines.CoroutineScope

/**
 * The home search field's search: the tracking number typed there (spaces dropped, upper case)
 * opens its tracking details; an empty field searches nothing.
 */
fun trackingSearch(
    input: String,
    homeViewModel: HomeViewModel,
    coroutineScope: CoroutineScope,
    source: String,
    navController: NavHostController,
) {
    val trackingNumber = input.replace(" ", "").uppercase()
    if (trackingNumber.isEmpty()) return
    homeViewModel.currentTrackingNumber = trackingNumber
    homeViewModel.navigateToTrackingDetails(navController, trackingNumber, homeViewModel.trackingDescriptions[trackingNumber])
}

/** The search field's clear icon: the text and the error of the last search go. */
fun clearTrackingInput(homeViewModel: HomeViewModel) {
    homeViewModel.trackingNumber.value = ""
    homeViewModel.hideError()
}

/** The details of a searched package came: they open, with the package's nickname once one is saved. */
@Composable
fun HomeTrackingListUi(
    trackingResponse: TrackingDetailsModel,
    homeViewModel: HomeViewModel,
    navController: NavHostController,
    nicknameSaved: Boolean,
) {
    val trackingNumber = trackingResponse.shipmentDetails?.trackingNumber ?: return
    LaunchedEffect(trackingNumber) {
        val nickname = if (nicknameSaved) homeViewModel.trackingDescriptions[trackingNumber] else null
        homeViewModel.navigateToTrackingDetails(navController, trackingNumber, nickname)
    }
}
