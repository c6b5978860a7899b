/*
 * Bundles the page's user actions into one value whose defaults do nothing, so a caller overrides
 * only the actions it needs.
 */
package app.label.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.payment.shipping.label.data.CancelShipmentRequest

data class TorroTorCreatedPageUserEvents(
        val cancelShipment: (CancelShipmentRequest) -> Unit = CancelShipmentNoOp(),
        val onFormPrint: (String, String, (String, String) -> Unit) -> Unit = NoOpFormPrintHandler(),
        val onFormShare: (String, String, (String, String) -> Unit) -> Unit = NoOpFormShareHandler(),
        val onPrintLabel: (String, String, (String, String) -> Unit) -> Unit = NoOpPrintLabelHandler(),
        val onShareLabel: (String, String, (String, String) -> Unit) -> Unit = NoOpShareLabelHandler(),
        val onUpdateTotalChargesBreakdownVisibility: (Boolean) -> Unit = {},
        val updateTackingApiState: (DataStateHolder) -> Unit = NavigationCallback(),
        val checkTamperedBuild: (Unit, (Unit) -> Unit) -> Unit = NoOpUnitHandler(),
        val handleAlert: (Boolean) -> Unit = {},
        val isScheduleAPickupClicked: MutableState<Boolean> = mutableStateOf(false)
)
