/*
 * Wraps a list of delivery alerts in a themed card and renders them through
 * DeliveryAlertCardContent. The instance holds the alert list, context, click and dismiss
 * callbacks and the view model, and invoke passes all five unchanged to the inner content, so both
 * classes see the same values. The card's surface color comes from the Material color scheme, and
 * its border color switches with the dark-theme check.
 */
package app.preferences.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.emailalerts.update.EmailAlertViewModel
import app.ui.theme2.AppColors
import resources.DimensionResources
import theme.DarkThemeChecker

/**
 * Animated alerts content implementation
 */
class AnimatedAlertsContent(@JvmField val alerts: ArrayList<*>, @JvmField val context: Context, @JvmField val onAlertClick: (Int, String?) -> Unit, @JvmField val actions: EmailAlertViewModel, @JvmField val onDismiss: () -> Unit) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Column {
            val cardColors = CardDefaults.cardColors(MaterialTheme.colorScheme.surface)
            // Both branches read the same width resource; only the border color differs between
            // light and dark theme.
            val border = if (!DarkThemeChecker.isDarkTheme()) {
                val buttonPrimaryBorderWidth = DimensionResources.dimension(2131166000)
                BorderStroke(buttonPrimaryBorderWidth, AppColors.lightBorder)
            } else {
                val buttonPrimaryBorderWidth = DimensionResources.dimension(2131166000)
                BorderStroke(buttonPrimaryBorderWidth, AppColors.darkBorder)
            }
            Card(shape = RoundedCornerShape(DimensionResources.dimension(2131165659)), colors = cardColors, border = border) {
                DeliveryAlertCardContent(alerts, context, onAlertClick, actions, onDismiss).invoke(
                    this
                )
            }
        }
    }
}
