package com.galberio.mobile.android.reactnative.nativemodules

import com.facebook.react.bridge.Callback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.support.Logger2 as Logger

/**
 * Coroutine to perform post data operation from API
 *
 * @param endPoint link
 * @param body request body for POST
 * @param headers headers for the request
 * @param callback for success
 * @param error for failure
 */
internal suspend fun ReactNativeApiBridgeModule.postDataCoroutine(endPoint: String, body: String,
                                                                    headers: Map<String, String>,
                                                                    callback: Callback, error: Callback) {
    // Any Exception thrown by the post is caught here, so JavaScript gets exactly one callback,
    // success or error, from each call.
    try {
        val responseString = postDataUseCase.repository.post(endPoint, body, headers)
        // The success callback runs on the main thread only after the repository returns a
        // response string.
        withContext(Dispatchers.Main) {
            callback(responseString)
        }
    } catch (e: Exception) {
        // The log is written before switching to the main thread, so it is recorded even if
        // handleError throws.
        Logger.error(moduleName, "postData() - Error: ${e.localizedMessage}", e)
        withContext(Dispatchers.Main) {
            handleError(e, error, endPoint)
        }
    }
}
