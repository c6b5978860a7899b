package lwn

import app.cancel.delivery.CancelDeliveryRepository
import cdw.CancelCdwUseCase

/** Cancels a leave-with-neighbour request. */
class LwnUseCase(repository: CancelDeliveryRepository) : CancelCdwUseCase(repository)
