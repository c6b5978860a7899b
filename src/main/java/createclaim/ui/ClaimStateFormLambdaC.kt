/*
 * Renders CreateClaimScreen with the sample damage state that includes details and a
 * PopUpOrClaimEventLambda(1) handler, which remember keeps across recompositions.
 */
package createclaim.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui2.PopUpOrClaimEventLambda

object ClaimStateFormLambdaC : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val state = SampleClaimStates.sampleDamageStateWithDetails
        val onEvent = remember { PopUpOrClaimEventLambda(1) }
        CreateClaimScreen(
            state = state,
            onEvent = onEvent
        )
    }
}
