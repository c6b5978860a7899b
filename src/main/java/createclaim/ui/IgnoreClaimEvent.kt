/*
 * A claim event handler that does nothing with any event it receives.
 */
package createclaim.ui

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

internal object IgnoreClaimEvent : (CreateClaimEvent) -> Unit {
    override fun invoke(event: CreateClaimEvent) = Unit
}
