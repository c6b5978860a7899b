package app.synorio

import androidx.compose.ui.focus.FocusRequester as E_2
import androidx.compose.ui.focus.FocusManager as o_2
import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.CoroutineScope as I_2
import kotlinx.coroutines.flow.Flow as g_2
/**
 * Collects screen events until the calling coroutine is cancelled; collect suspends for as long as
 * the flow is active.
 */
class ScreenEventCollector(
    private val events: g_2<ScreenEvent>,
    private val focusManager: o_2,
    private val focusRequester: E_2,
    private val callbacks: K1_2?,
) {
    /**
     * A new emitter is built for each collection, reusing the focus objects passed in.
     */
    suspend operator fun invoke(scope: I_2) {
        this.events.collect(
            ScreenEventEmitter(
                this.focusManager,
                this.focusRequester,
                this.callbacks,
            ),
        )
    }
}
