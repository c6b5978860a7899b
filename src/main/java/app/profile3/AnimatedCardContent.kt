/*
 * Renders an add-enrollment button inside an animated visibility scope, wired to an action built
 * from the account event and the email callback that returns a coroutine Job.
 */
package app.profile3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.account.AccountUserEvent
import app.home.MultiAction3
import kotlinx.coroutines.Job

/**
 * Content shown inside an animated visibility block.
 */
@Composable
fun AnimatedVisibilityScope.AnimatedCardContent(
    state: AccountUserEvent,
    email: () -> Job
) {
    // The action is remembered against both inputs, so it is rebuilt only when state or email
    // changes.
    val addAction = remember(state, email) {
        MultiAction3(1, state, email)
    }
    AddEnrollmentButton(addAction)
}
