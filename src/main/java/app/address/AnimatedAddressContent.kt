/*
 * Draws one row holding an icon followed by the stored label text, for use inside an animated
 * visibility block. Both children take the same theme-dependent content color and carry test tags
 * built from resource ids. The label also becomes the text's accessibility description, so screen
 * readers announce exactly what is shown.
 */
package app.address

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import app.ui.theme2.LocalPaddings
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import unnamed.ComposeTestTags as ComposeTestTagUtil

internal class AnimatedAddressContent(private val label: String) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The row spans the full width and gets top padding from the local spacing values, so it
        // keeps its distance from content above it.
        Row(
            modifier = k_2.c(Modifier)
                .padding(top = LocalPaddings.current.verticalSpace)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val painter = painterResource(2131231391)
            // The tint is recomputed on every recomposition, so it follows a theme switch without
            // any extra state.
            val iconTint = if (DarkThemeChecker.isDarkTheme()) AppColors.contentDark else AppColors.contentLight
            Icon(
                painter = painter,
                contentDescription = stringResource(2131822864),
                modifier = ComposeTestTagUtil.withTestTag(
                    2131826252,
                    Modifier.lanvoTroWhitelist(),
                    stringResource(2131823561)
                ),
                tint = iconTint,
            )
            // The text uses the same dark/light rule as the icon, so the two stay the same color.
            val textColor = if (DarkThemeChecker.isDarkTheme()) AppColors.contentDark else AppColors.contentLight
            val textStyle = MaterialTheme.typography.bodySmall
            val textModifier = Modifier.lanvoTroWhitelist()
                .padding(start = LocalPaddings.current.horizontalSpace)
            Text(
                text = label,
                modifier = ComposeTestTagUtil.withTestTag(
                    2131826272,
                    textModifier.semantics { contentDescription = label },
                    stringResource(2131823561)
                ),
                color = textColor,
                style = textStyle,
            )
        }
    }
}
