/*
 * Binds one claim to a click callback as a no-argument action.
 */
package claims.details.ui

import com.galberio.mobile.android.claims.details.model.Claim

class ClaimClickAction(
    private val onClick: (Claim) -> Unit,
    private val claim: Claim
) : () -> Unit {
    override fun invoke() {
        onClick(claim)
    }
}
