package app.ui.text

import android.content.Context
import app.screen.compose.DataStateHolder
import app.support.ErrorMessageTables

/** Wraps a request's state so that each update publishes a new value; the screen reads its status and error text. */
data class ApiStateHolder<T : DataStateHolder>(val apiState: T) {
    fun getErrorMessage(context: Context): String = ErrorMessageTables.getApiErrorMessage(context, apiState.errorCode ?: "-1")
}
