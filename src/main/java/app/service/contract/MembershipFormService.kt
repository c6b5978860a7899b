/*
 * Session-store contract with three form submissions, each taking a different enrollment request
 * type and returning an untyped Flow.
 */
package app.service.contract

import app.enrollment.request.ReSendCodeRequest
import app.enrollment.request.PinVerificationRequest
import app.enrollment.request.ResendCodeEmailRequest
import kotlinx.coroutines.flow.Flow

interface MembershipFormService : UserSessionStore {
    fun submitContact(request: PinVerificationRequest): Flow<*>
    fun submitDetails(request: ReSendCodeRequest): Flow<*>
    fun submitPreferences(request: ResendCodeEmailRequest): Flow<*>
}
