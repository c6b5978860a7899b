package claims.details.ui

import com.galberio.mobile.android.claims.details.model.Claim

/**
 * Provides the list key of a claim: its claim number, or "claim_" followed by the
 * item index when the claim number is missing.
 */
class ClaimNumberKeyFn : Function2<Int, Claim, String> {
    /**
     * Lazy-list keys must be unique. Two claims sharing a number, or a real number equal to
     * "claim_" plus an index, would collide.
     */
    override fun invoke(index: Int, claim: Claim): String {
        val claimNumber = claim.claimNumber
        // A claim at index 3 with no number gets the key "claim_3".
        return if (claimNumber == null) {
            "claim_" + index
        } else {
            claimNumber
        }
    }
}
