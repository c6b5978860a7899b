package fraud

import devicedata.DeviceDataCollector

/**
 * Ends a collection: records its status in FraudConfig and calls the success or the failure
 * callback.
 */
class CollectionCompletion(
    val collector: DeviceDataCollector,
    val request: CollectionRequest,
    private val onSuccess: (String?) -> Unit,
    private val onFailure: (String?, DeviceDataCollector.ErrorCode?) -> Unit
) {
    fun complete(sessionId: String?, success: Boolean, errorCode: DeviceDataCollector.ErrorCode?) {
        FraudConfig.status = if (success) CollectionRequest.Status.COMPLETED else CollectionRequest.Status.FAILED
        if (success) onSuccess(sessionId) else onFailure(sessionId, errorCode)
    }
}
