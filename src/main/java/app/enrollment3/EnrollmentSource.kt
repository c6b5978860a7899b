/*
 * Contract for completing enrollment: it takes a request and a token and returns a flow of
 * Resource results.
 */
package app.enrollment3

import com.galberio.mobile.android.signup.addaddress.data.model.CompleteEnrollmentRequest
import kotlinx.coroutines.flow.Flow
import com.galberio.mobile.android.util.Resource
interface EnrollmentSource {
    fun completeEnrollment(request: CompleteEnrollmentRequest, token: String): Flow<Resource<*>>
}
