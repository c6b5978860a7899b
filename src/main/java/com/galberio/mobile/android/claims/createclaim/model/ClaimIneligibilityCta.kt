/*
 * Lists the two call-to-action choices an ineligibility notice can offer.
 */
package com.galberio.mobile.android.claims.createclaim.model

enum class ClaimIneligibilityCta {
    GOT_IT,
    PROCEED
}
