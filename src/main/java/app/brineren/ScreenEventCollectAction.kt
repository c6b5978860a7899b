package app.brineren

import androidx.compose.ui.focus.FocusRequester as E_2
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager as o_2
import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import app.support.FieldKey
import kotlinx.coroutines.flow.Flow as g_2
import kotlinx.coroutines.flow.FlowCollector as h_2
class ScreenEventCollectAction(
    private val state: g_2<ScreenEvent>,
    private val focusTargetNode: o_2,
    private val focusDirectionHandler: E_2,
    private val loadingListener: K1_2?
) {
    /**
     * Suspends for as long as the flow keeps emitting, so it must run in a coroutine scoped to
     * this screen.
     */
    suspend fun run() {
        state.collect(object : h_2<ScreenEvent> {
            override suspend fun emit(event: ScreenEvent) {
                when (event) {
                    is ScreenEvent.Reset ->
                        focusTargetNode.moveFocus(FocusDirection.Next)

                    is ScreenEvent.TextFieldFocused ->
                        when (event.textFieldKey) {
                            // Focus handling runs only for the other-delivery field. Focus on any
                            // other field is ignored.
                            FieldKey.OTHER_DELIVERY ->
                                focusDirectionHandler.requestFocus()
                            else -> {}
                        }

                    ScreenEvent.Default ->
                        focusTargetNode.clearFocus(false)

                    is ScreenEvent.VisibilityChanged -> {
                        // A true flag calls a() on the listener and a false flag calls b(). With
                        // no listener, both branches do nothing.
                        if (event.flag) {
                            loadingListener?.show()
                        } else {
                            loadingListener?.hide()
                        }
                    }
                }
            }
        })
    }
}
