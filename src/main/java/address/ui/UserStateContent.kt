/*
 * Composes a clickable row with a title and the edited address, read from the page state, and only
 * when that address is non-empty. Tapping anywhere on the row passes the same state object to
 * userEvents.okBtnClicked. Both texts are built as TextConfig objects that are given text, a
 * modifier and a style, then handed to AppText. Their accessibility descriptions are applied
 * through SemanticsContentDescription.
 */
package address.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import app.label.ui.LabelCreatedPageState
import app.label.ui.TorroTorCreatedPageUserEvents as LabelCreatedPageUserEvents
import app.support.automationTag
import app.support.joinWithUnderscore as contentDescriptionOf
import app.support.dpToSp
import app.ui.AppText
import app.ui.state.ButtonText as TextConfig
import theme.isDarkTheme
import app.ui.theme2.AppColors
import coil3.compose.k_2

@Composable
fun showUserState(userState: LabelCreatedPageState, userEvents: LabelCreatedPageUserEvents) {
    val editedAddress = userState.pageState.value.editedAddress
    val regionError = userState.pageState.value.regionError

    // Both descriptions are computed before the emptiness check, so they are evaluated on every
    // composition even when the row is not drawn.
    val title = contentDescriptionOf(stringResource(2131826454))
    val message = contentDescriptionOf(editedAddress.toString())

    if (!editedAddress.isNullOrEmpty()) {
        Row(
            modifier = k_2.c(Modifier).clickable { userEvents.okBtnClicked(userState) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            val titleText = TextConfig(0)
            titleText.text(stringResource(2131826454))
            titleText.modifier(
                Modifier
                    .automationTag(2131826271, stringResource(2131826458))
                    .semantics(properties = remember(title) { SemanticsContentDescription(title) })
            )
            titleText.style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165980)),
                color = if (isDarkTheme()) AppColors.DarkThemeForeground else AppColors.TextPrimary,
                fontWeight = FontWeight.W500,
                lineHeight = dpToSp(dimensionResource(2131165435))
            )
            AppText(titleText)

            // The weighted Spacer takes all leftover row width, which pushes the value text to the
            // far end.
            Spacer(Modifier.weight(1f))

            val valueText = TextConfig(0)
            // The region error and edited address are joined with one space, so values rendering
            // as AB and 12 Main St give AB 12 Main St.
            valueText.text("$regionError $editedAddress")
            valueText.modifier(
                Modifier
                    .automationTag(2131826271, stringResource(2131826456))
                    .semantics(properties = remember(message) { SemanticsContentDescription(message) })
            )
            // Uses the same style as the title, so both texts share size, weight, line height and
            // theme color.
            valueText.style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165980)),
                color = if (isDarkTheme()) AppColors.DarkThemeForeground else AppColors.TextPrimary,
                fontWeight = FontWeight.W500,
                lineHeight = dpToSp(dimensionResource(2131165435))
            )
            AppText(valueText)
        }
    }
}
