/*
 * Implements PinVerifier by delegating straight to ReactivationService.submitMembershipNotice.
 */
package app.preferences

import app.service.contract.ReactivationService
import app.enrollment.request.ResendCodeEmailRequest
import com.galberio.mobile.android.preferences.entitypinverification.model.PinVerificationResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class PinVerifierImpl(
    private val repository: ReactivationService
) : PinVerifier {
    /**
     * This yields the same response type as EntityPinSubmitterImpl, but through a different
     * service method and request type.
     */
    override fun verifyPin(resendCodeEmailRequest: ResendCodeEmailRequest?): Flow<Resource<PinVerificationResponse>> =
        repository.submitMembershipNotice(resendCodeEmailRequest)
}
