package uiutil

import android.content.Context
import com.galberio.mobile.android.R

/** The message a failed call brought, or the general one when it brought none. */
fun errorMessage(context: Context, message: String): String =
    message.ifBlank { context.getString(R.string.unable_handle) }
