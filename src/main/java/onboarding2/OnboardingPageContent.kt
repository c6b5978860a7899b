/*
 * Lays out the inner row of the onboarding card: a weighted column with a title and
 * PercentageProgress, and a clickable arrow at the end. Completion is judged from percent alone,
 * not from the progress fraction. That one flag picks the arrow drawable, its content description
 * and which of the two callbacks the arrow fires. The fraction is only forwarded to the progress
 * bar.
 */
package onboarding2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import app.support.dpToSp

@Composable
fun OnboardingPageContent(
    percent: Int,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    progress: Float,
) {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the column all the width left after the arrow, so long text shrinks the
        // column instead of pushing the arrow out of the row.
        Column(modifier = Modifier
            .weight(1f)
            .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = stringResource(R.string.current_progress),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (DarkThemeChecker.isDarkTheme()) AppColors.darkOnSurface else AppColors.lightOnSurface,
                    fontSize = dpToSp(dimensionResource(id = R.dimen.common_padding_extra_extra_large)),
                    fontWeight = FontWeight.Medium,
                    lineHeight = dpToSp(dimensionResource(id = R.dimen.text_line_height))
                )
            )
            PercentageProgress(
                percent = percent,
                fraction = progress
            )
        }
        //Clickable Arrow
        val isComplete = percent >= 100
        // For example, percent 99 gives the plain arrow and percent 100 or 120 gives the success
        // arrow, since the test is >= 100.
        val arrowVector = if (isComplete) R.drawable.circle_right_arrow_success else R.drawable.circle_right_arrow
        val arrowModifier = Modifier.padding(end = dimensionResource(id = R.dimen.padding_extra_large))
        // The remember keys are the flag and both callbacks, so the click lambda is rebuilt
        // whenever any of them changes. Without them it would keep calling stale callbacks.
        val onClick = remember(isComplete, onFirstClick, onSecondClick) {
            {
                if (isComplete) {
                    onFirstClick()
                } else {
                    onSecondClick()
                }
            }
        }
        // clickable comes after the end padding and before arrow_padding. So the inner padding
        // around the icon is part of the touch area, but the end margin is not.
        Box(
            modifier = arrowModifier
                .clickable(onClick = onClick)
                .padding(dimensionResource(id = R.dimen.arrow_padding))
        ) {
            Icon(
                painter = painterResource(id = arrowVector),
                contentDescription = if (isComplete) stringResource(id = R.string.content_description_information_box) else stringResource(
                    id = R.string.onboarding_careMessage_text
                ),
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.icon_large_size))
                    .width(dimensionResource(id = R.dimen.icon_large_size)),
                tint = if (DarkThemeChecker.isDarkTheme()) AppColors.darkOnSurface else AppColors.lightIconTint
            )
        }
    }
}
