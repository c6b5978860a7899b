package app.navigation.screens

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.tracking.details.DeliveryInstructionsScreen as DeliveryInstructionsContent
import app.tracking.dco.TrackingDetailsViewModel
import com.galberio.mobile.android.navigation.destination.TrackDestination

/**
 * The release authorisation's route function (the driver may leave the package without a
 * signature), beside the other tracking sub-flows of TrackingSubFlowScreens.kt.
 */

@Composable
fun authorizeSignatureScreen(
    navController: NavController,
    context: Context,
    entry: NavBackStackEntry,
    showSnackBar: (String, SnackbarDuration, String?) -> Unit
) {
    val backStackEntry: TrackDestination.AuthorizeSignature = entry.toRoute()
    val trackingNumber = backStackEntry.trackingNumber
    val trackingDetailViewModel: TrackingDetailsViewModel = hiltViewModel()
    // The tracking number is written to the view model on every composition, before the content
    // reads it.
    trackingDetailViewModel.trackingNumber = trackingNumber
    DeliveryInstructionsContent(
        navController,
        context,
        trackingDetailViewModel,
        showSnackBar
    )
}
