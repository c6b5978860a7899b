package app.delivery4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.navigation.NavController
import app.upgrade.state.UpgradeToUpsGroundEvent
import app.upgrade.state.UpgradeToUpsGroundState

/**
 * The body of the upgrade's requester screen (ContactContent): the requester's fields, then the
 * submit button and the way out with its confirmation (ContactScreen), scrolled together.
 */
object ShipperDetailsBlock {
    @Composable
    fun show(
        requestersName: MutableState<String>,
        requestersPhone: MutableState<String>,
        requestersEmail: MutableState<String>,
        requestersPhoneExt: MutableState<String>,
        upgradeToUpsGroundState: UpgradeToUpsGroundState,
        focusManager: FocusManager,
        upgradeToUpsGroundEvent: UpgradeToUpsGroundEvent,
        navController: NavController,
        shouldShowAlertDialog: MutableState<Boolean>,
        trackingNumber: String,
    ) {
        Column(Modifier.verticalScroll(rememberScrollState()).padding(dimensionResource(2131165318))) {
            RequesterFields(requestersName, requestersPhone, requestersPhoneExt, requestersEmail, upgradeToUpsGroundState, focusManager)
            ContactScreen(upgradeToUpsGroundEvent, navController, shouldShowAlertDialog, trackingNumber, requestersPhone,
                requestersName, requestersEmail, upgradeToUpsGroundState.userDataPreference.value, upgradeToUpsGroundState)
        }
    }
}
