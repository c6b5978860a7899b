/*
 * Builds a send button label from a fixed leading text followed by either a label that flips
 * between two strings every two seconds or two static texts. Which form appears depends on
 * PickupsEligibility, which is given the three AppConfig flags and null as its fourth argument.
 * Text uses onSurface in dark theme and primary otherwise, at 16sp in both branches.
 */
package app.home

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.support.AppConfig
import app.support.PickupsEligibility
import theme.isDarkTheme
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R
import kotlinx.coroutines.delay

object PickupsCardHolder {
    /**
     * Exposes the private composable as a value, so callers can pass it wherever a composable
     * lambda is expected.
     */
    val pickupsCardContent: @Composable () -> Unit = {
        PickupsCardContent()
    }

    @Composable
    private fun PickupsCardContent() {
        val isAFREligible = AppConfig.isAFREnabled
        val isAutoPickupEligible = AppConfig.isAutoPickupEligible
        val isSPEligible = AppConfig.isSPEnabled
        val isPickupsEligible =
            PickupsEligibility.isSchedulePickupEnabled(isAFREligible, isAutoPickupEligible, isSPEligible, null)
        val textColor =
            if (isDarkTheme()) AppColors.onSurface else AppColors.primary
        if (isPickupsEligible) {
            val flipItems = listOf(
                stringResource(R.string.hub_home_pickup_btn_text),
                stringResource(R.string.send_me_btn)
            )
            // remember keeps the index across recompositions. It starts again at 0 if this content
            // leaves composition and comes back.
            val index = remember { mutableIntStateOf(0) }
            // Cycles the flipping label through the entries of flipItems
            LaunchedEffect(Unit) {
                while (true) {
                    delay(2000L)
                    // With two items the index runs 0, 1, 0, 1; the modulo keeps it a valid
                    // position in flipItems.
                    index.intValue = (index.intValue + 1) % flipItems.size
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_xsmall))
            ) {
                Text(
                    text = stringResource(R.string.send_CTA),
                    color = textColor,
                    style = MaterialTheme.typography.titleSmall.copy(fontSize = 16.sp)
                )
                // The incoming label slides up from below by its full height while the outgoing
                // one slides up and out, both over 500 ms, with fades on the default spec.
                AnimatedContent(
                    targetState = index.value,
                    transitionSpec = {
                        (fadeIn() + slideInVertically(tween(500)) { it })
                            .togetherWith(fadeOut() + slideOutVertically(tween(500)) { -it })
                    },
                    label = "flip_text"
                ) { targetIndex ->
                    Text(
                        text = flipItems[targetIndex],
                        color = textColor,
                        style = MaterialTheme.typography.titleSmall.copy(fontSize = 16.sp)
                    )
                }
            }
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_xsmall))
            ) {
                Text(
                    text = stringResource(R.string.hub_home_send_a_package_btn_text),
                    color = textColor,
                    style = MaterialTheme.typography.titleSmall.copy(fontSize = 16.sp)
                )
                // Only this second text is limited to a single line.
                Text(
                    text = stringResource(R.string.send_me_btn),
                    color = textColor,
                    style = MaterialTheme.typography.titleSmall.copy(fontSize = 16.sp),
                    maxLines = 1
                )
            }
        }
    }
}
