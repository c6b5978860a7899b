package app.payment.card

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** The expiry field's settings, as the card form fills them in ([FormTextField], [FormFieldSupportingText]). */
class FormFieldState(var value: TextFieldValue = TextFieldValue()) {
    var onValueChange: (TextFieldValue) -> Unit = {}
    var modifier: Modifier = Modifier
    var labelRes: Int = 0
    var trailingIcon: (@Composable () -> Unit)? = null
    var visualTransformation: VisualTransformation = VisualTransformation.None
    var keyboardOptions: KeyboardOptions = KeyboardOptions.Default
    var isError: Boolean = false
    var showError: Boolean = false
    var errorMessage: String = ""
    var errorDescription: String = ""
    var errorTestTag: String = ""
    var errorIconDescription: String = ""
    var errorIconTestTag: String = ""
    var colors: TextFieldColors? = null
}

@Composable
fun FormTextField(state: FormFieldState) {
    val label: (@Composable () -> Unit)? = if (state.labelRes != 0) ({ Text(stringResource(state.labelRes)) }) else null
    OutlinedTextField(
        value = state.value,
        onValueChange = state.onValueChange,
        modifier = state.modifier,
        label = label,
        trailingIcon = state.trailingIcon,
        isError = state.isError,
        visualTransformation = state.visualTransformation,
        keyboardOptions = state.keyboardOptions,
        singleLine = true,
        colors = state.colors ?: OutlinedTextFieldDefaults.colors(),
    )
}

/** The error line under the field, while its error shows. */
@Composable
fun FormFieldSupportingText(state: FormFieldState) {
    if (state.showError) {
        Text(
            state.errorMessage,
            Modifier.semantics { contentDescription = state.errorDescription }.testTag(state.errorTestTag),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/** Shows the expiry's digits (MMyy) as MM/yy. */
class ExpiryDateVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        val shown = if (digits.length > 2) digits.take(2) + "/" + digits.drop(2) else digits
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = if (offset > 2 && digits.length > 2) offset + 1 else offset
            override fun transformedToOriginal(offset: Int) = if (offset > 2 && digits.length > 2) offset - 1 else offset
        }
        return TransformedText(AnnotatedString(shown), mapping)
    }
}

/** The card number's input check: digits only, at most 19; a value taken clears the number's error. */
class CardNumberInputHandler(private val isCardNumberError: MutableState<Boolean>) : (String) -> Boolean {
    override fun invoke(value: String): Boolean {
        val taken = value.length <= 19 && value.all(Char::isDigit)
        if (taken) isCardNumberError.value = false
        return taken
    }
}
