package app.service.contract

import app.enrollment.request.ReSendCodeRequest
import app.enrollment.request.PinVerificationRequest
import app.enrollment.request.ResendCodeEmailRequest
import kotlinx.coroutines.flow.Flow as s_2

/**
 * The method names do not match their request types: contact takes the pin request, details the
 * resend request, and preferences the email request.
 */
interface MembershipFormService : UserSessionStore {
    fun submitContact(request: PinVerificationRequest): s_2<*>
    fun submitDetails(request: ReSendCodeRequest): s_2<*>
    fun submitPreferences(request: ResendCodeEmailRequest): s_2<*>
}
