package usps.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavHostController
import app.screen.compose.DataState
import app.support.ExternalLinkOpener
import app.ui.theme2.AppColors
import app.usps.tracking.EvvaRenUserState
import com.galberio.mobile.android.R
import dialog.DialogState
import theme.isDarkTheme as isDark

/**
 * The error dialog's action: the postal service's own tracking page of [evvaRenNumber] opens, the
 * dialog closes and the screen goes back to the tracking details.
 */
class AddressType2(
    private val evvaRenNumber: String,
    private val context: Context,
    private val dialogState: MutableState<DialogState>,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        ExternalLinkOpener.openInCustomTab(context, "https://tools.usps.com/go/TrackConfirmAction_input?origTrackNum=$evvaRenNumber")
        dialogState.value = DialogState.USPS_DIALOG_HIDDEN
        navController.navigateUp()
    }
}

/** The heading above the postal service's and the carrier's events. */
@Composable
fun TrackingHistoryHeader() {
    Text(
        text = stringResource(R.string.shipment_progress_label),
        modifier = Modifier.padding(top = dimensionResource(2131165318)),
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (isDark()) AppColors.PrimaryTextDark else AppColors.PrimaryTextLight,
            fontWeight = FontWeight.Bold
        )
    )
}

/** Opens the error dialog once the postal service's tracking of the package failed to load. */
@Composable
fun UspsDialog(trackingData: EvvaRenUserState, dialogState: MutableState<DialogState>) {
    val status = trackingData.evvaRenResponseState.data.status
    LaunchedEffect(status) {
        if (status == DataState.ERROR) {
            dialogState.value = DialogState.USPS_ERROR_DIALOG
        }
    }
}
