/*
 * Clears the prefilled text of the additional details step, returning a copy with every other
 * field left unchanged.
 */
package app.claims.upload

import com.galberio.mobile.android.claims.createclaim.model.AdditionalDetailsState

class AdditionalDetailsResetReducer : Function1<AdditionalDetailsState, AdditionalDetailsState> {
    override fun invoke(state: AdditionalDetailsState): AdditionalDetailsState = state.copy(
        prefilledText = null
    )
    }
