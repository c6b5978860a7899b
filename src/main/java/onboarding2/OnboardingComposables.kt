/*
 * Supplies ready-made composable lambdas for the onboarding status slot: a status icon tinted for
 * the current theme, and a status-driven slot. The slot shows a fixed 36 dp empty box while
 * pending and CompletedStatusIcon once completed, so its size stays steady as the status changes.
 */
package onboarding2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.onboarding.OnboardingStatus
import theme.DarkThemeChecker
import app.ui.theme2.AppColors

internal object OnboardingComposables {

    /**
     * The icon tint is chosen from DarkThemeChecker on every composition, so it follows theme
     * changes without any outside state.
     */
    internal val icon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.onboarding_status_icon),
            contentDescription = stringResource(id = R.string.onboarding_status_icon_description),
            tint = if (DarkThemeChecker.isDarkTheme()) AppColors.darkOnSurface else AppColors.lightOnSurface
        )
    }
    /**
     * Runs in AnimatedContentScope, so it is meant as the content of an AnimatedContent keyed by
     * OnboardingStatus.
     */
    internal val txt: @Composable AnimatedContentScope.(OnboardingStatus) -> Unit = { status ->
        when (status) {
            // Placeholder keeps the slot size until the step is done
            OnboardingStatus.PENDING -> Box(modifier = Modifier.size(36.dp))
            OnboardingStatus.COMPLETED -> CompletedStatusIcon()
        }
    }
    internal val emeLambda: @Composable () -> Unit = {}
}
