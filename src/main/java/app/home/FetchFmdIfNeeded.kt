package app.home

/**
 * Sends at most one fetch event per call, keyed by fmdKey; it never sets the flag itself.
 */
class FetchFmdIfNeeded(
    private val fetchedFlags: HashMap<String, Boolean>,
    private val fmdKey: String,
    private val userState: com.galberio.mobile.android.tracking.home.model.ToMeFMDUserState,
    private val eventSink: (com.galberio.mobile.android.tracking.home.model.ToMeFMDUserEvent) -> Unit
) {
    suspend operator fun invoke() {
        // Trigger a fetch unless we've already loaded FMD for this key or currently have valid data
        if (fetchedFlags[fmdKey] != true && !userState.hasValidFmdData) {
            eventSink(com.galberio.mobile.android.tracking.home.model.ToMeFMDUserEvent.FetchFmd(fmdKey))
        }
    }
}
