package Hi

import androidx.compose.ui.focus.FocusRequester

/**
 * A job's completion handler that moves focus to [focusRequester] once the job ends, however it
 * ended (ScrollAfterDelayCoroutine). [kind] is the case number its caller passes (0).
 */
class FocusRequestAction(private val focusRequester: FocusRequester, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        focusRequester.requestFocus()
    }
}
