package app.support

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Process-wide flags of the home screen's start-up handling: whether the session counts as a
 * signed-in one (a failed start-up makes it a guest one) and the legal agreement's message,
 * cleared when the agreement dialog shows.
 */
object AppGlobals {
    @JvmField var isLoggedInUser: Boolean = false

    val legalAgreementMessage: MutableState<String> = mutableStateOf("")
}
