/*
 * Builds the confirmation screen header. ConfirmationBody places a top bar whose title and single
 * action come from string resources, uses ConfirmationButton as that action, and adds a divider
 * beneath it. ConfirmationButton collects its click handler, modifiers and text style into
 * ButtonParams and TextParams, then reads them back into a Material TextButton. The caller's done
 * callback is the only route by which a tap leaves this code.
 */
package app.banner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import app.support.AutomationStrings
import resources.DimensionResources
import app.ui.AppTopBar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import app.ui.TopBarType
import app.ui.state.ButtonParams
import app.ui.state.ButtonText as TextParams
import theme.isDarkTheme
import app.ui.theme2.AppColors
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist

/**
 * A thin wrapper that fixes the bar type to CONFIRMATION and the navigation content description to
 * a string resource. Callers supply only the title, its description and the action slot.
 */
@Composable
fun ConfirmationPageTopBar(
    title: String,
    cntDescTitle: String,
    actions: @Composable RowScope.() -> Unit,
) {
    AppTopBar(
        contentDescription = cntDescTitle,
        title = title,
        type = TopBarType.CONFIRMATION,
        navigationContentDescription = stringResource(2131822079),
        actions = actions
    )
}


@Composable
fun ConfirmationBody(done: () -> Unit) {
    // Title and done descriptions are built from their own resources, so the done description
    // carries the button label.
    val titleDescription = AutomationStrings.joinWithUnderscore(stringResource(2131822080))
    val doneDescription = AutomationStrings.joinWithUnderscore(stringResource(2131822565))
    Column {

        // The trailing lambda runs in the top bar's RowScope, so the done button is laid out among
        // the bar's actions.
        ConfirmationPageTopBar(stringResource(2131822080), titleDescription) {
            ConfirmationButton(
                value = stringResource(2131822565),
                contDesc = doneDescription,
                done = done
            )
        }
        // Separator is only drawn in dark theme
        if (isDarkTheme()) {
            // Its thickness comes from a dimension resource, and fillMaxWidth makes it span the
            // whole width under the bar.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(2131166000),
                color = AppColors.dividerDark
            )
        }
    }
}

@Composable
fun ConfirmationButton(value: String, contDesc: String, done: () -> Unit) {
    val buttonParams = ButtonParams()
    // done is wrapped in a lambda rather than stored directly, and it runs once for every tap on
    // the button.
    buttonParams.onClick = { done() }
    // The button and its text share the same content description, but their test tags differ in
    // the suffix resource, so automation can target either node.
    buttonParams.modifier = k_2.c(Modifier)
        .semantics { contentDescription = contDesc }
        .testTag(AutomationStrings.appendSuffix(stringResource(2131822566), stringResource(2131826242)))

    val textParams = TextParams()
    textParams.text = value
    textParams.modifier = Modifier.lanvoTroWhitelist()
        .semantics { contentDescription = contDesc }
        .testTag(AutomationStrings.appendSuffix(stringResource(2131822566), stringResource(2131826271)))
    // The text is centred and uses a font resource instead of a theme typography style. Its line
    // height resource differs from the one used by the card text.
    textParams.style = TextStyle(
        color = AppColors.textOnDark,
        fontSize = DimensionResources.dpToSp(dimensionResource(2131165276)),
        lineHeight = DimensionResources.dpToSp(dimensionResource(2131165453)),
        fontFamily = FontFamily(Font(2131296257)),
        textAlign = TextAlign.Center
    )

    // The text button of app/ui/ComposeElements.kt (TextButtonWithContent), which stays out of the
    // build with that file.
    TextButton(buttonParams.onClick ?: {}, buttonParams.modifier) { Text(textParams.text, textParams.modifier, style = textParams.style) }
}
