/*
 * Renders CreateClaimScreen with the sample claim state and an IgnoreClaimEvent handler, created
 * once through remember and reused on recomposition.
 */
package createclaim.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object ClaimStateFormLambdaH : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val state = SampleClaimStates.sampleClaimState
        val onEvent = remember { IgnoreClaimEvent() }
        CreateClaimScreen(
            state = state,
            onEvent = onEvent
        )
    }
}
