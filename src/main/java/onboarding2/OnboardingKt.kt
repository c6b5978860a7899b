/*
 * Renders the onboarding progress card from the view model's state flow. OnboardingScreen collects
 * the state and turns the integer percentage into a fraction. It then shows either a fixed-height
 * loading box or OnboardingContent. OnboardingContent wraps OnboardingPageContent in a profile
 * menu item: the row click goes to the first callback, and the arrow's complete and incomplete
 * outcomes go to the other two. PercentageProgress draws the percent label beside a linear bar.
 */
package onboarding2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.DarkThemeChecker
import app.home.LoadingIndicator
import app.profile3.OnboardingProfileMenuItem
import app.support.Logger2
import app.support.dpToSp
import app.ui.theme2.AppColors
import onboarding3.OnboardingViewModel

@Composable
internal fun OnboardingScreen(
    viewModel: OnboardingViewModel,
    modifier: Modifier = Modifier,
    onSettingsClick: () -> Unit,
    onOnboardingClick: () -> Unit,
    onIncompleteOnboardingClick: () -> Unit,
) {
        // collectAsState subscribes to onboardingState, so each new emission recomposes this
        // screen with fresh percent and loading values.
        val state by viewModel.onboardingState.collectAsState()
        val percentage = state.progressPercent
        Logger2.d("Onboarding: Percentage $percentage")
        // Dividing by 100f gives the bar's fraction; 45 becomes 0.45. Values below 0 or above 100
        // are passed on without clamping.
        val progress = (percentage / 100f)


        // The loading box builds its own Modifier and ignores the caller's modifier. It uses the
        // same vertical padding and height dimens as OnboardingContent, so the card keeps roughly
        // the same size when loading ends.
        if (state.isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (DarkThemeChecker.isDarkTheme()) AppColors.darkSurface else AppColors.lightSurface)
                    .padding(
                        horizontal = 0.dp,
                        vertical = dimensionResource(id = R.dimen.common_padding_extra_extra_large)
                    )
                    .height(dimensionResource(id = R.dimen.icon_extra_extra_large_size))
            ) {
                LoadingIndicator(
                    size = dimensionResource(id = R.dimen.icon_extra_extra_large_size)
                )
            }
        } else {
            // The callbacks are passed by position: settings becomes the first click, onboarding
            // the second, and incomplete onboarding the third.
            OnboardingContent(
                modifier = modifier,
                percent = percentage,
                progress = progress,
                onFirstClick = onSettingsClick,
                onSecondClick = onOnboardingClick,
                onThirdClick = onIncompleteOnboardingClick
            )
        }
}

/**
 * Only onFirstClick is bound to the whole row. The second and third callbacks go to the arrow
 * inside OnboardingPageContent, which fires one or the other depending on whether percent has
 * reached 100.
 */
@Composable
fun OnboardingContent(
    percent: Int,
    progress: Float,
    modifier: Modifier,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    onThirdClick : () -> Unit,
) {
    OnboardingProfileMenuItem(
        modifier = coil3.compose.k_2.c(
            modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(id = R.dimen.common_padding_extra_extra_large))
                .height(dimensionResource(id = R.dimen.icon_extra_extra_large_size))
        ),
        useBullet = true,
        onClick = { onFirstClick() },
        trailingVectorResId = null,
        trailingImageUrl = null,
        content = {
            OnboardingPageContent(
                percent = percent,
                progress = progress,
                onFirstClick = onSecondClick,
                onSecondClick = onThirdClick
            )
        }
    )
}

/**
 * Shows the integer percent as text and the fraction as the bar. They come in as separate values,
 * so they match only if the caller derives one from the other, as OnboardingScreen does.
 */
@Composable
fun PercentageProgress(percent: Int, fraction: Float, modifier: Modifier = Modifier) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        Text(
            text = "$percent%",
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkOnSurface else AppColors.lightOnSurface,
                fontSize = dpToSp(dimensionResource(id = R.dimen.common_padding_extra_extra_large)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(id = R.dimen.text_line_height))
            )
        )
        // The butt stroke cap, zero gap and empty stop indicator make the bar a plain filled track
        // with square ends. Passing progress as a lambda means the value is read when the bar
        // draws.
        LinearProgressIndicator(
            progress = { fraction },
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 16.dp)
                .height(6.dp),
            color = AppColors.progressIndicator,
            trackColor = if (DarkThemeChecker.isDarkTheme()) AppColors.darkSurface else AppColors.lightProgressTrack,
            strokeCap = StrokeCap.Butt,
            gapSize = 0.dp,
            drawStopIndicator = {}
        )
    }
}
