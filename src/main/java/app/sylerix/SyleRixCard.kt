/*
 * Renders a full-width column with one row per non-null alert. Each row is clickable and is
 * followed by a divider, except at the final index. Null entries are skipped but still counted, so
 * the indexes passed to the callback and the row match positions in alerts.
 */
package app.sylerix

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert
import app.emailalerts.update.EmailAlertViewModel

class SyleRixCard(
    val alerts: ArrayList<DeliveryAlert?>,
    val onAlertSelected: (Int) -> Unit,
    val viewModel: EmailAlertViewModel,
    val isEnabled: Boolean,
    val context: Context,
    val checkedStates: List<Boolean>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.fillMaxWidth(1f).wrapContentHeight(unbounded = false)) {
            // Example: for alerts [a, null, b], two rows are drawn, and tapping b calls
            // onAlertSelected(2), not 1.
            alerts.forEachIndexed { index, alert ->
                if (alert != null) {
                    // The click target wraps both the row and its divider; onAlertSelected is also
                    // passed into the row itself.
                    Column(modifier = Modifier.clickable { onAlertSelected.invoke(index) }) {
                        alertSelectionRow(
                            viewModel,
                            alert,
                            isEnabled,
                            index,
                            context,
                            checkedStates,
                            onAlertSelected
                        )

                        // Divider (not for the last item)
                        if (index != alerts.lastIndex) {
                            divider()
                        }
                    }
                }
            }
        }
    }
}
