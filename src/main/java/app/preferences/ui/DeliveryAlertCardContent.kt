/*
 * Renders each delivery alert as a clickable row, with a divider between rows, stacked in a
 * full-width column. The alert text is computed once per alert. It is passed both to the click
 * callback and to the row, together with the alert's position, the view model and the dismiss
 * callback.
 */
package app.preferences.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.emailalerts.update.EmailAlertViewModel
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert
import app.alerts.DeliveryAlertComposables

/**
 * Delivery alert card content implementation
 */
class DeliveryAlertCardContent(@JvmField val alerts: ArrayList<*>, @JvmField val context: Context, @JvmField val onAlertClick: (Int, String?) -> Unit, @JvmField val actions: EmailAlertViewModel, @JvmField val onDismiss: () -> Unit) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        val modifier = V0_2.w(Modifier.fillMaxWidth(), false)
        Column(modifier = modifier) {
            for ((index, value) in alerts.withIndex()) {
                // Null entries are skipped, but index still counts them, so the index handed to
                // callbacks is the position in the full alerts list; a non-null entry of another
                // type throws at the cast.
                val alert = value as DeliveryAlert? ?: continue

                val alertType = DeliveryAlertComposables.getAlertText(context, alert)

                // The lambda captures this iteration's index and text, so each row reports its own
                // alert.
                val onClick = {
                    onAlertClick(index, alertType)
                }
                Column(modifier = Modifier.clickable(onClick = onClick)) {
                    AlertDestinationHelper.AlertRow(
                            alertType,
                            actions = actions,
                            index = index,
                            onDismiss = onDismiss,
                            onAlertClick = onAlertClick
                    )

                    // Show horizontal divider between alerts except after last one
                    if (index < alerts.size - 1) {
                        AlertDestinationHelper.AlertDivider()
                    }
                }
            }
        }
    }

}
