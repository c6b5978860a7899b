/*
 * Bundles one Compose input's state and FocusRequester with its value-entered, IME-action and
 * focus-change callbacks.
 */
package app.address.model2

import androidx.compose.ui.focus.FocusRequester
import com.galberio.mobile.android.core.model.InputWrapper

data class RequesterInfoField(
    val inputWrapper: InputWrapper,
    val focusRequester: FocusRequester,
    val onValueEntered: (String) -> Unit,
    val onImeAction: () -> Unit,
    val onFocusChanged: (Boolean) -> Unit
)
