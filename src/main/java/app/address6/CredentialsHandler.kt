/*
 * Runs one of two three-argument callbacks chosen by kind, with captured typed as a ViewModel:
 * kind 0 passes user id, password and an AddAddressInitialValue to login, and any other kind adds
 * members to HouseholdMemberViewModel from a list of initial values and then launches a coroutine.
 * Both return Unit; arguments that do not match the kind throw ClassCastException.
 */
package app.address6

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import addaddress.AddAddressInitialValue
import app.belnenia.AddAddressViewModel
import app.household.HouseholdMemberViewModel
import app.household.LordaRaCoroutine
import app.household.toHouseholdMember
import household.edit.HouseholdMemberInitialValue
import com.galberio.mobile.android.userprefernce.model.HouseholdMember
import coroutines.CoroutineLauncher as h_2
// `kind` selects which of the merged callbacks this instance runs.
class CredentialsHandler(@JvmField val captured: ViewModel, @JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel = captured as AddAddressViewModel
                val userId = p1 as String
                val password = p2 as String
                val initialValue = p3 as AddAddressInitialValue
                viewModel.login(userId, password, initialValue)
                Unit
            }
            else -> {
                val viewModel = captured as HouseholdMemberViewModel
                val initialValuesList = p1 as List<*>
                val removedIndex = p2 as Int
                val enrollmentNumber = p3 as String
                // Keeps every member except the one at the removed index.
                initialValuesList.forEachIndexed { index, item ->
                    val member: HouseholdMember =
                        viewModel.toHouseholdMember(item as HouseholdMemberInitialValue)
                    // Every item is converted before the index test; with three items and
                    // removedIndex 1, items 0 and 2 are added, and an index outside the list, such
                    // as -1, keeps all of them.
                    if (index != removedIndex) {
                        viewModel.members.add(member)
                    }
                }
                h_2.launch(viewModel.viewModelScope, null, null, { LordaRaCoroutine(viewModel, enrollmentNumber) }, 3)
                Unit
            }
        }
    }
}
