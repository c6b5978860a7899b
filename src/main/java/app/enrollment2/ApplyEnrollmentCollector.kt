/*
 * Maps each Resource from the enrollment update flow to a fresh EnrollmentState in the owner's
 * statusState, which the screen reads; ApplyEnrollmentLambda collects the flow with it. Each write
 * replaces the whole state, so unset fields fall back to EnrollmentState defaults.
 */
package app.enrollment2

import app.support.ErrorMessageTables
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentResponse
import com.galberio.mobile.android.util.Resource
import enrollment2.EnrollmentState
import kotlinx.coroutines.flow.FlowCollector

class ApplyEnrollmentCollector(private val owner: LocationNicknameViewModel) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        val view = owner
        with(view) {
            when (value) {
                is Resource.Error -> {
                    statusState.value = EnrollmentState(error = true, loading = false, errorCode = value.errorCode)
                }
                is Resource.Loading -> {
                    statusState.value = EnrollmentState(loading = true)
                }
                is Resource.Success -> {
                    // A null payload writes nothing, so statusState keeps its last value, such as
                    // loading after a Loading emission.
                    val data = value.data as EnrollmentResponse?
                    if (data != null) {
                        val code = data.response?.code
                        // A null response gives a null code, which is not 0, so that case takes
                        // the error branch.
                        if (code == 0) {
                            statusState.value = EnrollmentState(error = false, loading = false, enrollmentResponse = data)
                        } else {
                            val errors = data.response?.errors
                            // A nonzero code with no listed errors leaves statusState unchanged.
                            if (!errors.isNullOrEmpty()) {
                                val code2 = ErrorMessageTables.getFirstErrorCode(errors)
                                statusState.value = EnrollmentState(error = true, loading = false, errorCode = code2)
                            }
                        }
                    }
                }
            }
        }
    }
}
