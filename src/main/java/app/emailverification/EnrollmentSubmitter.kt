/*
 * Submits the enrollment request and code through the view model's repository, then maps each
 * emitted Resource onto view-model state. Loading publishes a loading enrollmentMatchState. An
 * error, or a success whose response holds errors, goes to onEnrollmentMatched. A success with no
 * errors stores the response, marks the enrollment pending and clears the PIN error.
 */
package app.emailverification

import app.support.ErrorMessageTables
import com.galberio.mobile.android.signup.addaddress.data.model.CreateEnrollmentRequest
import com.galberio.mobile.android.util.Resource
import state.CreateEmailEnrollmentState

class EnrollmentSubmitter(
    private val viewModel: EmailVerificationViewModel,
    private val request: CreateEnrollmentRequest,
    private val enrollmentCode: String,
) {
    suspend operator fun invoke() = submit()

    suspend fun submit() {
        // collect suspends until the repository flow ends, so submit returns only after the last
        // emission is handled.
        viewModel.repository.createEnrollment(request, enrollmentCode).collect {
            when (it) {
                is Resource.Error -> {
                    viewModel.onEnrollmentMatched(it)
                }

                is Resource.Loading -> {
                    viewModel.enrollmentMatchState.value =
                        CreateEmailEnrollmentState(true)
                }

                is Resource.Success -> {
                    // A success with null data changes nothing.
                    it.data?.let { enrollmentMatchEntityResponse ->
                        if (enrollmentMatchEntityResponse.response.errors.isEmpty()) {
                            viewModel.enrollmentPending = true
                            viewModel.enrollmentMatchState.value = CreateEmailEnrollmentState(
                                enrollmentMatchResponse = it.data
                            )
                            viewModel.setPinError(false)
                        } else {
                            viewModel.enrollmentPending = false
                            // Only the first error code in the list is passed on.
                            val errorCode = ErrorMessageTables.getFirstErrorCode(
                                enrollmentMatchEntityResponse.response.errors
                            )
                            viewModel.onEnrollmentMatched(Resource.Error(errorCode = errorCode))

                            // Only this code also flags the PIN as wrong. Other codes leave the
                            // PIN error as it was.
                            if (errorCode == "20069") {
                                viewModel.setPinError(true)
                            }
                        }
                    }
                }
            }
        }
    }
}
