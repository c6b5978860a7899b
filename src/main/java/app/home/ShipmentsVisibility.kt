/*
 * Supplies the content block for an animated-visibility area, and that block renders
 * FindEnrollment for the incoming shipments. It passes in the user state, the event handler, the
 * tracking number, the view model's checked tracking numbers and the permission state. It also
 * passes two remembered actions: a MultiActionLambda2 built from the view model with argument 2,
 * and a ShipmentNicknameAction.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserEvent
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserState
import com.galberio.mobile.android.tracking.home.model.ToMeShipments
import app.address.MultiActionLambda2
import app.account3.HomeViewModel

internal fun ShipmentsVisibility(
    state: ToMeFMDUserState,
    onEvent: (ToMeFMDUserEvent) -> Unit,
    trackingNumber: String,
    viewModel: HomeViewModel,
    permissionState: com.google.accompanist.permissions.MultiplePermissionsState,
    navController: androidx.navigation.NavHostController,
    shipments: List<ToMeShipments>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val checkedTrackingNumbers = viewModel.checkedTrackingNumbers
    val onItemAction = remember(viewModel) { MultiActionLambda2(viewModel, 2) }
    val onShipmentAction = remember(navController, trackingNumber, shipments) {
        // Keyed on all three inputs, so a new tracking number or a new shipment list rebuilds the
        // action instead of keeping the old captured values.
        ShipmentNicknameAction(navController, trackingNumber, shipments)
    }
    FindEnrollment.FindEnrollment(
        state,
        onEvent,
        trackingNumber,
        checkedTrackingNumbers,
        permissionState,
        onItemAction,
        onShipmentAction
    )
}
