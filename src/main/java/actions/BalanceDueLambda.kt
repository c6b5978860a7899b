/*
 * Handles two callbacks chosen by actionId. Id 0 writes a Boolean into the view model's progress
 * visibility state, and any other id navigates the held controller to the tracking details screen
 * for a balance-due shipment. Both return Unit.
 */
package actions

import androidx.navigation.NavHostController
import app.fws.ship.LabelDownloadViewModel
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.trackingdetails.model.BalanceDueShipment

class BalanceDueLambda(private val holder: Any, private val actionId: Int) :
    Function1<Any?, Any?> {
    override fun invoke(v1: Any?): Any? {
        return when (actionId) {
            0 -> {
                val controller = holder as LabelDownloadViewModel
                // A null or non-Boolean argument throws here.
                controller.progressVisibleState.value = v1 as Boolean
                Unit
            }

            else -> {
                val navigation = holder as NavHostController
                val shipment = v1 as BalanceDueShipment
                navigation.navigate(
                    TrackDestination.TrackingDetailsScreen(
                        trackingNumber = shipment.trackingNumber,
                        nickname = shipment.nickname,
                        navigateTabType = "fromPaymentDueScreen"
                    )
                )
                Unit
            }
        }
    }

}
