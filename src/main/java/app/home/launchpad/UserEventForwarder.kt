/*
 * Adapts FmdViewModel to a plain event callback by passing each ToMeFMDUserEvent to handleEvent.
 */
package app.home.launchpad

import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserEvent

import app.account3.FmdViewModel

internal class UserEventForwarder(
  val eventHandler: FmdViewModel,
) : (ToMeFMDUserEvent) -> Unit {

  override fun invoke(event: ToMeFMDUserEvent) {
    eventHandler.handleEvent(event)
  }
}
