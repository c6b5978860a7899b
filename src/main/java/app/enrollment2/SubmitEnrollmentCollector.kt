/*
 * Turns each Resource from the enrollment update flow into a new EnrollmentState stored in the
 * owner's inputStatus; SubmitEnrollmentLambda collects the flow with it. Each write replaces the
 * whole state, so fields left unset take EnrollmentState defaults.
 */
package app.enrollment2

import app.support.ErrorMessageTables
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentResponse
import com.galberio.mobile.android.util.Resource
import enrollment2.EnrollmentState
import kotlinx.coroutines.flow.FlowCollector

class SubmitEnrollmentCollector(private val owner: NameEditViewModel) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        val view = owner
        with(view) {
            when (value) {
                is Resource.Error -> {
                    inputStatus.value = EnrollmentState(error = true, loading = false, errorCode = value.errorCode)
                }
                is Resource.Loading -> {
                    inputStatus.value = EnrollmentState(loading = true)
                }
                is Resource.Success -> {
                    // With a null payload nothing is written, so inputStatus stays as it was, for
                    // example still loading.
                    val data = value.data as EnrollmentResponse?
                    if (data != null) {
                        val code = data.response?.code
                        // A missing response makes code null rather than 0, so it falls to the
                        // error branch.
                        if (code == 0) {
                            inputStatus.value = EnrollmentState(error = false, loading = false, enrollmentResponse = data)
                        } else {
                            val errors = data.response?.errors
                            // A nonzero code whose error list is null or empty leaves inputStatus
                            // unchanged.
                            if (!errors.isNullOrEmpty()) {
                                val code2 = ErrorMessageTables.getFirstErrorCode(errors)
                                inputStatus.value = EnrollmentState(error = true, loading = false, errorCode = code2)
                            }
                        }
                    }
                }
            }
        }
    }
}
