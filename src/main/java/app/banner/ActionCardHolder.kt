/*
 * Defines a composable lambda for a ColumnScope that draws one styled text label. It reads a
 * string resource, derives an accessibility description from it, fills a TextParams holder with
 * the text, modifier chain and a titleMedium-based style, and then hands the holder to StyledText.
 */
package app.banner

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.support.AutomationStrings
import resources.DimensionResources
import app.ui.AppText as StyledText
import app.ui.state.ButtonText as TextParams
import theme.isDarkTheme
import app.ui.theme2.AppColors
import coil3.compose.k_2

/**
 * The label itself becomes the content description through joinWithUnderscore, while the test tag
 * is built from two other string resources, so the tag and the description can differ. The text
 * colour is chosen from isDarkTheme on each recomposition.
 */
val actionCardComposable: @Composable ColumnScope.() -> Unit = {
    val label = stringResource(2131826625)
    val labelDescription = AutomationStrings.joinWithUnderscore(label)

    val labelText = TextParams()
    labelText.text = label
    labelText.modifier = k_2.c(labelText.modifier)
        .padding(dimensionResource(2131165318))
        .semantics { contentDescription = labelDescription }
        .testTag(AutomationStrings.appendSuffix(stringResource(2131826621), stringResource(2131826271)))
    labelText.style = MaterialTheme.typography.titleMedium.copy(
        fontSize = DimensionResources.dpToSp(dimensionResource(2131165980)),
        lineHeight = DimensionResources.dpToSp(dimensionResource(2131165449)),
        color = if (isDarkTheme()) AppColors.textOnDark else AppColors.textOnLight
    )
    StyledText(labelText)
}
