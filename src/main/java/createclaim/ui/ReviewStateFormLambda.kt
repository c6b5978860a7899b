/*
 * Renders CreateClaimScreen at the Review step with a StartupNavigationCallback(1) handler kept by
 * remember.
 */
package createclaim.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui2.StartupNavigationCallback
import com.galberio.mobile.android.claims.createclaim.model.ClaimStep
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimState

object ReviewStateFormLambda : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Only flowStep is set and the other fields keep their defaults. Unlike the handler, this
        // state is built anew on each composition.
        val state = CreateClaimState(
            flowStep = ClaimStep.Review
        )
        val onEvent = remember { StartupNavigationCallback(1) }
        CreateClaimScreen(
            state = state,
            onEvent = onEvent
        )
    }
}
