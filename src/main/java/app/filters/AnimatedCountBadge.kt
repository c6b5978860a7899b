/*
 * Shows a count that cross-fades whenever it changes. AnimatedContent keys on count, fading the
 * new number in while the old one fades out. The number is also the text's content description,
 * and TextModifiers.labeled adds two string resources to the caller's modifier.
 */
package app.filters

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.theme2.AppColors
import theme.isDarkTheme
import claims.details.ui.TextModifiers
import app.support.dpToSp

@Composable
fun showCountBadge(count: Int, modifier: Modifier) {
    AnimatedContent(
        targetState = count,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = ""
    ) { targetCount ->
        Text(
            text = targetCount.toString(),
            modifier = TextModifiers.labeled(
                modifier.semantics(mergeDescendants = false) {
                    // Uses targetCount rather than count, so during a fade each of the two texts
                    // describes the number it actually shows.
                    contentDescription = targetCount.toString()
                },
                stringResource(2131823121),
                stringResource(2131826271)
            ),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (isDarkTheme()) AppColors.Highlight else AppColors.Emphasis,
                fontSize = dpToSp(dimensionResource(2131165980))
            )
        )
    }
}
