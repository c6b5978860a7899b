package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * [OutlinedTextField] under the name that the callers use: [b] in compiled form (the arguments,
 * then the composer, the two changed words and the default mask,
 * whose bits follow OutlinedTextField's parameter order: value 0, onValueChange 1, modifier 2,
 * enabled 3, textStyle 5, label 6, placeholder 7, trailingIcon 9, isError 13,
 * visualTransformation 14, keyboardOptions 15, keyboardActions 16, singleLine 17, maxLines 18,
 * minLines 19, interactionSource 20, colors 22). [b]'s callers leave out readOnly, the leading
 * icon and the shape, and pass one of prefix, suffix and supporting text only at its default.
 */
object w5_2 {
    @JvmStatic
    fun b(
        value: Any?, onValueChange: (Nothing) -> Unit, modifier: Modifier?, enabled: Boolean,
        textStyle: TextStyle?, label: Any?, placeholder: Any?, trailingIcon: Any?, unused: Any?,
        isError: Boolean, visualTransformation: VisualTransformation?,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean,
        maxLines: Int, minLines: Int, interactionSource: MutableInteractionSource?,
        colors: TextFieldColors?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        val single = given(17) && singleLine
        val fieldModifier = if (given(2) && modifier != null) modifier else Modifier
        val fieldEnabled = if (given(3)) enabled else true
        val content: @Composable () -> Unit = {
            val style = if (given(5) && textStyle != null) textStyle else LocalTextStyle.current
            val transformation = if (given(14) && visualTransformation != null) visualTransformation else VisualTransformation.None
            val options = if (given(15) && keyboardOptions != null) keyboardOptions else KeyboardOptions.Default
            val actions = if (given(16) && keyboardActions != null) keyboardActions else KeyboardActions.Default
            val lines = if (given(18)) maxLines else if (single) 1 else Int.MAX_VALUE
            val min = if (given(19)) minLines else 1
            val source = if (given(20)) interactionSource else null
            val fieldColors = if (given(22) && colors != null) colors else OutlinedTextFieldDefaults.colors()
            @Suppress("UNCHECKED_CAST")
            if (value is TextFieldValue) {
                OutlinedTextField(
                    value, onValueChange as (TextFieldValue) -> Unit, fieldModifier, fieldEnabled,
                    false, style, if (given(6)) slot(label) else null,
                    if (given(7)) slot(placeholder) else null, null,
                    if (given(9)) slot(trailingIcon) else null, null, null, null,
                    given(13) && isError, transformation, options, actions, single, lines, min,
                    source, OutlinedTextFieldDefaults.shape, fieldColors,
                )
            } else {
                OutlinedTextField(
                    value as? String ?: "", onValueChange as (String) -> Unit, fieldModifier,
                    fieldEnabled, false, style, if (given(6)) slot(label) else null,
                    if (given(7)) slot(placeholder) else null, null,
                    if (given(9)) slot(trailingIcon) else null, null, null, null,
                    given(13) && isError, transformation, options, actions, single, lines, min,
                    source, OutlinedTextFieldDefaults.shape, fieldColors,
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed and 14)
    }

    /** A slot given as a compiled composable lambda (composer, changed). */
    @Suppress("UNCHECKED_CAST")
    private fun slot(value: Any?): (@Composable () -> Unit)? =
        (value as? Function2<*, *, *>) as (@Composable () -> Unit)?
}
