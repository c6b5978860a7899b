package com.galberio.mobile.android.reactnative.nativemodules

import com.facebook.react.bridge.Callback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.support.Logger2 as Logger

/**
 * Coroutine to perform fetch data operation from API
 *
 * @param endPoint link
 * @param headers headers for the request
 * @param callback for success
 * @param error for failure
 */
internal suspend fun ReactNativeApiBridgeModule.fetchDataCoroutine(endPoint: String, headers: Map<String, String>,
                                                                     callback: Callback, error: Callback) {
    // The whole request runs inside this try, so any Exception from the repository reaches the
    // error callback instead of escaping the coroutine.
    try {
        val responseString = fetchDataUseCase.repository.fetch(endPoint, headers)
        // The response is delivered on the main thread, and only after the fetch has returned.
        withContext(Dispatchers.Main) {
            callback(responseString)
        }
    } catch (e: Exception) {
        Logger.error(moduleName, "fetchData() - Error: ${e.localizedMessage}", e)
        withContext(Dispatchers.Main) {
            handleError(e, error, endPoint)
        }
    }
}
