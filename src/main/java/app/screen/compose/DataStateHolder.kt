package app.screen.compose

import android.content.Context
import app.support.ErrorMessageTables

/**
 * Base of the screen states that carry the [DataState] of the request that filled them, with the
 * message and error code that a failed request returned.
 */
open class DataStateHolder @JvmOverloads constructor(dataState: DataState? = null) {
    @set:JvmName("assignDataState")
    var dataState: DataState? = dataState

    @JvmField
    var message: String? = null

    @JvmField
    var errorCode: String? = null

    fun setDataState(dataState: DataState?) {
        this.dataState = dataState
    }

    fun applyDataState(dataState: DataState?) = setDataState(dataState)

    fun updateDataState(dataState: DataState?) = setDataState(dataState)

    fun getMessage(): String? = message

    fun setMessage(message: String?) {
        this.message = message
    }

    fun getErrorCode(): String? = errorCode

    fun setErrorCode(errorCode: String?) {
        this.errorCode = errorCode
    }

    /** The failed request's message, else the app's text for its error code. */
    fun errorMessage(context: Context): String =
        message?.takeIf { it.isNotBlank() } ?: ErrorMessageTables.getLocalizedErrorMessage(context, errorCode)
}
