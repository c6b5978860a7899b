package app.balancedue

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.padding
import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.trackingdetails.model.BalanceDueShipment
import com.galberio.mobile.android.tracking.trackingdetails.model.BalanceDueShipmentNotification

/** The balance due list of [shipments]; a tapped one opens its tracking details. */
@Composable
fun LocationSections(shipments: List<BalanceDueShipment>, navController: NavController) {
    BalanceDueList(shipments, remember(navController) {
        { shipment: BalanceDueShipment ->
            navController.navigate(TrackDestination.TrackingDetailsScreen(
                trackingNumber = shipment.trackingNumber, nickname = shipment.nickname, navigateTabType = "fromPaymentDueScreen"))
        }
    })
}

/** Orders a shipment's notifications by their type. */
class NotificationComparator : Comparator<BalanceDueShipmentNotification> {
    override fun compare(a: BalanceDueShipmentNotification, b: BalanceDueShipmentNotification): Int = a.type.compareTo(b.type)
}

/** The heading above the balance due list. */
object BalanceDueListHeader {
    val content: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.balance_due_list_header),
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_large)),
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
