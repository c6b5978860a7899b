/*
 * Turns each collected screen event into a focus or keyboard action. Default clears focus and
 * Reset moves focus forward. TextFieldFocused picks one of six requesters from the text field key,
 * and VisibilityChanged shows or hides the software keyboard.
 */
package Hi

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.FlowCollector

class ScreenEventHandler(
    val focusManager: FocusManager,
    val keyRequester: FocusRequester,
    val pinRequester: FocusRequester,
    val alternateKeyRequester: FocusRequester,
    val phoneRequester: FocusRequester,
    val enrollmentRequester: FocusRequester,
    val zipRequester: FocusRequester,
    val loadingListener: SoftwareKeyboardController?
) : FlowCollector<ScreenEvent> {

    override suspend fun emit(event: ScreenEvent) {
        // The when is a statement with no else branch, so an event that matches none of these
        // types is ignored.
        when (event) {
            is ScreenEvent.Default -> {
                // Passing false asks for focus to be cleared without forcing it.
                this.focusManager.clearFocus(false);
            }
            is ScreenEvent.Reset -> {
                // Moves focus to the next focusable element in traversal order.
                this.focusManager.moveFocus(FocusDirection.Next);
            }
            is ScreenEvent.TextFieldFocused -> {
                // Picks the requester bound to the focused text field
                val requester =
                        when (event.textFieldKey.ordinal) {
                            // The mapping rests on the declaration order of the key enum: 12 is
                            // key, 13 pin, 14 alternate key, 15 phone, 16 enrollment and 17 zip.
                            // For example, a key whose ordinal is 15 asks phoneRequester for
                            // focus. Reordering or inserting enum entries silently changes this
                            // routing, and any other ordinal gives null.
                            14 -> {
                                this.alternateKeyRequester;
                            }
                            17 -> {
                                this.zipRequester;
                            }
                            15 -> {
                                this.phoneRequester;
                            }
                            12 -> {
                                this.keyRequester;
                            }
                            16 -> {
                                this.enrollmentRequester;
                            }
                            13 -> {
                                this.pinRequester;
                            }
                            else -> null;
                        };

                // A null requester means the key has no field here, so focus is left unchanged.
                if (requester !== null) {
                    requester.requestFocus();
                }

            }
            is ScreenEvent.VisibilityChanged -> {
                // A true flag shows the keyboard and false hides it. If the controller is null,
                // nothing happens in either case.
                if (event.flag) {
                    this.loadingListener?.show();
                } else {
                    this.loadingListener?.hide();
                }
                return;
            }
        }
    }
}
