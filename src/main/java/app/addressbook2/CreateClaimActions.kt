/*
 * Packs unrelated callbacks into one Function1, choosing the behaviour by the integer kind and
 * casting the captured payload and the argument to the types that branch expects. A payload or
 * argument of the wrong type for the given kind fails with ClassCastException. Kind 1 writes a
 * flag into the add-address view model, and any kind other than 0 or 1 rebuilds an intro state
 * with a cleaned phone extension.
 */
package app.addressbook2

import androidx.compose.ui.focus.FocusState
import app.belnenia.AddAddressViewModel
import app.addressbook4.AddressEditViewModel
import app.support.FieldKey
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.IntroState

class CreateClaimActions(
    val payload: Any?,
    val kind: Int,
) : Function1<Any?, Any> {
    // kind picks which captured action this callback runs
    override fun invoke(p1: Any?): Any {
         when (kind) {
             0 -> {
                val owner = payload as AddressEditViewModel
                val it = p1 as FocusState
                val field = FieldKey.USER_NAME
                val isFocused = it.isFocused
                return Unit
             }
             1 -> {
                 val owner = payload as AddAddressViewModel
                 val it = p1 as Boolean
                 // The boolean argument is stored as-is in the view model's state, replacing
                 // whatever value was there.
                 owner.isCreatingEnrollment.value = it
                 return Unit
             }
             else -> {
                 val event = payload as CreateClaimEvent.IntroRecipientPhoneExtChanged
                 // The new extension keeps only the digits of the typed value, capped at four:
                 // input "12-345" filters to "12345" and then becomes "1234".
                 val state = p1 as IntroState
                 // Copies the state, replacing only its 21st property
                 return state.copy(
                     state.component1(),
                     state.component2(),
                     state.component3(),
                     state.component4(),
                     state.component5(),
                     state.component6(),
                     state.component7(),
                     state.component8(),
                     state.component9(),
                     state.component10(),
                     state.component11(),
                     state.component12(),
                     state.component13(),
                     state.component14(),
                     state.component15(),
                     state.component16(),
                     state.component17(),
                     state.component18(),
                     state.component19(),
                     state.component20(),
                     (event.value.filter { it.isDigit() }).take(4)
                 )
             }
         }
    }

}
