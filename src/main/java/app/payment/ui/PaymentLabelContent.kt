/*
 * Callable Compose content that draws a tappable, theme-tinted icon. On invoke it stacks two
 * semantics layers: the ContentDescriptionSemantics for line, then a description formatted from a
 * string resource with textContentDescription. It then adds padding and a click action that builds
 * a WhatsNewDismissAction from the stored context and packageName.
 */
package app.payment.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.home.WhatsNewDismissAction
import app.ui.callbacks2.ContentDescriptionSemantics
import theme.isDarkTheme
import app.ui.theme2.AppColors

class PaymentLabelContent(
    private val line: String,
    private val context: Context,
    private val textContentDescription: String,
    private val packageName: String
) {
    @Composable
    operator fun invoke(textAlignment: String) {
        val icon = painterResource(2131231509)
        // Remembered per line, so the semantics block is rebuilt only when line changes.
        val semanticsProperties = remember(line) { ContentDescriptionSemantics(line, 1) }
        val description = stringResource(2131826252, textContentDescription)
        val labeledModifier = Modifier
            .semantics(mergeDescendants = false, properties = semanticsProperties)
            .semantics { contentDescription = description }
        // Padding is added before clickable, so the padded margin is not part of the tap area.
        val paddedModifier = labeledModifier.padding(
            top = dimensionResource(2131165397),
            start = dimensionResource(2131165394)
        )
        // Keyed on context and packageName, so the click handler keeps its identity across
        // recompositions.
        val onClick = remember(context, packageName) { WhatsNewDismissAction(1, context, packageName) }
        // The Icon's own description is empty; spoken text comes from the semantics on the
        // modifier.
        Icon(
            painter = icon,
            contentDescription = "",
            modifier = paddedModifier.clickable(onClick = onClick),
            tint = if (isDarkTheme()) AppColors.iconTintDark else AppColors.iconTintLight
        )
    }
}
