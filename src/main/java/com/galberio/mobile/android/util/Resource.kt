package com.galberio.mobile.android.util

import network.HeaderMap

/**
 * Each subclass fills only its own fields and passes null for the rest.
 */
sealed class Resource<T>(
        val responseCode: Int?,
        val data: T?,
        val headers: HeaderMap?,
        val message: String?,
        val errorCode: String?
) {
    /**
     * Only Success carries headers.
     */
    class Success<T>(
            responseCode: Int? = null,
            data: T?,
            headers: HeaderMap? = null
    ): Resource<T>(responseCode, data, headers, null, null)
    /**
     * Loading may carry earlier data so it can stay visible while a request runs.
     */
    class Loading<T>(data: T? = null): Resource<T>(null, data, null, null, null)
    /**
     * Error may carry data, but never headers.
     */
    class Error<T>(
            responseCode: Int? = null,
            data: T? = null,
            message: String? = null,
            errorCode: String? = null
    ): Resource<T>(responseCode, data, null, message, errorCode)
}
