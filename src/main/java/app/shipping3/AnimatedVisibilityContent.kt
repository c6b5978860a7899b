/*
 * Renders the Review & Pay summary sections inside an AnimatedVisibility block, using the
 * controller, snackbar callback, event handlers and initial user state captured at construction.
 */
package app.shipping3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import app.payment.shipping.ReviewAndPayEvent
import app.payment.shipping.ReviewAndPayInitialUserState
import androidx.navigation.NavController as m
class AnimatedVisibilityContent(
    val navHost: m,
    val content: (String, SnackbarDuration, String?) -> Unit,
    packageActions: ReviewAndPayEvent,
    packageDetails: ReviewAndPayInitialUserState
) : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
    /**
     * The constructor parameters are stored as properties so that each later invoke passes the
     * same event and state objects.
     */
    val packageActions = packageActions
    val packageDetails = packageDetails
    override operator fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer?,
        changed: Int
    ) {
        // Always passes 0 instead of the incoming changed flags, and never uses the scope.
        ReviewAndPaySections.showSummarySections(
            0,
            navHost,
            composer,
            content,
            packageActions,
            packageDetails
        )
    }
}
