/*
 * Shows the body text under an onboarding item, chosen by its OnboardingStatus and styled from
 * titleLarge with medium weight, left alignment and sizes from dimension resources converted by
 * dpToSp. Both branches share top padding, font size and line height; they differ only in where
 * the string comes from and in the dark-theme colour. Like the action content, it needs an
 * AnimatedContentScope receiver.
 */
package onboarding2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import com.galberio.mobile.android.R
import app.support.dpToSp
import app.onboarding.OnBoardingItem
import app.onboarding.OnboardingStatus

@Composable
fun AnimatedContentScope.AnimatedStatusContent(
    uiState: OnBoardingItem,
    status: OnboardingStatus
) {
    when (status) {
        // The text comes from the item's own pendingSubtitleRes; dark theme uses the secondary
        // text colour, light theme uses lightText.
        OnboardingStatus.RETURNING_WITH_PENDING_APPROVAL -> {
            Text(
                stringResource(id = uiState.pendingSubtitleRes),
                modifier = Modifier.padding(top = dimensionResource(2131166002)),
                style = MaterialTheme.typography.titleLarge.copy(
                    color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkTextSecondary else AppColors.lightText,
                    fontSize = dpToSp(dimensionResource(R.dimen.twelve_dp)),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Left,
                    lineHeight = dpToSp(dimensionResource(2131165276)),
                ),
            )

        }
        // Uses a fixed string resource rather than anything on the item, and the primary dark text
        // colour, so in light theme the two branches differ only in wording.
        OnboardingStatus.NOT_APPROVED -> {
            Text(
                stringResource(id = R.string.onboarding_no_approval_body),
                modifier = Modifier.padding(top = dimensionResource(2131166002)),
                style = MaterialTheme.typography.titleLarge.copy(
                    color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkTextPrimary else AppColors.lightText,
                    fontSize = dpToSp(dimensionResource(R.dimen.twelve_dp)),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Left,
                    lineHeight = dpToSp(dimensionResource(2131165276)),
                ),
            )
        }
    }
}
