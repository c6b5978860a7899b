/*
 * Defines the claim flow's effects: navigating to a step, back, or claims home, or showing a
 * snackbar.
 */
package com.galberio.mobile.android.claims.createclaim.model

sealed interface CreateClaimEffect {
    data class NavigateToStep(val step: ClaimStep) : CreateClaimEffect
    data object NavigateBack : CreateClaimEffect
    data object ExitToClaimsHome : CreateClaimEffect

    data class ShowSnackBar(
        val message: String
    ) : CreateClaimEffect
}
