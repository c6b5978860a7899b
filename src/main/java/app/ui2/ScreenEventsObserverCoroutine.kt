/*
 * Collects the screen event flow with a ScreenEventCollector, which clears focus or shows and
 * hides the keyboard for each event. run suspends for as long as the collection lasts.
 */
package app.ui2

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.Flow
class ScreenEventsObserverCoroutine(
    private val events: Flow<ScreenEvent>,
    private val focusManager: FocusManager,
    private val loadingListener: SoftwareKeyboardController?,
) {
    @Suppress("Unused")
    suspend fun run() {
        events.collect(ScreenEventCollector(focusManager, loadingListener))
    }
}
