package app.home

import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserEvent

/**
 * Switches the ToMe map's dark mode.
 */
class ToggleMapDarkModeAction(private val eventSink: (ToMeFMDUserEvent) -> Unit, private val darkModeEnabled: Boolean) {
    /**
     * Each call sends one event carrying the flag given at construction, so it sets a fixed value
     * rather than flipping the current one.
     */
    suspend fun run() {
        // Forward the dark mode flag as a ToMe event.
        eventSink(
            ToMeFMDUserEvent.ToggleMapDarkMode(
                darkModeEnabled
            )
        )
    }
}
