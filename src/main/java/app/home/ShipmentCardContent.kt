/*
 * Lays out the body of a shipment card in a padded column. It shows an animated FMD section, an
 * optional spacer, optional duration and pickup estimate rows, and then one ShipmentCard per
 * shipment. Every input comes from the constructor, so the output changes only when these values,
 * the shared MutableState flags or the view model change. Callbacks for messages, tracking actions
 * and FMD events are passed down untouched.
 */
package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserEvent
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserState
import com.galberio.mobile.android.tracking.home.model.ToMeShipments
import app.account3.HomeViewModel
import app.support.ToMeCardHelper
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

class ShipmentCardContent(private val showFmdSection: Boolean,
                          private val estimatedDurationText: String,
                          private val estimatedPickUpText: String,
                          private val estimatedDurationTime: String,
                          private val viewModel: HomeViewModel,
                          private val shipments: List<ToMeShipments>,
                          private val fmdUserState: ToMeFMDUserState,
                          private val onFmdUserEvent: (ToMeFMDUserEvent) -> Unit,
                          private val cardHelper: ToMeCardHelper,
                          private val navController: NavController,
                          private val isDetailsExpanded: MutableState<Boolean>,
                          private val isMenuExpanded: MutableState<Boolean>,
                          private val onShowMessage: (String, SnackbarDuration, String) -> Unit,
                          private val onTrackingAction: (String, String) -> Unit,
                          private val scope: CoroutineScope) {

    @Composable
    fun ColumnScope.Content() {
        // wrapContentHeight lets the column take only the height of its children. The bottom
        // padding separates this body from whatever follows it.
        Column(modifier = Modifier
            .padding(bottom = dimensionResource(2131165398))
            .wrapContentHeight()) {
            // The FMD section animates in and out as showFmdSection changes, instead of appearing
            // or vanishing abruptly.
            androidx.compose.animation.AnimatedVisibility(visible = showFmdSection) {
                FmdSectionContent(fmdUserState, onFmdUserEvent, estimatedDurationTime, viewModel, cardHelper, navController, shipments)
            }
            // The spacer appears only when at least one estimate row will appear. For example, if
            // the duration is empty and the pickup text is set, the spacer is followed by the
            // pickup row alone. If both are empty, no gap is left.
            if(estimatedDurationText.isNotEmpty() || estimatedPickUpText.isNotEmpty()) {
                Spacer(modifier= Modifier
                    .height(dimensionResource(2131166002))
                    .fillMaxWidth()) }
            if(estimatedDurationText.isNotEmpty())
                // Both estimate rows receive the same estimatedDurationTime value.
                TimeValueText(estimatedDurationText, estimatedDurationTime)
            if(estimatedPickUpText.isNotEmpty()) {
                // Only the first shipment's status code is checked
                val firstStatusCode = shipments.firstOrNull()?.currentStatusCode
                // The flag is true only for an exact match on one of these three strings. With an
                // empty shipments list, firstOrNull yields null and the flag is false.
                val isPickupStatus = firstStatusCode == "147" || firstStatusCode == "148" || firstStatusCode == "149"
                EstimatedTimeRow(estimatedPickUpText, estimatedDurationTime, isPickupStatus)
            }
            // Each card receives the whole shipments list as well as its own shipment. The context
            // is read from LocalContext on every iteration and has the same value each time.
            shipments.forEach { shipment ->
                val context = LocalContext.current
                ShipmentCard(shipment, navController, shipments, isDetailsExpanded, isMenuExpanded, context, onShowMessage, viewModel, onTrackingAction, scope)
            }
        }
    }
}
