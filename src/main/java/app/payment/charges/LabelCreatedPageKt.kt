/*
 * Draws the label-created confirmation page. LabelCreatedScreen stacks a confirmation top bar and
 * an optional divider, and it places LabelCreatedContent in the bar's action slot as a Done
 * button. A tap first launches LabelCreatedDoneEvent in a composition-bound coroutine, then calls
 * done at once, so the caller does not wait for reporting.
 */
package app.payment.charges

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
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
import app.support.dpToSp
import app.support.ColorHelper
import app.ui.PageTopBar
import app.ui.ShapedButton
import app.ui.TopBarType
import app.ui.state.ButtonText as ButtonLabel
import app.ui.button.ButtonState
import app.ui.state.ButtonParams
import app.ui.text.applyTextTag
import coil3.compose.k_2
import kotlinx.coroutines.launch

@Composable
fun LabelCreatedContent(value: String, contDesc: String, done: () -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // A new ButtonState is built on every composition and filled in through its properties before
    // ShapedButton receives it.
    val button = ButtonState(0)
    // Reports the tap in the background, then hands control back to the caller.
    button.onClick = remember(done, coroutineScope, context) {
        {
            // The job lives in rememberCoroutineScope, so it is cancelled if this composable
            // leaves the composition before the job finishes.
            coroutineScope.launch { LabelCreatedDoneEvent(context)() }
            done()
        }
    }
    // The button and its label both carry the same contDesc, with mergeDescendants off.
    button.modifier = Modifier
        .padding(start = dimensionResource(2131165398))
        .semantics(mergeDescendants = false) { contentDescription = contDesc }
        .testTag(AutomationStrings.appendSuffix(stringResource(2131822566), stringResource(2131826242)))

    val label = ButtonLabel(0)
    label.text = value
    val textModifier = Modifier.semantics(mergeDescendants = false) { contentDescription = contDesc }
    applyTextTag(2131826271, stringResource(2131822566), textModifier, label)
    // The dimension resources are converted to sp because TextStyle takes its font size and line
    // height in sp.
    val fontSize = dpToSp(dimensionResource(2131165276))
    val lineHeight = dpToSp(dimensionResource(2131165453))
    label.style = TextStyle(
        color = ColorHelper.actionText,
        fontSize = fontSize,
        fontFamily = FontFamily(Font(2131296257)),
        textAlign = TextAlign.Center,
        lineHeight = lineHeight,
    )
    ShapedButton(button, label)
}

@Composable
fun LabelCreatedScreen(done: () -> Unit) {
    // The descriptions pass the title and Done strings through joinWithUnderscore, while the
    // visible texts use those strings unchanged.
    val cntDescTitle = AutomationStrings.joinWithUnderscore(stringResource(2131823644))
    val doneContDesc = AutomationStrings.joinWithUnderscore(stringResource(2131822565))
    Column(
        modifier = k_2.c(Modifier)
    ) {
        LabelCreatedPageTopBar(
            stringResource(2131823644),
            cntDescTitle,
        ) {
            LabelCreatedContent(
                value = stringResource(2131822565),
                contDesc = doneContDesc,
                done = done,
            )
        }
        // The full-width divider is drawn only when ButtonParams.showDivider returns true.
        if (ButtonParams.showDivider()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(2131166000),
                color = ColorHelper.divider,
            )
        }
    }
}

@Composable
fun LabelCreatedPageTopBar(
    title: String,
    cntDescTitle: String,
    actions: @Composable RowScope.() -> Unit,
) {
    // The subtitle always comes from a fixed resource, while the title, description and actions
    // come from the caller.
    PageTopBar(
        contentDescription = cntDescTitle,
        title = title,
        type = TopBarType.CONFIRMATION,
        subtitle = stringResource(2131823645),
        actions = actions,
    )
}
