/*
 * Contract for the suspend call that cancels a claim by tracking number and wraps the outcome in a
 * Result.
 */
package app.claims.cancel

import com.galberio.mobile.android.claims.evtazo.model.EvtaZoRequest
import com.galberio.mobile.android.claims.evtazo.model.EvtaZoResponse

interface EvtaZoService {
    suspend fun evtaZo(trackingNumber: String, request: EvtaZoRequest): Result<EvtaZoResponse>
}
