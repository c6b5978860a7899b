/*
 * Submits a tracking number as claim events; null or blank input sends nothing.
 */
package createclaim.ui

import androidx.navigation.NavBackStackEntry
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

private class TrackingNumberSubmit(
    val trackingNumber: String?,
    val onEvent: (CreateClaimEvent) -> Unit,
    val navBackStackEntryParam: NavBackStackEntry?
) {
    fun submit() {
        // Trimming makes "  AB12 " submit as "AB12"; null becomes empty and is skipped.
        val code = trackingNumber?.trim().orEmpty()
        if (code.isNotEmpty()) {
            // The number is set before validation is requested, and the scanned number in saved
            // state is then cleared.
            onEvent(CreateClaimEvent.TrackingNumberChanged(code))
            onEvent(CreateClaimEvent.ValidateTrackingClicked)
            navBackStackEntryParam?.savedStateHandle?.set("scannedClaimTrackingNumber", null)
        }
    }
}
