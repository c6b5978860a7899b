/*
 * Runs one of three callbacks selected by kind, each casting payload and argument to the types
 * that kind needs. Kind 0 hands a text and the semantics receiver to assertScreenState. Kind 1
 * starts an EnrollmentLoadCoroutine for an MCEnrollmentModel on the AddressBookViewModel's scope
 * through h_2.launch. Any other kind reduces an IntroState for a requester-role selection.
 */
package app.tracking.details

import claims.details.ui.assertScreenState
import app.addressbook4.AddressBookViewModel
import app.addressbook4.EnrollmentLoadCoroutine
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.DamageDetailIntroState
import com.galberio.mobile.android.claims.createclaim.model.IntroState
import com.galberio.mobile.android.profile.manageaddressbook.model.MCEnrollmentModel
import coroutines.CoroutineLauncher as h_2

class StateReducerLambda(val payload: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val text = payload as String
                val receiver = p1 as SemanticsPropertyReceiver
                assertScreenState(receiver, "\$this\$semantics", receiver, text, receiver)
                return Unit
            }
            1 -> {
                val viewModel = payload as AddressBookViewModel
                val mcModel = p1 as MCEnrollmentModel
                h_2.launch(viewModel.viewModelScope, null, null, { EnrollmentLoadCoroutine(viewModel, mcModel)() }, 3)
                return Unit
            }
            else -> {
                val receiver = payload as CreateClaimEvent
                val state = p1 as IntroState
                // Only a RequesterRoleSelected event works here; any other CreateClaimEvent fails
                // the cast.
                val role = (receiver as CreateClaimEvent.RequesterRoleSelected).role
                // A missing damage detail state is replaced by a default one, so the copy always
                // has a base. The three nulls fill the first three copy parameters by position, so
                // reordering DamageDetailIntroState's parameters changes which fields get cleared.
                val details = state.damageDetailIntroState ?: DamageDetailIntroState()
                // The first three damage detail fields are cleared, the rest kept
                return state.copy(
                    requesterRole = role,
                    damageDetailIntroState = details.copy(null, null, null)
                )
            }
        }
    }
}
