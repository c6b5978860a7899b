package app.claims4

import com.galberio.mobile.android.claims.details.model.Claim

/**
 * What the claims list reports to its view model: a claim tapped, the filter tapped. Both do
 * nothing until the screen's route sets them.
 */
class ClaimsListEvents {
    var onClaimClick: (Claim) -> Unit = {}
    var onFilterClick: () -> Unit = {}
}
