/*
 * Builds the content of one quick-action tile as a composable lambda: a centered column with the
 * item's icon above its title, both taken from resource ids on the StoreQuickActionItem.
 */
package app.screens.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.ui.theme2.AppColors
import theme.isDarkTheme

/**
 * Returns a lambda instead of composing directly, so resources are resolved only when the caller
 * invokes it inside composition.
 */
internal fun ColumnContentLambda(
    content: StoreQuickActionItem
): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.padding4)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val titleRes = content.titleResId
        val drawableRes = content.iconResId
        // Color.Unspecified turns off tinting so the drawable keeps its own colors, and the title
        // doubles as the icon's content description.
        Icon(
            painter = painterResource(drawableRes),
            contentDescription = stringResource(titleRes),
            modifier = Modifier.width(dimensionResource(id = R.dimen.padding40)),
            tint = Color.Unspecified,
        )
        val title = stringResource(titleRes)
        val overallSemantics = stringResource(titleRes)
        // Keyed on title, so the semantics block is rebuilt only when the resolved title changes,
        // for example after a locale switch.
        val semantics = remember(title) { SemanticsLambda(title, 0) }
        // Fixed at exactly two lines, so tiles with short and long titles take the same height and
        // longer text is ellipsized. The line height works out to 14sp × 1.1428572 ≈ 16sp.
        Text(
            text = overallSemantics,
            modifier = Modifier
                .semantics(properties = semantics)
                .accessibilityRole(stringResource(titleRes), stringResource(R.string.talkback_heading)),
            color = if (!isDarkTheme()) AppColors.TextDark else AppColors.TextLight,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 1.1428572f.em
            ),
        )
    }
}
