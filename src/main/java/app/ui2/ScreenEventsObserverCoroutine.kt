package app.ui2

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.Flow as g_2
/**
 * Collects screen events for as long as the coroutine runs. Each event is handed to a
 * ScreenEventCollector.
 */
class ScreenEventsObserverCoroutine(
    private val events: g_2<ScreenEvent>,
    private val focusManager: FocusManager,
    private val loadingListener: K1_2?,
) {
    @Suppress("Unused")
    suspend fun run() {
        // Suspends until the events flow completes or the coroutine is cancelled.
        events.collect(ScreenEventCollector(focusManager, loadingListener))
    }
}
