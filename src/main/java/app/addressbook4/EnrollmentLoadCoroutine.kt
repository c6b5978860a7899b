/*
 * Enrolls using the given model, tracks progress in enrollmentModelState, and reloads the address
 * book on success. invoke marks enrollment as loading and collects the enrollInMc flow. The
 * collector maps Success, Error and Loading onto new MCEnrollmentModel values.
 */
package app.addressbook4

import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.profile.manageaddressbook.model.MCEnrollmentData
import com.galberio.mobile.android.profile.manageaddressbook.model.MCEnrollmentModel
import com.galberio.mobile.android.util.Resource
import coroutines.CoroutineLauncher.launch as scopeLaunch
import kotlinx.coroutines.flow.FlowCollector
class EnrollmentLoadCoroutine(
    private val viewModel: AddressBookViewModel,
    private val enrollmentModel: MCEnrollmentModel
) {

    suspend operator fun invoke() {

        // The state is reset to loading before collecting, so earlier data or errors are dropped.
        viewModel.enrollmentModelState.value = MCEnrollmentModel(true)

        viewModel.addressBookUseCase.enrollInMc(enrollmentModel).collect(
            EnrollmentCollector(viewModel)
        )
    }

    private class EnrollmentCollector(
        private val viewModel: AddressBookViewModel,
    ) : FlowCollector<Resource<MCEnrollmentData>> {

        override suspend fun emit(value: Resource<MCEnrollmentData>) {

            when (value) {

                is Resource.Success -> {

                    value.data?.let {
                        viewModel.enrollmentModelState.value =
                            MCEnrollmentModel(false, mcEnrollmentData = it)

                    }
                    // The reload starts after any Success, even one with null data, and runs in
                    // its own coroutine. AddressListLoadCoroutine then sets the shared loading
                    // flag, not this code.
                    scopeLaunch(viewModel.viewModelScope) {
                        AddressListLoadCoroutine(viewModel).invoke()
                    }
                }

                is Resource.Error -> {

                    viewModel.enrollmentModelState.value = MCEnrollmentModel(
                        loading = false, errorMessage = value.message, errorCode = value.errorCode
                    )
                    // On Error no reload follows, so the loading flag is set here instead.
                    viewModel.loading.value = true
                }

                is Resource.Loading -> {

                    viewModel.enrollmentModelState.value = MCEnrollmentModel(true)
                }
            }
        }
    }
}
