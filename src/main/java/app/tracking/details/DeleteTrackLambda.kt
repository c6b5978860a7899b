/*
 * Deletes the current tracking number from track history and reports the outcome through the view
 * model. On success it emits SUCCESSFUL and navigates home. On failure it emits FAILURE and stays
 * on the screen.
 */
package app.tracking.details

import androidx.navigation.NavController
import app.tracking.dco.TrackingDetailsViewModel
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.tracking.trackingdetails.model.DeleteTrackResultType

class DeleteTrackLambda(
    private val viewModel: TrackingDetailsViewModel,
    private val navController: NavController
) {

    suspend operator fun invoke(): Unit {
        val trackingNumber = viewModel.repository.getTrackingNumber()
        val success = viewModel.trackHistoryRepository.deleteTrack(
            trackingNumber = trackingNumber,
            deliveryTypeCode = viewModel.deliveryTypeCode,
            isConsignee = viewModel.isConsignee()
        )
        if (success) {
            viewModel.emitDeleteResult(DeleteTrackResultType.SUCCESSFUL)

            navController.navigate(HomeDestination.HomeScreen()) {
                // Popping up to the graph id inclusively removes every back-stack entry, so Back
                // cannot return to the deleted track.
                popUpTo(navController.graph.id) { inclusive = true }
            }

            // Both branches reset isDeletingTrack, after navigation on success.
            viewModel.isDeletingTrack.value = false
        } else {
           viewModel.emitDeleteResult(DeleteTrackResultType.FAILURE)
           viewModel.isDeletingTrack.value = false
        }
    }
}
