/*
 * Applies an issue type selection and resets the location-related damage details, but only when
 * the type actually changes.
 */
package app.claims.upload

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.IntroState

class IssueTypeSelectedReducer(
    val event: CreateClaimEvent,
    val viewModel: CreateClaimViewModel
) : Function1<IntroState, IntroState> {
    override fun invoke(state: IntroState): IntroState {
        return if (state.issueType != (event as CreateClaimEvent.IssueTypeSelected).type) {
            // The otherAddress on the view model is cleared on every change before the new state
            // is built.
            viewModel.otherAddress = null
            // A null damageDetailIntroState stays null; otherwise its package location, other
            // address and repairable answer are all cleared.
            state.copy(
                issueType = event.type,
                issueTypeError = null,
                damageDetailIntroState = state.damageDetailIntroState?.copy(
                    packageLocation = null,
                    otherAddress = null,
                    packageRepairable = null
                )
            )
        } else {
            // Choosing the current type again returns the same instance, so nothing changes.
            state
        }
    }
    }
