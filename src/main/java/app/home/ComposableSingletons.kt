/*
 * Each composable lambda here is created once, when the object is first used, and every caller
 * shares that same instance. The card and text-button lambdas hand off to other composables. The
 * two button lambdas each draw a single semibold bodyMedium text label. Its color and
 * accessibility description are derived at composition time.
 */
package app.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import app.support.AccessibilityModifiers
import app.support.AccessibilityText
import app.ui.theme2.AppColors
import app.theme.ThemeState

object ComposableSingletons {
    val homeCardLambda: @Composable () -> Unit = {
        HomeCardContent()
    }

    val textButtonLambda: @Composable () -> Unit = {
        TextButtonContent()
    }

    /**
     * The same label resource is read twice. One copy is wrapped by AccessibilityText.forButton
     * and becomes the semantics content description. The other is the visible text. The color uses
     * the light link color unless ThemeState.isDarkTheme() reports a dark theme.
     */
    val primaryButtonLambda: @Composable RowScope.() -> Unit = {
        val description = AccessibilityText.forButton(stringResource(2131822075))
        val label = stringResource(2131822075)
        Text(
            text = label,
            modifier = AccessibilityModifiers.withTag(
                2131826271,
                Modifier.semantics { contentDescription = description },
                stringResource(2131824474)
            ),
            color = if (!ThemeState.isDarkTheme()) AppColors.linkLight else AppColors.linkDark,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
        )
    }

    /**
     * This matches the primary lambda except for its label and tag-argument resources. The color
     * choice and the typography are duplicated rather than shared, so a styling change has to be
     * made in both lambdas.
     */
    val secondaryButtonLambda: @Composable RowScope.() -> Unit = {
        val description = AccessibilityText.forButton(stringResource(2131822518))
        val label = stringResource(2131822518)
        Text(
            text = label,
            modifier = AccessibilityModifiers.withTag(
                2131826271,
                Modifier.semantics { contentDescription = description },
                stringResource(2131822519)
            ),
            color = if (!ThemeState.isDarkTheme()) AppColors.linkLight else AppColors.linkDark,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
        )
    }
}
