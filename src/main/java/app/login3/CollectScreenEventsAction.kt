package app.login3

import androidx.compose.ui.focus.FocusRequester as E_2
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager as o_2
import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.Flow as g_2
import kotlinx.coroutines.flow.FlowCollector as h_2
/**
 * Collects screen events for as long as the calling coroutine runs, routing focus, reset and
 * loading changes.
 */
class CollectScreenEventsAction(
    private val events: g_2<ScreenEvent>,
    private val focusTarget: o_2,
    private val firstFocus: E_2,
    private val secondFocus: E_2,
    private val thirdFocus: E_2,
    private val fourthFocus: E_2,
    private val loadingListener: K1_2?
) {
    suspend operator fun invoke() {
        events.collect(ScreenEventCollector(
            focusTarget, firstFocus, secondFocus, thirdFocus, fourthFocus, loadingListener
        ))
    }

    class ScreenEventCollector(
        private val focusTarget: o_2,
        private val firstFocus: E_2,
        private val secondFocus: E_2,
        private val thirdFocus: E_2,
        private val fourthFocus: E_2,
        private val loadingListener: K1_2?
    ) : h_2<ScreenEvent> {
        override suspend fun emit(value: ScreenEvent) {
            when (value) {
                // The default event calls clearFocus with false on the focus target.
                ScreenEvent.Default -> focusTarget.clearFocus(false)
                is ScreenEvent.Reset -> {
                    // Reset passes the event's count through to the focus target.
                    focusTarget.moveFocus(FocusDirection.Next)
                }
                is ScreenEvent.TextFieldFocused -> {
                    // Focus the field that belongs to the key's ordinal
                    when (value.textFieldKey.ordinal) {
                        36 -> firstFocus.requestFocus()
                        37 -> secondFocus.requestFocus()
                        38 -> thirdFocus.requestFocus()
                        41 -> fourthFocus.requestFocus()
                        else -> {}
                    }
                }
                is ScreenEvent.VisibilityChanged -> {
                    // A true flag calls show on the loading listener and false calls hide; with no
                    // listener both do nothing.
                    if (value.flag) {
                        loadingListener?.show()
                    } else {
                        loadingListener?.hide()
                    }
                }
            }
        }
    }
}
