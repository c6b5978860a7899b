/*
 * Sends a membership reactivation request and turns the results into reactivate state on the view
 * model. invoke collects the use case's flow through a private collector. Loading sets a loading
 * state. A Success with response code 0 launches a refresh and publishes the enrollment response,
 * with openAddEmail following autoRenew. Any other code publishes the first error code from the
 * response errors. An Error resource changes state only while the user is signed in.
 */
package app.account2

import androidx.lifecycle.viewModelScope
import app.emailalerts.preferences.ReactivateMembershipState
import app.support.ErrorMessageTables
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse
import com.galberio.mobile.android.preferences.userpreference.model.ReActivateMembershipRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ReactivateMembershipFlow(
    private val viewModel: AccountViewModel,
    private val request: ReActivateMembershipRequest,
    private val autoRenew: Boolean
) {
    suspend operator fun invoke() {
        viewModel.reActivateMembershipUseCase.reactivateMembership(request).collect(
            ReactivateMembershipCollector(viewModel, autoRenew)
        )
    }

    private class ReactivateMembershipCollector(
        private val viewModel: AccountViewModel,
        private val autoRenew: Boolean
    ) : FlowCollector<Resource<EnrollmentMatchEntityResponse>> {
        override suspend fun emit(value: Resource<EnrollmentMatchEntityResponse>) {
            when (value) {
                is Resource.Loading -> {
                    viewModel.reActivateState.value = ReactivateMembershipState(loading = true)
                }

                is Resource.Success -> {
                    val data = value.data
                    // Null data returns without touching state, so a loading state set earlier
                    // stays in place.
                    if (data == null) return
                    if (data.response.code == 0) {
                        // The refresh runs in its own coroutine, so the success state below is set
                        // without waiting for it to finish.
                        viewModel.viewModelScope.launch {
                            RefreshLoader(viewModel, autoRenew).refresh()
                        }
                        viewModel.reActivateState.value = ReactivateMembershipState(
                            loading = false,
                            openAddEmail = autoRenew,
                            enrollmentResponse = data
                        )
                    } else {
                        // Only the first error code is kept; any later errors in the list do not
                        // reach the state.
                        val errorCode = ErrorMessageTables.getFirstErrorCode(data.response.errors)
                        viewModel.reActivateState.value = ReactivateMembershipState(
                            loading = false,
                            openAddEmail = false,
                            errorCode = errorCode
                        )
                    }
                }

                is Resource.Error -> {
                    // When signed out, the error is ignored and the previous state, possibly still
                    // loading, remains.
                    if (viewModel.isSignedIn.value) {
                        viewModel.reActivateState.value = ReactivateMembershipState(
                            loading = false,
                            openAddEmail = false,
                            errorCode = value.errorCode
                        )
                    }
                }
            }
        }
    }
}
