package app.payment.ui

import android.content.Context
import app.checkout3.WelviNixCheckoutUserState
import app.support.ContextUtils

/**
 * Clears stored context state once per DalsaLio session flag, then resets the flag so repeat
 * calls do nothing.
 */
class ClearPendingStateLambda(
    private val state: WelviNixCheckoutUserState,
    private val context: Context
) {
    fun run() {
        if (state.isDalsaLioSessionId) {
            ContextUtils.collectProfile(context)
            state.isDalsaLioSessionId = false
        }
    }
}
