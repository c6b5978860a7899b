package deliveryinstructions

/** Submits delivery instructions; the tracking details screen only holds it. */
class SubmitDeliveryUseCase
