/*
 * Coroutine exception handler that logs uncaught upload failures and ignores cancellation.
 */
package com.galberio.mobile.android.claims.createclaim.upload

import app.support.Logger2
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The element is stored in the context under the key passed in.
 */
class UploadExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is CancellationException) {
            return // normal cancellation — not a real error
        }
        // Errors that are not Exceptions are wrapped so the logger gets an Exception.
        val ex: Exception = exception as? Exception ?: Exception(exception)
        Logger2.error("ClaimsDocUpload", "upload.unhandled", ex)
    }
}
