/*
 * Validates an edited household member and rebuilds the view model's member list from the initial
 * values plus the edit. It then launches LordaRaCoroutine with the fetched enrollment number. The
 * handler adds to viewModel.members but never clears it.
 */
package app.compose.state

import androidx.lifecycle.viewModelScope
import app.household.HouseholdMemberViewModel
import app.household.LordaRaCoroutine
import app.household.toHouseholdMember
import household.edit.HouseholdMemberInitialValue
import com.galberio.mobile.android.userprefernce.model.HouseholdMember
import kotlinx.coroutines.launch

internal class HouseholdMemberSaveHandler(
    private val viewModel: HouseholdMemberViewModel,
) : (Boolean,Int,HouseholdMemberInitialValue,List<HouseholdMemberInitialValue>) -> Unit
{
    override fun invoke(
        isNew: Boolean,
        index: Int,
        editState: HouseholdMemberInitialValue,
        initialValuesList: List<HouseholdMemberInitialValue>
    ) {
        // Each flag is true when its name field is blank; if either is true, the save stops before
        // the member list is touched.
        viewModel.isSaveEnabled.value = editState.firstName.isBlank()
        viewModel.isDeleteEnabled.value = editState.lastName.isBlank()
        if (viewModel.isSaveEnabled.value || viewModel.isDeleteEnabled.value) {
            return
        }
        // Drops nickname entries that are empty or whitespace only, but keeps the kept strings
        // untrimmed: [" Bo ", "  ", ""] gives [" Bo "].
        val list1 = java.util.ArrayList<String>()
        editState.nicknames?.let {list ->
            for (s in list.toMutableList()) {
                if (!s.trim().toString().isBlank()) {
                    list1.add(s)
                }
            }
        }

        // A new member is appended after every existing entry.
        if (isNew) {
            for (b1 in initialValuesList) {
                viewModel.members.add(viewModel.toHouseholdMember(b1))
            }
            viewModel.members.add(
                HouseholdMember(
                    "",
                    editState.firstName,
                    editState.lastName,
                    editState.middleInitial,
                    editState.suffix,
                    "",
                    list1
                )
            )
        } else {
            // An edit skips the old entry at index and inserts the edited one there. If members
            // started empty, initial values [A, B, C] with index 1 give [A, edited, C].
            for ((i, b1) in initialValuesList.withIndex()) {
                if (index != i) {
                    viewModel.members.add(viewModel.toHouseholdMember(b1))
                }
            }
            viewModel.members.add(
                index, HouseholdMember(
                    "", editState.firstName,
                    editState.lastName,
                    editState.middleInitial,
                    editState.suffix,
                    "",
                    list1
                )
            )
        }
        // The number may be null and is passed on as is.
        val householdEnrollmentNumber: String? = viewModel.fetchEnrollmentNumber()
        viewModel.viewModelScope.launch{
            LordaRaCoroutine(viewModel, householdEnrollmentNumber)
        }

    }
}
