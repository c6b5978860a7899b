/*
 * Draws one row of an auto-renewal card inside a Column: a label that takes the free width and a
 * switch bound to the view model's auto-renew flag. The switch shows whatever autoRenewEnabled
 * holds. Toggling it does not set that value directly. Instead it launches the view model's change
 * handler in the given scope, so the switch moves only once the view model updates the flag.
 */
package app.autorenew

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import app.membership.autorenewal.AutoRenewalViewModel
import app.support.dpToSp
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import o1.E_2
import unnamed.ComposeTestTags.withTestTag as taggedModifier

/**
 * key feeds the label's semantics block. The scope must still be active, or launched toggle
 * handlers never run.
 */
class AutoRenewCardContent(
    private val key: String,
    private val viewModel: AutoRenewalViewModel,
    private val scope: CoroutineScope
) {
    /**
     * As a ColumnScope extension, Content can only be called from inside a Column's content
     * lambda.
     */
    @Composable
    fun ColumnScope.Content() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val stringResource = stringResource(2131821138)
            val typeScale = MaterialTheme.typography

            // Font size and line height come from dimension resources converted through dpToSp,
            // with weight fixed at 400.
            val textStyle = typeScale.titleSmall.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight(400),
                lineHeight = dpToSp(dimensionResource(2131165443))
            )

            val textColor = if (DarkThemeChecker.isDark()) AppColors.darkThemeText else AppColors.lightThemeText

            // Padding and semantics are built first, then wrapped by taggedModifier with a tag id
            // and a second string resource.
            val textModifier = taggedModifier(
                2131826254,
                Modifier
                    .padding(horizontal = dimensionResource(2131165318))
                    .semantics { E_2.i(key, this) },
                stringResource(2131821139)
            )

            // weight(1f) gives the text all width the switch leaves, pushing the switch to the
            // row's end.
            Text(
                text = stringResource,
                modifier = textModifier.weight(1f),
                color = textColor,
                style = textStyle
            )

            // The cast fails at runtime if the value is null or not a Boolean.
            val autoRenewalState = viewModel.autoRenewEnabled.value as Boolean
            // The thumb is white in both states, and only the track colour tells on from off.
            Switch(
                checked = autoRenewalState,
                onCheckedChange = { checked -> scope.launch { viewModel.onAutoRenewalChanged(checked) } },
                modifier = Modifier
                    .padding(horizontal = dimensionResource(2131165398))
                    .align(Alignment.CenterVertically),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = AppColors.switchCheckedTrack,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = Color.Gray
                )
            )
        }
    }
}
