/*
 * Renders one device-permission row: a title and description on the left and a Switch on the right
 * that reports changes to the caller. The row holds no state of its own; the switch position comes
 * from state.isEnabled, and a toggle only calls onSelected with the model's id and the new value,
 * so the switch moves only once the caller supplies an updated DevicePermissionUiModel. Its
 * ColumnScope receiver means it must be called inside a Column.
 */
package onboarding2

import app.support.automationTag as accessibilityLabel
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import com.galberio.mobile.android.R
import app.support.dpToSp
import app.onboarding.DevicePermissionUiModel

@Composable
fun ColumnScope.CardContent(
    state: DevicePermissionUiModel,
    onSelected: (String, Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column all the width the Switch leaves, keeping the Switch at
        // the right edge however long the strings are.
        Column(modifier = Modifier.weight(1f)) {
            // The title uses the fourteen-dp size, centred alignment and the primary dark colour,
            // while the description below uses twelve dp, left alignment and the secondary dark
            // colour.
            Text(
                text = stringResource(state.titleRes),
                style = MaterialTheme.typography.titleLarge.copy(
                    color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkTextPrimary else AppColors.lightText,
                    fontSize = dpToSp(dimensionResource(R.dimen.fourteen_dp)),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    lineHeight = dpToSp(dimensionResource(2131165449)),
                )
            )
            Text(
                text = stringResource(state.descriptionRes),
                style = MaterialTheme.typography.titleLarge.copy(
                    color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkTextSecondary else AppColors.lightText,
                    fontSize = dpToSp(dimensionResource(R.dimen.twelve_dp)),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Left,
                    lineHeight = dpToSp(dimensionResource(2131165276)),
                ),
                modifier = Modifier.padding(top = dimensionResource(2131166002))
            )
        }
        // Example: for a card whose state.isEnabled is false, a tap calls onSelected(state.id,
        // true); the automation tag takes the model's automationString, separate from the visible
        // texts.
        Switch(
            checked = state.isEnabled,
            onCheckedChange = { checked ->
                onSelected(state.id, checked)
            },
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .accessibilityLabel(2131826266, stringResource(state.automationString)),
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = AppColors.switchTrackChecked,
                uncheckedThumbColor = Color.Gray,
                uncheckedTrackColor = Color.Transparent,
            )
        )
    }
}
