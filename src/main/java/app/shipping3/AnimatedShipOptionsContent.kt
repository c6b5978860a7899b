/*
 * Draws the ship options section in Compose: a divider that follows the theme, above
 * ShipmentOptionsScreen, in a Column inside a Box. The state, navigator, event handler and
 * snackbar callback are passed to ShipmentOptionsScreen unchanged.
 */
package app.shipping3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.navigation.NavHostController
import app.payment.shipping.ReviewAndPayEvent
import app.payment.shipping.ReviewAndPayInitialUserState
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import kotlin.jvm.functions.Function3

internal class AnimatedShipOptionsContent(
    private val state: ReviewAndPayInitialUserState,
    private val navigator: NavHostController,
    private val options: ReviewAndPayEvent,
    private val content: Function3<String, SnackbarDuration, String, Unit>,
) {

    @Composable
    operator fun invoke(animatedContent: AnimatedVisibilityScope) {
        Box {
            Column {
                // The theme is checked on each recomposition, so switching between dark and light
                // updates the divider color.
                val color = if (DarkThemeChecker.isDarkTheme()) AppColors.dividerDark else AppColors.dividerLight
                HorizontalDivider(thickness = dimensionResource(2131165315), color = color)
                // Placed after the divider, so the divider is drawn above the options in the
                // Column.
                ShipmentOptionsScreen(navigator, content, options, state)
            }
        }
    }
}
