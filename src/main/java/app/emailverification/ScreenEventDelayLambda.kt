package app.emailverification

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

/**
 * Coroutine body that reports the focused text field, waits briefly, then reports the visibility change.
 */
class ScreenEventDelayLambda(
    private val viewModel: SignUpViewModel
) {
    /**
     * The focus event is sent before the delay so the screen gets it before the visibility change.
     */
    suspend operator fun invoke() {
        viewModel._screenEvent.send(
            ScreenEvent.TextFieldFocused(viewModel.focusedTextField)
        )

        // Visibility is reported 250 ms after the focus event.
        delay(250.milliseconds)

        viewModel._screenEvent.send(ScreenEvent.VisibilityChanged(true))
    }
}
