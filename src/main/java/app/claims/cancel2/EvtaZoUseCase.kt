package app.claims.cancel2

import app.claims.cancel.EvtaZoService
import com.galberio.mobile.android.claims.evtazo.model.EvtaZoRequest

/**
 * Wraps the cancel call so callers pass flat strings instead of building a EvtaZoRequest; the
 * claim number travels separately from the request body.
 */
class EvtaZoUseCase(private val repository: EvtaZoService) {

    /**
     * Each argument is copied unchanged into the request field of the same name, so nothing here
     * checks or converts the indicator values.
     */
    suspend fun evtaZo(
        claimNumber: String,
        cancelReason: String,
        accessoryActiveIndicator: String,
        activeExpensesIndicator: String,
        audioVideoActiveIndicator: String,
        audioVideoElectronicsIndicator: String,
        counterfeiterIndicator: String,
        electronicsDescription: String,
        willingToPayForClaimIndicator: String,
        willingToUseProfitCenterIndicator: String
    ) = repository.evtaZo(
        claimNumber = claimNumber,
        evtaZoRequest = EvtaZoRequest(
            cancelReason = cancelReason,
            accessoryActiveIndicator = accessoryActiveIndicator,
            activeExpensesIndicator = activeExpensesIndicator,
            audioVideoActiveIndicator = audioVideoActiveIndicator,
            audioVideoElectronicsIndicator = audioVideoElectronicsIndicator,
            counterfeiterIndicator = counterfeiterIndicator,
            electronicsDescription = electronicsDescription,
            willingToPayForClaimIndicator = willingToPayForClaimIndicator,
            willingToUseProfitCenterIndicator = willingToUseProfitCenterIndicator
        )
    )
}
