/*
 * Wraps the chosen problem subtype in a ProblemSubTypeSelected event and forwards that event to
 * the onSelected callback.
 */
package createclaim.ui

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.ProblemSubtype

class ProblemSubtypeClickHandler(
    private val onSelected: (CreateClaimEvent) -> Unit,
) : (ProblemSubtype) -> Unit {
    override fun invoke(subtype: ProblemSubtype) {
        onSelected(CreateClaimEvent.ProblemSubTypeSelected(subtype))
    }
}
