/*
 * Draws a padded row: the select-all placeholder, then a write of the combined checked state into
 * the view model, then the empty-alerts message only when showFooter is set. Start, top and bottom
 * share one padding resource; the end gets none.
 */
package app.sylerix

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert
import app.emailalerts.update.EmailAlertViewModel

class AlertOptionsRowContent(
    val isExpanded: Boolean,
    val viewModel: EmailAlertViewModel,
    val checkedStates: List<Boolean>,
    val alerts: ArrayList<DeliveryAlert?>,
    val showFooter : Boolean
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Row(
            modifier = Modifier.padding(
                start = dimensionResource(2131165318),
                top = dimensionResource(2131165318),
                bottom = dimensionResource(2131165318)
            )
        ) {
            selectAllRowPlaceholder()
            // Always true, so the block runs whatever the flag is
            if (isExpanded || !isExpanded) {
                // This write runs on every composition of the row, so alertChecked follows
                // checkedStates and alerts each time they recompose.
                viewModel.alertChecked = allAlertsSelected(checkedStates, alerts)

                if (showFooter) {
                    emptyAlertsMessage()
                }
            }
        }
    }
}
