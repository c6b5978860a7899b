package app.claims.cancel2

import app.claims.cancel.EvtaZoService
import com.galberio.mobile.android.claims.evtazo.model.EvtaZoRequest

/**
 * Wraps the cancel call so callers pass flat strings instead of building a EvtaZoRequest; the
 * tracking number travels separately from the request body.
 */
class EvtaZoUseCase(private val repository: EvtaZoService) {

    /**
     * Each argument is copied unchanged into the request field it names, so nothing here checks or
     * converts the values.
     */
    suspend fun evtaZo(
        trackingNumber: String,
        claimType: String,
        claimNumber: String,
        claimId: String,
        cancelReason: String,
        cancelComments: String,
        contactName: String,
        contactPhone: String,
        contactCountry: String,
        contactEmail: String
    ) = repository.evtaZo(
        trackingNumber = trackingNumber,
        request = EvtaZoRequest(
            claimType = claimType,
            claimNumber = claimNumber,
            claimId = claimId,
            cancellationReason = cancelReason,
            cancellationComments = cancelComments,
            contactName = contactName,
            contactTelephone = contactPhone,
            contactCountry = contactCountry,
            contactEmail = contactEmail
        )
    )
}
