/*
 * Submits an upgrade service request with a session string and returns an untyped Flow.
 */
package app.service.contract

import com.galberio.mobile.android.tracking.upgradetoupsground.data.model.SubmitUpgradeServiceRequest
import kotlinx.coroutines.flow.Flow

interface UpgradeServiceApi {
    fun submitUpgradeService(request: SubmitUpgradeServiceRequest, userSession: String): Flow<*>
}
