/*
 * Passes the stored Context to the handler's callback each time it is invoked.
 */
package app.pickup3

import android.content.Context
import app.pickup3.model.ContextHandler

class ContextAction(
  private val action: ContextHandler,
  private val context: Context
) {
  suspend fun invoke() {
    action.callback.invoke(context)
  }
}
