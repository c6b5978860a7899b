/*
 * Implements EntityPinSubmitter by handing the request unchanged to
 * ReactivationService.submitMembershipForm.
 */
package app.preferences

import app.service.contract.ReactivationService
import app.enrollment.request.ReSendCodeRequest
import com.galberio.mobile.android.preferences.entitypinverification.model.PinVerificationResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class EntityPinSubmitterImpl(
    private val repository: ReactivationService
) : EntityPinSubmitter {

    /**
     * A null request is forwarded as well, and the result is exactly the flow the service returns.
     */
    override fun submitEntityPin(reSendCodeRequest: ReSendCodeRequest?): Flow<Resource<PinVerificationResponse>> =
        repository.submitMembershipForm(reSendCodeRequest)
}
