/*
 * Checks the recipient phone and name in one step and sets both error flags to true so the results
 * are shown; a blank signer name, such as "   ", gives a fixed value and any other name gives
 * null.
 */
package app.claims.upload

import com.galberio.mobile.android.claims.createclaim.model.IntroState

class IntroRecipientReducer : Function1<IntroState, IntroState> {
    override fun invoke(state: IntroState): IntroState = state.copy(
        recipientPhoneResult = CreateClaimViewModel.validateRecipientPhone(state.recipientPhone),
        isRecipientPhoneError = true,
        recipientNameResult = if (state.signerName.isBlank()) 2131826015 else null,
        isRecipientNameError = true
    )
    }
