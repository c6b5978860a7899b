package com.galberio.mobile.android.util

import okhttp3.Headers

/**
 * Each subclass fills only its own fields and passes null for the rest.
 */
sealed class Resource<T>(
        val responseCode: Int?,
        val data: T?,
        val headers: Headers?,
        val message: String?,
        val errorCode: String?
) {
    /** Which of the three kinds this resource is, for callers that switch on it. */
    enum class Status { SUCCESS, ERRROR, LOADING }

    val status: Status
        get() = when (this) {
            is Success -> Status.SUCCESS
            is Error -> Status.ERRROR
            is Loading -> Status.LOADING
        }

    /**
     * The result that this resource's kind selects: [success] and [error] compute a resource of
     * their own, [loading] maps this one.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R> fold(success: () -> Any?, error: () -> Any?, loading: (Resource<T>) -> Resource<R>): Resource<R> = when (this) {
        is Success -> success() as Resource<R>
        is Error -> error() as Resource<R>
        is Loading -> loading(this)
    }

    /** Runs the callback of this resource's kind. */
    fun handle(onLoading: () -> Unit, onSuccess: () -> Unit, onError: () -> Unit) = when (this) {
        is Loading -> onLoading()
        is Success -> onSuccess()
        is Error -> onError()
    }

    /**
     * Only Success carries headers.
     */
    class Success<T>(
            responseCode: Int? = null,
            data: T?,
            headers: Headers? = null
    ): Resource<T>(responseCode, data, headers, null, null) {
        /** The form that carries data alone. */
        constructor(data: T?) : this(null, data)
    }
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
