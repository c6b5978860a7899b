/*
 * Builds the shipment-details header as holder-based text. A holder receives the localized
 * enter_shipment_details text, then a tagged modifier carrying semantics, then a header style, and
 * HolderText renders it last. The style is assigned before HolderText runs, so the rendered text
 * uses the themed color and header sizes.
 */
package app.torrotor

import address.createHolder
import address.setTextContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import app.support.AutomationStrings
import app.support.dpToSp
import app.ui.HolderText
import theme.isDarkTheme as isDark
import app.ui.theme2.AppColors
import coil3.compose.k_2

@Composable
fun ShipmentHeaderSection() {
    val descriptionStr = AutomationStrings.appendSuffix(stringResource(R.string.enter_shipment_details))

    val holder = createHolder(1793943141, 0)
    holder.setText(stringResource(R.string.enter_shipment_details))

    val textModifier = k_2.c(Modifier)
        .padding(bottom = dimensionResource(R.dimen.spacing_standard))

    // remember keyed on descriptionStr reuses the kind-0 callback across recompositions and
    // creates a new one only when the suffixed description string changes.
    val semanticsCallback = remember(descriptionStr) { LabelSemanticsCallback(descriptionStr, 0) }
    val finalModifier = textModifier.semantics(mergeDescendants = false, properties = semanticsCallback)
    setTextContent(
        R.string.automation_inline_tooltip_body,
        stringResource(R.string.Tracking_account_info),
        finalModifier,
        holder
    )

    val baseStyle = MaterialTheme.typography.titleMedium
    // Font size and line height come from separate dimensions, each converted through dpToSp.
    val fontSize = dpToSp(dimensionResource(R.dimen.text_size_header))
    val lineHeight = dpToSp(dimensionResource(R.dimen.line_height_header))
    holder.style = baseStyle.copy(
        color = if (isDark()) AppColors.HeaderTextDark else AppColors.HeaderTextLight,
        fontSize = fontSize,
        fontWeight = FontWeight.Medium,
        lineHeight = lineHeight
    )

    HolderText(holder)
}
