package fraud

import devicedata.DeviceDataCollector

/**
 * Hands a failed collection's session id and error code to the caller's callback.
 */
class FailureCallbackAdapter(
    private val callback: (String?, DeviceDataCollector.ErrorCode?) -> Unit
) : (String?, DeviceDataCollector.ErrorCode?) -> Unit {
    override fun invoke(sessionId: String?, errorCode: DeviceDataCollector.ErrorCode?) = callback(sessionId, errorCode)
}
