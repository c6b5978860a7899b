/*
 * Navigation actions: three argument-free singletons and one browser action.
 */
package com.galberio.mobile.android.claims.createclaim.model

interface ClaimIneligibilityNavAction {
    data object Dismiss : ClaimIneligibilityNavAction
    data object ClaimDetails : ClaimIneligibilityNavAction
    data object TrackTab : ClaimIneligibilityNavAction
    /**
     * The provider puts off building the URL until it is invoked, and it is null by default.
     */
    data class Browser(val urlProvider: (() -> String)? = null) : ClaimIneligibilityNavAction
}
