package util

import android.content.Context
import app.support.ErrorMessageTables

/** The text of a service error code, as ErrorMessageTables.getApiErrorMessage finds it. */
fun Context.getErrorLabel(errorCode: String?): String = ErrorMessageTables.getApiErrorMessage(this, errorCode)
