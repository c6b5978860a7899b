/*
 * Collects the addEditMembership result flow started by submitEmail and replaces uiState with an
 * error, loading or success state. On success it copies into the view model the entityNumber of
 * the response entry whose value equals the current email input.
 */
package membership.emailedit

import app.membership2.AddEditEmailPhoneState
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.MatchingEntities
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class MatchEntityCollector(
    private val viewModel: EmailEditViewModel
) : FlowCollector<Resource<EnrollmentMatchEntityResponse>> {

    override suspend fun emit(value: Resource<EnrollmentMatchEntityResponse>) {
        val uiState = viewModel.uiState
        when (value) {
            is Resource.Error -> {
                uiState.value = AddEditEmailPhoneState(errorCode = value.errorCode)
            }
            is Resource.Loading -> {
                uiState.value = AddEditEmailPhoneState(loading = true)
            }
            is Resource.Success -> {
                // uiState is published before the entity scan, so the response shows even when no
                // entry matches the input.
                uiState.value = AddEditEmailPhoneState(loading = false, enrollmentResponse = value.data)
                val matchingEntities: List<MatchingEntities>? =
                    value.data?.enrollmentInformation?.matchingEntities
                if (matchingEntities != null) {
                    for (matchingEntity in matchingEntities) {
                        // Keep the entity number of the entry that matches the entered email
                        if (matchingEntity.entityValue == viewModel.emailState.value.value) {
                            viewModel.entityNumber.value = matchingEntity.entityNumber ?: ""
                        }
                    }
                }
            }
        }
    }

}
