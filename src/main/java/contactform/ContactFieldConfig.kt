package contactform

import androidx.compose.ui.focus.FocusRequester
import com.galberio.mobile.android.core.model.InputWrapper

/**
 * One contact field of a form: its text and error ([input]), the requester that focuses it, and
 * what it calls when the text changes, when the keyboard's action key is pressed and when the
 * field loses the focus it had.
 */
class ContactFieldConfig(
    val input: InputWrapper,
    val focusRequester: FocusRequester,
    val onValueChange: (String) -> Unit,
    val onImeAction: () -> Unit,
    val onFocusLost: () -> Unit,
)
