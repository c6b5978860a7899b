/*
 * Renders a header column inside AnimatedVisibility content: an icon, a fixed title string, a
 * vertical spacer, then up to two detail lines taken from the constructor values.
 */
package createclaim.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

private class AnimatedTextColumn(
    private val title: String?,
    private val subtitle: String?,
) {
    /**
     * Because invoke is an extension on AnimatedVisibilityScope, it can only be called from within
     * AnimatedVisibility content.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Column(modifier = Modifier) {
            HeaderIcon()
            HeaderTitle(
                text = stringResource(R.string.center_of_gravity),
            )
            Spacer(
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.contactPaddingVertical),
                ),
            )
            // Null, empty and whitespace-only titles are skipped, so no empty DetailText is drawn;
            // for example a title of "  " emits nothing, and the subtitle below follows the same
            // rule.
            title?.takeIf { !it.isBlank() }?.let { titleText ->
                DetailText(
                    text = titleText,
                )
            }
            subtitle?.takeIf { !it.isBlank() }?.let { subtitleText ->
                DetailText(
                    text = subtitleText,
                    textType = 2,
                )
            }
        }
    }
}
