/*
 * Builds one enrollment card as a full-width column: a header row with a radio button and the
 * enrollment row, then the address label and the description. The rows and the address are looked
 * up by index in the view model's enrollment list. Tapping the radio button writes this card's
 * enrollment into the shared selectedEnrollment state. Whether the button shows as checked comes
 * from the selected parameter, not from that state.
 */
package app.preferences.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.settings.NotificationListState
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import app.support.joinWithUnderscore as joinStrings

@Composable
fun ColumnScope.EnrollmentCardContent(viewModel: NotificationListState, index: Int, context: Context, selected: Boolean, enrollment: GetEnrollmentsResponse, navigator: androidx.navigation.NavController, buttonColors: RadioButtonColors, selectedEnrollment: MutableState<GetEnrollmentsResponse?>) {
    Column(Modifier.fillMaxWidth()) {
        // Header row: selection radio button followed by the enrollment row
        Row(
            modifier = Modifier
                .padding(top = dimensionResource(2131165394))
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The accessibility label combines a resource string with the card index as text, so
            // each card in the list gets a distinct label.
            val label = joinStrings(stringResource(2131824043), index.toString())
            val description = stringResource(2131824034)
            // The remembered handler is rebuilt only when enrollment, viewModel or navigator
            // change, so it keeps writing the current enrollment without allocating a new lambda
            // on each recomposition.
            val onClick = remember(enrollment, viewModel, navigator) { { selectedEnrollment.value = enrollment } }
            RadioButton(
                selected = selected,
                onClick = onClick,
                modifier = Modifier
                    .padding(dimensionResource(2131165861))
                    .semantics { contentDescription = "$label, $description" }
                    .testTag(stringResource(2131826244)),
                colors = buttonColors
            )
            showEnrollmentRow(viewModel, index)
        }

        // index must be within viewModel.enrollments.value, or this lookup throws. The address is
        // read from that list, not from the enrollment parameter.
        val address = viewModel.enrollments.value[index].deliveryAddress.addressLine1
        showLabel(viewModel, index, address, context)

        showDescription(viewModel, index)
    }
}
