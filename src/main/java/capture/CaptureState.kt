package capture

/**
 * Whether the agent captures events: only a running, unpaused capture sends them.
 */
sealed class CaptureState {
    data class Running(val paused: Boolean) : CaptureState()

    object Stopped : CaptureState()
}
