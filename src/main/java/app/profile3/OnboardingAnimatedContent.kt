/*
 * Composes a membership call-to-action inside an animated visibility scope. It reads the
 * enrollment count from observable state, so the button appears or vanishes on recomposition.
 */
package app.profile3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.account.AccountUserState
import app.screens.NavigateToMembershipAction

// ==UI Component (shows CTA button if enrollments > 1)==
@Composable
fun AnimatedVisibilityScope.OnboardingAnimatedContent(
    userState: AccountUserState,
    navController: NavHostController
) {
    // At one enrollment or fewer, the remembered action leaves composition and is created again
    // later.
    if (userState.noOfEnrollments.value > 1) {
        val navigate = remember(navController) {
            NavigateToMembershipAction(navController, 2)
        }
        CtaButtonSection.CtaButton(onClick = navigate)
    }
}
