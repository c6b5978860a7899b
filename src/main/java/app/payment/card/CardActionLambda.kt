/*
 * Zero-argument callback whose action depends on kind, with captured cast to the type that kind
 * expects; a captured value of another type throws ClassCastException on invoke.
 */
package app.payment.card

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import phoneverify.PhoneNumberViewModel

/**
 * Callback chosen by [kind]:
 *   0  clears the security code of the card model
 *   1  resets the phone number input
 *   2  sends [CreateClaimEvent.AddressPhoneNumberFocused]
 *   other kinds call [W2.m.w] twice
 */
class CardActionLambda(val captured: Any, val kind: Int) : Function0<Unit> {
    override operator fun invoke() {
        // Any kind other than 0, 1 or 2, negatives included, falls to the back-navigation branch.
        when (kind) {
            0 -> {
                val selectedCardModel = captured as androidx.compose.runtime.MutableState<SavedCardModel>
                val cardModel = selectedCardModel.value as SavedCardModel
                // Assigns a new copy rather than changing the model in place, so readers of the
                // state see a new value; every other field is kept.
                selectedCardModel.value = cardModel.copy(securityCode = "")
            }
            1 -> {
                val phoneNumberViewModel = captured as PhoneNumberViewModel
                phoneNumberViewModel.updateInput("")
                phoneNumberViewModel.observeCountryCodeEvents()
            }
            2 -> {
                val createClaimEvent = captured as (CreateClaimEvent) -> Unit
                createClaimEvent.invoke(CreateClaimEvent.AddressPhoneNumberFocused)
            }
            else -> {
                val navController = captured as androidx.navigation.NavController
                // Pops two destinations; if only one is on the back stack, the second call has
                // nothing to pop.
                navController.popBackStack()
                navController.popBackStack()
            }
        }
    }
}
