package Hi

import androidx.compose.ui.focus.FocusRequester as E_2
import androidx.compose.ui.focus.FocusManager as o_2
import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects screen events for as long as the launching scope lives, passing the six focus
 * requesters to a handler that moves focus.
 */
class ScreenEventCollector(
    val events: Flow<ScreenEvent>,
    val focusManager: o_2,
    val firstFocusRequester: E_2,
    val secondFocusRequester: E_2,
    val thirdFocusRequester: E_2,
    val fourthFocusRequester: E_2,
    val fifthFocusRequester: E_2,
    val sixthFocusRequester: E_2,
    val loadingListener: K1_2?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the scope is cancelled.
        events.collect(
            ScreenEventHandler(
                focusManager = focusManager,
                keyRequester = firstFocusRequester,
                pinRequester = secondFocusRequester,
                alternateKeyRequester = thirdFocusRequester,
                phoneRequester = fourthFocusRequester,
                enrollmentRequester = fifthFocusRequester,
                zipRequester = sixthFocusRequester,
                loadingListener = loadingListener
            )
        )
    }
}
