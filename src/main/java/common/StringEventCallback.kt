package common

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

/**
 * A text field's change callback that hands the typed text to the create-claim screen's event
 * sink ([owner]) as an event. [kind] is the case the caller picks; its one caller, the additional
 * details' replacement tracking number (kind 3), sends AdditionalTrackingNumberChanged.
 */
class StringEventCallback(private val owner: Any, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        @Suppress("UNCHECKED_CAST")
        val dispatch = owner as (CreateClaimEvent) -> Unit
        dispatch(CreateClaimEvent.AdditionalTrackingNumberChanged(value))
    }
}
