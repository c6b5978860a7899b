/*
 * Renders CreateClaimScreen with the sample claim state and a TelroTraEffectCallback(2) handler,
 * which remember keeps as one instance across recompositions.
 */
package createclaim.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui2.TelroTraEffectCallback

object ClaimStateFormLambdaG : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val state = SampleClaimStates.sampleClaimState
        val onEvent = remember { TelroTraEffectCallback(2) }
        CreateClaimScreen(
            state = state,
            onEvent = onEvent
        )
    }
}
