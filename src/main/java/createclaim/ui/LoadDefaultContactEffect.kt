/*
 * Asks the dispatcher to load the default contact when this composable enters composition.
 */
package createclaim.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

/** Dispatches [CreateClaimEvent.LoadDefaultContact] from a launched effect. */
@Composable
private fun LoadDefaultContactEffect(dispatch: (CreateClaimEvent) -> Unit) {
    // A Unit key keeps recompositions from relaunching the effect. It runs again only after the
    // composable leaves composition and comes back.
    LaunchedEffect(Unit) {
        dispatch(CreateClaimEvent.LoadDefaultContact)
    }
}
