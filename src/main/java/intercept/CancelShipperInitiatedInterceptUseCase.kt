package intercept

import app.cancel.delivery.CancelDeliveryRepository
import cdw.CancelCdwUseCase

/** Cancels an intercept (redirect, hold, return) placed on a shipment. */
class CancelShipperInitiatedInterceptUseCase(repository: CancelDeliveryRepository) : CancelCdwUseCase(repository)
