/*
 * Copies the pickupCompleteFlag extra of REACT_NATIVE_DATA broadcasts into a Compose state. Null
 * intents and other actions are ignored, and a matching intent without the extra sets the state to
 * false.
 */
package app.pickup3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState

class PickupCompleteReceiver(
  private val pickupComplete: MutableState<Boolean>
) : BroadcastReceiver() {
  override fun onReceive(
    context: Context?,
    intent: Intent?
  ) {
    if (
      intent != null && intent.action == "REACT_NATIVE_DATA"
    ) {
      val pickupCompleteFlag: Boolean = intent.getBooleanExtra(
        "pickupCompleteFlag",
        false
      )
      pickupComplete.value = pickupCompleteFlag
    }
  }
}
