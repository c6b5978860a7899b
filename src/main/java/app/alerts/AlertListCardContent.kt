/*
 * Lays out alerts in a column, one item each, skipping null entries. The text is computed once per
 * alert and handed to alertItem along with the alert's index. A divider follows every shown item
 * except the one at the list's last index.
 */
package app.alerts

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.address.FieldCallback
import app.flags.PhoneAlertViewModel
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert

class AlertListCardContent(
    val alerts: ArrayList<DeliveryAlert?>,
    val context: Context,
    val actions: FieldCallback,
    val settings: PhoneAlertViewModel
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight()
        ) {
            // Loops over indices rather than elements because the index is passed to alertItem and
            // compared against lastIndex.
            for (index in alerts.indices)
            {
                alerts[index]?.let { alr ->
                    val payloadText = alertText(context, alr)
                    // alerts without text are skipped
                    if (payloadText.isNotEmpty()) {
                        Column {
                            alertItem(actions, index, context, alr, payloadText, settings)

                            // This compares against the list's last index, not the last shown
                            // alert. So if the final entry is null or has no text, the item shown
                            // before it still gets a divider.
                            if (index < alerts.lastIndex)
                                alertDivider()
                        }
                    }
                }
            }
        }
    }
}
