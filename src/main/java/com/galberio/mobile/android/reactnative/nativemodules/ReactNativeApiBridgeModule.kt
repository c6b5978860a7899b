/*
 * Lets React Native JavaScript run HTTP requests (JSON get, post, put, and a text fetch) on a
 * background coroutine and get the answer through a success or an error callback. Each bridge
 * method turns the optional header map into strings and launches on the shared IO scope. It then
 * calls a repository on an API object resolved lazily through a Hilt entry point. It switches to
 * the main thread either to pass the result on or to send the exception through handleError, which
 * reports it and builds the error map. invalidate cancels the shared scope when the module is torn
 * down.
 */
package com.galberio.mobile.android.reactnative.nativemodules

import app.api.AccountApi
import app.api.ApiError
import app.api.ApiServiceFactory
import app.api.PaymentApi
import app.api.ShipmentApi
import app.api.TrackingApi
import bridge.ErrorMapBuilder
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import dagger.hilt.android.EntryPointAccessors
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import reporting.ErrorReporter
import app.support.Logger2

class ReactNativeApiBridgeModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    private val moduleName = "ReactNativeApiBridgeModule"
    /**
     * The SupervisorJob keeps one failed request from cancelling other requests running in the
     * same scope, and IO suits network calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Resolved from the application context on first use, so building the module does not touch
     * the dependency graph.
     */
    private val entryPoint by lazy {
        EntryPointAccessors.fromApplication(
            reactContext.applicationContext,
            ApiServiceFactory::class.java
        )
    }

    /**
     * If the entry point throws, the failure is logged and rethrown as IllegalStateException.
     * Kotlin's lazy does not cache a failed initializer, so the next call retries. Inside a bridge
     * method this is caught like any request error and reaches handleError's else branch, so
     * JavaScript gets code "-1".
     */
    private val fetchDataUseCase: TrackingApi by lazy {
        try {
            entryPoint.trackingApi()
        } catch (e: Exception) {
            Logger2.error(moduleName, "Failed to initialize fetchDataUseCase: ${e.message}", e)
            throw IllegalStateException("fetchDataUseCase unavailable", e)
        }
    }

    private val postDataUseCase: AccountApi by lazy {
        try {
            entryPoint.accountApi()
        } catch (e: Exception) {
            Logger2.error(moduleName, "Failed to initialize postDataUseCase: ${e.message}", e)
            throw IllegalStateException("postDataUseCase unavailable", e)
        }
    }

    private val putDataUseCase: PaymentApi by lazy {
        try {
            entryPoint.paymentApi()
        } catch (e: Exception) {
            Logger2.error(moduleName, "Failed to initialize putDataUseCase: ${e.message}", e)
            throw IllegalStateException("putDataUseCase unavailable", e)
        }
    }

    private val deleteDataUseCase: ShipmentApi by lazy {
        try {
            entryPoint.shipmentApi()
        } catch (e: Exception) {
            Logger2.error(moduleName, "Failed to initialize deleteDataUseCase: ${e.message}", e)
            throw IllegalStateException("deleteDataUseCase unavailable", e)
        }
    }

    override fun getName(): String = moduleName

    /**
     * Cancelling here stops pending requests, so their callbacks are not invoked after the module
     * is torn down.
     */
    override fun invalidate() {
        scope.cancel()
        super.invalidate()
    }

    /**
     * Builds the error map sent to JavaScript. The reporter gets an integer code, while the map
     * keeps the string code and both messages.
     */
    private fun handleError(e: Exception, errorCallback: Callback, url: String) {
        val res = Arguments.createMap()
        when (e) {
            is SocketTimeoutException -> {
                // Non-numeric error codes are reported as -1
                ErrorReporter.logApiError("SOCKET_TIMEOUT".toIntOrNull() ?: -1, "Error API to $url SOCKET_TIMEOUT")
                ErrorMapBuilder.populate(res, "SocketTimeoutException", "SOCKET_TIMEOUT", e.message, e.message)
            }
            is UnknownHostException -> {
                ErrorReporter.logApiError("UNKNOWN_HOST".toIntOrNull() ?: -1, "Error API to $url UNKNOWN_HOST")
                ErrorMapBuilder.populate(res, "UnknownHostException", "UNKNOWN_HOST", e.message, e.message)
            }
            is ApiError -> {
                // A null errorCode becomes "" and then -1 for the reporter. A code of "404" is
                // logged as 404, and the map keeps the original, possibly null, errorCode.
                val errorCode = e.errorCode ?: ""
                ErrorReporter.logApiError(errorCode.toIntOrNull() ?: -1, "Error API to $url $errorCode")
                ErrorMapBuilder.populate(res, e.javaClass.simpleName, e.errorCode, e.errorMessage, e.message)
            }
            else -> {
                // Non-network, non-API failures go to the generic error log with the throwable.
                // The map gets code "-1" and the exception's toString as detail.
                ErrorReporter.logError(e.message ?: e.toString(), e)
                ErrorMapBuilder.populate(res, e.javaClass.simpleName, "-1", e.message, e.toString())
            }
        }
        Logger2.error(moduleName, "API Call Failed $url", e)
        errorCallback.invoke(res)
    }

    @ReactMethod
    fun fetchData(
        url: String,
        headers: ReadableMap?,
        successCallback: Callback,
        errorCallback: Callback
    ) {
        // Converts every header value with toString. A number arriving from JavaScript as 5.0
        // becomes "5.0", and a null value becomes "null". An absent map sends no headers.
        val headerMap = headers?.toHashMap()?.mapValues { it.value.toString() } ?: emptyMap()
        Logger2.debug(moduleName, "fetchData() - URL: $url")
        scope.launch {
            try {
                val result = fetchDataUseCase.repository.getJson(url, headerMap)
                // Callbacks are invoked on the main thread, never from the IO worker.
                withContext(Dispatchers.Main) {
                    successCallback.invoke(result)
                }
            } catch (e: Exception) {
                Logger2.error(moduleName, "fetchData() - Error: ${e.localizedMessage}", e)
                withContext(Dispatchers.Main) {
                    handleError(e, errorCallback, url)
                }
            }
        }
    }

    @ReactMethod
    fun postData(
        url: String,
        request: String,
        headers: ReadableMap?,
        successCallback: Callback,
        errorCallback: Callback
    ) {
        val headerMap = headers?.toHashMap()?.mapValues { it.value.toString() } ?: emptyMap()
        Logger2.debug(moduleName, "postData-$url, request-$request")
        scope.launch {
            try {
                // The request body is passed as the raw string received from JavaScript, and it
                // also appears in the debug log.
                val result = postDataUseCase.repository.postJson(url, request, headerMap)
                withContext(Dispatchers.Main) {
                    successCallback.invoke(result)
                }
            } catch (e: Exception) {
                Logger2.error(moduleName, "postData() - Error: ${e.localizedMessage}", e)
                withContext(Dispatchers.Main) {
                    handleError(e, errorCallback, url)
                }
            }
        }
    }

    @ReactMethod
    fun putData(
        url: String,
        request: String,
        headers: ReadableMap?,
        successCallback: Callback,
        errorCallback: Callback
    ) {
        val headerMap = headers?.toHashMap()?.mapValues { it.value.toString() } ?: emptyMap()
        Logger2.debug(moduleName, "putData-$url, request-$request")
        scope.launch {
            try {
                // Follows the same steps as postData, but through the payment API's putJson.
                val result = putDataUseCase.repository.putJson(url, request, headerMap)
                withContext(Dispatchers.Main) {
                    successCallback.invoke(result)
                }
            } catch (e: Exception) {
                Logger2.error(moduleName, "putData() - Error: ${e.localizedMessage}", e)
                withContext(Dispatchers.Main) {
                    handleError(e, errorCallback, url)
                }
            }
        }
    }

    @ReactMethod
    fun deleteData(
        url: String,
        headers: ReadableMap?,
        successCallback: Callback,
        errorCallback: Callback
    ) {
        val headerMap = headers?.toHashMap()?.mapValues { it.value.toString() } ?: emptyMap()
        Logger2.debug(moduleName, "deleteData() - URL: $url")
        scope.launch {
            try {
                // Calls getText on the shipment API's repository and passes the result to
                // JavaScript as returned.
                val result = deleteDataUseCase.repository.getText(url, headerMap)
                withContext(Dispatchers.Main) {
                    successCallback.invoke(result)
                }
            } catch (e: Exception) {
                Logger2.error(moduleName, "deleteData() - Error: ${e.localizedMessage}", e)
                withContext(Dispatchers.Main) {
                    handleError(e, errorCallback, url)
                }
            }
        }
    }
}
