/*
 * Implements EnrollmentSource by passing the request and token unchanged to the given SignupApi
 * and returning its flow.
 */
package app.enrollment3

import app.service.contract.SignupApi
import com.galberio.mobile.android.signup.addaddress.data.model.CompleteEnrollmentRequest

class EnrollmentDelegate(
    private val delegate: SignupApi
) : EnrollmentSource {
    override fun completeEnrollment(request: CompleteEnrollmentRequest, token: String) = delegate.completeEnrollment(request, token)
}
