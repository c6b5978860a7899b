/*
 * Collects screen events for a form with three text fields and turns each one into focus or
 * keyboard work. Focus requests go to the triple's first, second and third requesters for the
 * business name, attention-to and reference number keys. The call suspends until the flow ends.
 */
package app.entryfield.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.support.FieldKey
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.Flow
public suspend fun ScreenEventCollectorLambda(
    events: Flow<ScreenEvent>,
    focusNode: FocusManager,
    focusHandlers: Triple<FocusRequester, FocusRequester, FocusRequester>,
    listener: SoftwareKeyboardController?
) {
    events.collect { event ->
        when (event) {
            ScreenEvent.Default -> {
                // Clears focus from whichever field holds it, without forcing it.
                focusNode.clearFocus(false)
            }

            is ScreenEvent.Reset -> {
                focusNode.moveFocus(FocusDirection.Next)
            }

            is ScreenEvent.TextFieldFocused -> {
                // Any key other than these three is ignored, so focus stays where it is.
                when (event.textFieldKey) {
                    FieldKey.FIELD_BUSINESS_NAME -> focusHandlers.first.requestFocus()
                    FieldKey.FIELD_ATTENTION_TO -> focusHandlers.second.requestFocus()
                    FieldKey.FIELD_YOUR_REFERENCE_NUMBER -> focusHandlers.third.requestFocus()
                    else -> Unit
                }
            }

            is ScreenEvent.VisibilityChanged -> {
                // When event.flag is true the soft keyboard is shown, and when it is false the
                // keyboard is hidden. With a null controller, neither happens.
                if (event.flag) {
                    listener?.show()
                } else {
                    listener?.hide()
                }
            }
        }
    }
}
