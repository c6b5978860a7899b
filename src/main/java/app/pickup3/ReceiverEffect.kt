/*
 * When run as a disposable effect, registers a PickupCompleteReceiver bound to the given Boolean
 * state for the "REACT_NATIVE_DATA" action. It returns a ReceiverUnregisterDisposable that holds
 * the same context and receiver.
 */
package app.pickup3

import androidx.compose.runtime.MutableState
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import androidx.compose.runtime.DisposableEffectScope

class ReceiverEffect(
    private val state: MutableState<Boolean>,
    private val context: Context
) : (DisposableEffectScope) -> ReceiverUnregisterDisposable {

    override fun invoke(receiverEffectScope: DisposableEffectScope): ReceiverUnregisterDisposable {
        val receiver = PickupCompleteReceiver(state)
        val filter = IntentFilter("REACT_NATIVE_DATA")
        // From API 33 the receiver is marked not exported, so other apps cannot send it this
        // broadcast; older versions pass flag 0.
        if (Build.VERSION.SDK_INT >= 33) {// Android 13
            context.registerReceiver(
                receiver,
                filter,
                null,
                null,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(
                receiver,
                filter,
                null,
                null,
                0
            )
        }
        return ReceiverUnregisterDisposable(context,receiver)
    }
}
