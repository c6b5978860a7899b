package state

import capture.CaptureState

/**
 * The agent's current capture state, read by the dispatcher for each event.
 */
class SessionState(@Volatile var state: CaptureState = CaptureState.Stopped)
