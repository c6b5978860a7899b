package app.entryfield.ui

import androidx.compose.ui.focus.E_2
import androidx.compose.ui.focus.o_2
import androidx.compose.ui.platform.K1_2
import app.support.FieldKey
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import flow.Flow

/**
 * Suspends while collecting and handles events one at a time, in order, until the flow ends or the
 * calling coroutine is cancelled.
 */
public suspend fun ScreenEventCollectorLambda(
    events: Flow<ScreenEvent>,
    focusNode: o_2,
    focusHandlers: Triple<E_2, E_2, E_2>,
    listener: K1_2?
) {
    events.collect { event ->
        when (event) {
            ScreenEvent.Default -> {
                focusNode.u(false)
            }

            is ScreenEvent.Reset -> {
                focusNode.c(event.count)
            }

            is ScreenEvent.TextFieldFocused -> {
                // Only these three field keys move focus, each to its own handler in the triple;
                // any other key is ignored, so a new field needs its own branch.
                when (event.textFieldKey) {
                    FieldKey.FIELD_BUSINESS_NAME -> E_2.b(focusHandlers.first)
                    FieldKey.FIELD_ATTENTION_TO -> E_2.b(focusHandlers.second)
                    FieldKey.FIELD_YOUR_REFERENCE_NUMBER -> E_2.b(focusHandlers.third)
                    else -> Unit
                }
            }

            is ScreenEvent.VisibilityChanged -> {
                // With a null listener, visibility changes have no effect.
                if (event.flag) {
                    listener?.a()
                } else {
                    listener?.b()
                }
            }
        }
    }
}
