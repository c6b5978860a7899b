/*
 * Seeds the name and email fields in the view model, then hands every screen event from the flow
 * to a collector. That collector holds the focus manager, both focus requesters and the keyboard
 * controller.
 */
package app.sylerix

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import app.emailalerts.update.EmailAlertViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ScreenEventCollectionLambda(
    val viewModel: EmailAlertViewModel,
    val name: String,
    val email: String,
    val screenEvents: Flow<ScreenEvent>,
    val focusManager: FocusManager,
    val firstFocusRequester: FocusRequester,
    val secondFocusRequester: FocusRequester,
    val context: SoftwareKeyboardController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Pre-fill the name and email inputs
        viewModel.nameInput.value.value = name
        viewModel.emailInput.value.value = email
        // collect suspends for as long as the flow runs, so the pre-fill has to come before it or
        // it would not run in time.
        screenEvents.collect(
            collector = ScreenEventCollector<Any> (
                focusManager,
                firstFocusRequester,
                secondFocusRequester,
                context
            )
        )
    }
}
