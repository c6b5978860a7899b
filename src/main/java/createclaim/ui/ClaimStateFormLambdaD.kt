/*
 * Renders CreateClaimScreen with the sample damage state that includes details and a
 * PopUpEventCallback(1) handler, kept across recompositions by remember.
 */
package createclaim.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui2.PopUpEventCallback

object ClaimStateFormLambdaD : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val state = SampleClaimStates.sampleDamageStateWithDetails
        val onEvent = remember { PopUpEventCallback(1) }
        CreateClaimScreen(
            state = state,
            onEvent = onEvent
        )
    }
}
