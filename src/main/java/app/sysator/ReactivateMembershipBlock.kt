/*
 * Sends a membership reactivation request and turns each emitted Resource into alertsState updates
 * on the view model. A success whose response code is 0 sets isPinSent and
 * shouldRefreshPreferences, starts a preferences reload in viewModelScope and clears loading. Any
 * other code becomes an error state that carries the first error code from the response. A success
 * with null data leaves every state unchanged.
 */
package app.sysator

import app.emailalerts.preferences.ReactivateMembershipState
import app.sysator.ReactivateMembershipBlock.ReactivateMembershipCollector
import app.support.ErrorMessageTables
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse
import com.galberio.mobile.android.preferences.userpreference.model.ReActivateMembershipRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class ReactivateMembershipBlock(
    private val viewModel: PreferenceViewModel,
    private val request: ReActivateMembershipRequest
) {
    suspend fun run() {
        viewModel.reActivateMembershipUseCase.reactivateMembership(request)
            .collect(ReactivateMembershipCollector(viewModel))
    }

    class ReactivateMembershipCollector(
        private val viewModel: PreferenceViewModel
    ) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            when (value) {
                is Resource.Success<*> -> {
                    val values = value.data as EnrollmentMatchEntityResponse?

                    values?.let {
                        // Only a response code of 0 counts as success: code 1, for example, takes
                        // the else branch even though the Resource itself was a Success.
                        if (it.response.code == 0) {
                            viewModel.isPinSent.value = true
                            viewModel.shouldRefreshPreferences.value = true
                            // Reload the preferences after a successful reactivation
                            viewModel.viewModelScope.launch {
                                // The reload runs in its own coroutine with refresh set to false,
                                // so this collector sets the non-loading state below without
                                // waiting for the reload to finish.
                                LoadPreferencesBlock(viewModel, false).run()
                            }
                            viewModel.alertsState.value = ReactivateMembershipState(loading = false)
                        } else {
                            val errorCode = ErrorMessageTables.getFirstErrorCode(it.response.errors)
                            viewModel.alertsState.value =
                                ReactivateMembershipState(error = true, loading = false, errorCode = errorCode)
                        }
                    }
                }

                is Resource.Loading -> {
                    viewModel.alertsState.value = ReactivateMembershipState(loading = true)
                }

                is Resource.Error<*> -> {
                    // A Resource.Error updates alertsState only while isLoading is true.
                    if (viewModel.isLoading.value) {
                        viewModel.alertsState.value =
                            ReactivateMembershipState(error = true, loading = false, errorCode = value.errorCode)
                    }
                }
            }
        }
    }
}
