package contact

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.galberio.mobile.android.R
import contactform.ContactFieldConfig

/**
 * The requester's contact fields, one under the other: name, phone, its extension and e-mail,
 * each showing its error under it once it has one. With [readOnly] none can be changed.
 */
@Composable
fun ContactInfoFields(
    name: ContactFieldConfig,
    phone: ContactFieldConfig,
    extension: ContactFieldConfig,
    email: ContactFieldConfig,
    readOnly: Boolean,
) {
    Column(Modifier.fillMaxWidth()) {
        ContactField(name, R.string.full_name, KeyboardType.Text, readOnly)
        ContactField(phone, R.string.phone, KeyboardType.Phone, readOnly)
        ContactField(extension, R.string.extension_field_label_res_id, KeyboardType.Number, readOnly)
        ContactField(email, R.string.email, KeyboardType.Email, readOnly, ImeAction.Done)
    }
}

@Composable
private fun ContactField(
    field: ContactFieldConfig,
    label: Int,
    keyboardType: KeyboardType,
    readOnly: Boolean,
    imeAction: ImeAction = ImeAction.Next,
) {
    val hadFocus = remember { mutableStateOf(false) }
    TextField(
        value = field.input.value,
        onValueChange = field.onValueChange,
        modifier = Modifier.fillMaxWidth().focusRequester(field.focusRequester).onFocusChanged {
            if (it.isFocused) hadFocus.value = true else if (hadFocus.value) field.onFocusLost()
        },
        readOnly = readOnly,
        label = { Text(stringResource(label)) },
        isError = field.input.errorId != null,
        supportingText = field.input.errorId?.let { { Text(stringResource(it)) } },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = KeyboardActions(onAny = { field.onImeAction() }),
        singleLine = true,
    )
}
