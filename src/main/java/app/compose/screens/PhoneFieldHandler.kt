/*
 * Emits ShipperPhoneBlurred for whatever string it receives, and ignores the value itself.
 */
package app.compose.screens

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

class ShipperPhoneBlurHandler(private val onEvent: (CreateClaimEvent) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        onEvent(CreateClaimEvent.ShipperPhoneBlurred)
    }
}
