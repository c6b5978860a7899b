/*
 * Unregisters the pickup receiver when the Compose effect is disposed; the receiver must have been
 * registered with this context.
 */
package app.pickup3

import androidx.compose.runtime.DisposableEffectResult
import android.content.Context

class ReceiverUnregisterDisposable(
  private val context: Context,
  private val receiver: PickupCompleteReceiver
) : DisposableEffectResult {
  override fun dispose() {
    context.unregisterReceiver(receiver)
  }
}
