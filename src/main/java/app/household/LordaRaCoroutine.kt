package app.household

import app.household2.EditHouseHoldMemberRequest
import app.household2.EditHouseholdMemberInformation
import household.edit.HouseholdMemberInitialValue
import app.support.NetworkAddressUtils
import com.galberio.mobile.android.util.Resource

/**
 * Sends the household members that [viewModel] holds (as a save or a removal left them) as those of
 * the enrollment [enrollmentNumber], and shows each step of the answer in its enrollment state:
 * loading, the answer (with the identity check it may ask for), or the error.
 */
suspend fun LordaRaCoroutine(viewModel: HouseholdMemberViewModel, enrollmentNumber: String?) {
    val request = EditHouseHoldMemberRequest(EditHouseholdMemberInformation(viewModel.members.toMutableList(), enrollmentNumber),
        ipAddress = NetworkAddressUtils.getLocalIpv4Address())
    viewModel.completeHouseHoldMemberUseCase.updateHouseholdMembers(request).collect { resource ->
        when (resource) {
            is Resource.Success -> HouseholdStateAction(0, viewModel, resource).invoke()
            is Resource.Loading -> ResultStateAction(0, resource, viewModel).invoke()
            is Resource.Error -> EmptyListStateAction(viewModel, resource).invoke()
        }
    }
}

/** [value] as the member the service keeps, as [HouseholdMemberViewModel.toHouseholdMember] makes it. */
fun HouseholdMemberViewModel.toHouseholdMember(value: HouseholdMemberInitialValue): com.galberio.mobile.android.userprefernce.model.HouseholdMember =
    with(HouseholdMemberViewModel) { value.toHouseholdMember() }
