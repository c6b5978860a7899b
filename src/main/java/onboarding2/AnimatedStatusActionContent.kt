/*
 * Chooses the action area under an onboarding item from its OnboardingStatus: a pending-approval
 * status shows a filled, full-width button with an external-link icon, and a not-approved status
 * shows nothing. The AnimatedContentScope receiver means it can only be called inside an
 * AnimatedContent content block.
 */
package onboarding2

import app.support.automationTag as accessibilityLabel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ButtonStyle as ButtonVariant
import com.galberio.mobile.android.R
import app.ui.TypedButton
import app.onboarding.OnBoardingItem
import app.onboarding.OnboardingStatus

@Composable
fun AnimatedContentScope.AnimatedStatusActionContent(
    state: OnBoardingItem,
    onClick: () -> Unit,
    status: OnboardingStatus
) {
    when (status) {
        // The item's actionTextRes supplies both the visible label and the text given to the
        // automation tag; onClick is passed through untouched, so the caller decides what a tap
        // does.
        OnboardingStatus.RETURNING_WITH_PENDING_APPROVAL -> {
            TypedButton(
                text = stringResource(state.actionTextRes),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(2131165318))
                    .accessibilityLabel(2131826242, stringResource(state.actionTextRes)),
                variant = ButtonVariant.FILLED,
                onClick = onClick,
                icon = painterResource(R.drawable.icon_openexternalapplink),
            )
        }

        // A zero-height Spacer takes no space, so this branch renders nothing visible.
        OnboardingStatus.NOT_APPROVED -> {
            Spacer(Modifier.height(0.dp))
        }
    }
}
