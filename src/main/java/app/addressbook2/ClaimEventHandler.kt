/*
 * A function object whose job is picked by variant. Variant 0 passes the input string to an
 * address edit view model as the chosen state and returns Unit. Any other variant treats input as
 * an IntroState and returns it updated with the packaging answer from a CreateClaimEvent. target
 * and input must match the chosen variant, or the casts throw.
 */
package app.addressbook2

import app.addressbook4.AddressEditViewModel
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.DamageDetailIntroState
import com.galberio.mobile.android.claims.createclaim.model.IntroState

class ClaimEventHandler constructor(
    val target: Any?,
    val variant: Int
) : Function1<Any?, Any?> {

    override operator fun invoke(input: Any?): Any? {
        when (variant) {
            0 -> {
                val viewModel = target as AddressEditViewModel
                viewModel.selectState(input as String)
                return Unit
            }
            else -> {
                val claimEvent = target as CreateClaimEvent
                val currentIntroState = input as IntroState
                // A missing damage detail state is replaced with a default one, so the comparison
                // still runs.
                val currentDamageDetail = currentIntroState.damageDetailIntroState
                    ?: DamageDetailIntroState()
                // Only IsPackagingAvailableSelected is handled; any other CreateClaimEvent subtype
                // makes this cast throw.
                val selected = claimEvent as CreateClaimEvent.IsPackagingAvailableSelected
                // Only a changed answer produces a new state.
                if (currentDamageDetail.isPackagingAvailable != selected.answer) {
                    return currentIntroState.copy(
                        damageDetailIntroState =
                            currentDamageDetail.copy(
                                isPackagingAvailable = selected.answer,
                                isDamageDetailComplete = true
                            )
                    )
                }
                // An unchanged answer returns the same IntroState instance, leaving
                // isDamageDetailComplete as it was.
                return currentIntroState
            }
        }
    }
}
