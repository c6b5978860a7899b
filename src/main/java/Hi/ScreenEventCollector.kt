/*
 * Collects a flow of screen events and applies each to focus and keyboard state. Invoking it
 * suspends in collect until the flow completes or the launching coroutine is cancelled, so it is
 * meant to be launched as a coroutine body.
 */
package Hi

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ScreenEventCollector(
    val events: Flow<ScreenEvent>,
    val focusManager: FocusManager,
    val firstFocusRequester: FocusRequester,
    val secondFocusRequester: FocusRequester,
    val thirdFocusRequester: FocusRequester,
    val fourthFocusRequester: FocusRequester,
    val fifthFocusRequester: FocusRequester,
    val sixthFocusRequester: FocusRequester,
    val loadingListener: SoftwareKeyboardController?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Every event goes through one ScreenEventHandler. The numbered requesters are passed by
        // name, first through sixth, as key, pin, alternate key, phone, enrollment and zip, so the
        // order of the constructor arguments decides which requester each text field gets.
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
