/*
 * Callback whose tag chooses its role. Tag 0 forwards edited message text to the notification
 * state, and any other tag returns a ConsentDisposable for the consent observer.
 */
package app.shipping

import app.additionaloptions.ShippingNotificationState
import consent.ConsentDisposable
import consent.ConsentObserver
import androidx.compose.runtime.DisposableEffectScope
import text.trim

class TextLimitCallback(val sn: Any?, val tag: Int) : (Any?) -> Any? {
    override fun invoke(text: Any?): Any? {
        when (tag) {
            0 -> {
                val state = sn as ShippingNotificationState
                val currentText = text as String
                // Input longer than 150 characters is ignored.
                if (currentText.length <= 150) {
                    // The length check runs on the untrimmed text, so spaces count toward the
                    // limit.
                    val textLimit = currentText.trim().toString()
                    state.onMessageTextChange(textLimit)
                }
            }
            else -> {
                val state = sn as ConsentObserver
                val dispose = text as DisposableEffectScope
                return ConsentDisposable(state)
            }
        }
        // Tag 0 returns Unit, and only the other branch returns a disposable.
        return Unit
    }
}
