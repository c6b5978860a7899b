/*
 * Composable body that shows a check icon only when visible is true and composes nothing
 * otherwise. The icon's description comes from a string resource, a dimension resource is passed
 * along with a Modifier, and the tint is picked from the dark or light icon colour by the current
 * theme.
 */
package createclaim.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check

class HintLabel(
    private val visible: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            if (visible) {
                val icon = Icons.Filled.Check
                val description = resources.StringResources.stringResource(composer, 2131825647)
                // The theme is checked on every recomposition, so switching between dark and light
                // changes the tint the next time this runs.
                val tint = if (DarkThemeChecker.isDarkTheme(composer)) {
                    AppColors.darkIconTint
                } else {
                    AppColors.lightIconTint
                }
                androidx.compose.material3.P3_2.b(
                    icon,
                    description,
                    androidx.compose.foundation.layout.V0_2.p(Modifier, resources.DimensionResources.dimension(composer, 2131165318)),
                    tint,
                    composer, 0, 0
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
