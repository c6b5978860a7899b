/*
 * Shows a decline-style alert for a claim type: the code picks a place name from string resources,
 * which is formatted into the alert text; OK calls onConfirm, and both Cancel and dismissal call
 * onDismiss.
 */
package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ui.AlertDialogExtraParams
import app.ui.DeclineDialog
import com.galberio.mobile.android.R

@Composable
fun ServiceAlertDialog(
    claimType: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {

    val context = LocalContext.current
    // SC, UR and WC all map to the same shop-stores text; any other code, including CDW, gives an
    // empty string.
    val serviceAlert = when (claimType) {
        "AA" -> context.getString(R.string.Airport)
        "SC" -> context.getString(R.string.Shop_stores)
        "RA" -> context.getString(R.string.Road_and_Highway)
        "UR" -> context.getString(R.string.Shop_stores)
        "LW" -> context.getString(R.string.Street_and_Sidewalk)
        "WC" -> context.getString(R.string.Shop_stores)
        "FD" -> context.getString(R.string.Public_Transportation)
        else -> ""

    }

    // For example, AA formats the airport text into service_alert_text, while CDW formats the
    // empty string into unable_to_process_request.
    val description =
        if (claimType == "CDW") stringResource(
            R.string.unable_to_process_request, serviceAlert
        ) else stringResource(
            R.string.service_alert_text, serviceAlert
        )
    val alertDialogExtraParams = AlertDialogExtraParams(
        title = "",
        description = description,
        btnPositive = stringResource(id = R.string.ok),
        btnNegative = stringResource(id = R.string.cancel),
        alertDialogBodyTag = description // Pass the full text as the tag
    )
    DeclineDialog(
        alertDialogExtraParams = alertDialogExtraParams,
        onPositiveClick = onConfirm,
        onNegativeClick = onDismiss,
        onDismiss = onDismiss
    )
}
