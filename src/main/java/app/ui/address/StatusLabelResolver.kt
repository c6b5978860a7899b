/*
 * Maps a status code to a localized label for display. The from flag only changes the text chosen
 * for "AA", and any code not listed gives an empty string.
 */
package app.ui.address

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

@Composable
fun getStatusLabel(status: String, from: Boolean): String {
    return when (status) {
        "AA" -> if (from) stringResource(R.string.ready_for_delivery) else stringResource(R.string.ready_for_delivery2)
        "SC", "UR", "WC" -> stringResource(R.string.money_transaction_pending_v2)
        "LW" -> stringResource(R.string.deactivated_user)
        "FD" -> stringResource(R.string.delivery_failed)
        else -> ""
    }
}
