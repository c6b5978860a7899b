/*
 * Applies a package location selection to the damage details, first creating default details when
 * there are none, and clears the repairable answer whenever the location changes.
 */
package app.claims.upload

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.DamageDetailIntroState
import com.galberio.mobile.android.claims.createclaim.model.IntroState
import com.galberio.mobile.android.claims.createclaim.model.PackageLocation

class PackageLocationReducer(
    val event: CreateClaimEvent,
    val viewModel: CreateClaimViewModel
) : Function1<IntroState, IntroState> {
    override fun invoke(state: IntroState): IntroState {
        // The code works on a copy that always has damage details, so the comparison and the copy
        // below never start from a null parent.
        state.copy(damageDetailIntroState = state.damageDetailIntroState ?: DamageDetailIntroState()).let { s ->
            return if (s.damageDetailIntroState?.packageLocation != (event as CreateClaimEvent.PackageLocationSelected).location) {
                // The view model's otherAddress is kept only when Other is selected and is cleared
                // for any other location.
                if (event.location != PackageLocation.Other) {
                    viewModel.otherAddress = null
                }
                s.copy(
                    damageDetailIntroState = s?.damageDetailIntroState?.copy(
                        packageLocation = event.location,
                        otherAddress = if (event.location == PackageLocation.Other) s?.damageDetailIntroState?.otherAddress else null,
                        packageRepairable = null
                    )
                )
            } else {
                // An unchanged location returns the original state, not s, so default details
                // created above are not kept.
                state
            }
        }
    }
}
