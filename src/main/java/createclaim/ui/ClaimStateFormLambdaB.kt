/*
 * Renders CreateClaimScreen with the sample damage state and a ClaimEventLambda(1) handler, which
 * remember keeps as one instance across recompositions.
 */
package createclaim.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui2.ClaimEventLambda

object ClaimStateFormLambdaB : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val state = SampleClaimStates.sampleDamageState
        val onEvent = remember { ClaimEventLambda(1) }
        CreateClaimScreen(
            state = state,
            onEvent = onEvent
        )
    }
}
