package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * [TextField] (the String form) in the compiled form that the callers use: the arguments, then the
 * composer, the two changed words and the default mask, whose bits follow TextField's own
 * parameter order (value 0, onValueChange 1, modifier 2, enabled 3, readOnly 4, textStyle 5,
 * label 6, placeholder 7, trailingIcon 9, isError 13, visualTransformation 14, keyboardOptions 15,
 * keyboardActions 16, singleLine 17, maxLines 18, minLines 19, interactionSource 20, colors 22).
 * The callers leave out the leading icon, prefix, suffix, supporting text and shape, which keep
 * their defaults. Slots come as compiled composable lambdas.
 */
object B7_2 {
    @JvmStatic
    fun a(
        value: String?, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean,
        readOnly: Boolean, textStyle: TextStyle?, label: Any?, placeholder: Any?, trailingIcon: Any?,
        isError: Boolean, visualTransformation: VisualTransformation?,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean,
        maxLines: Int, minLines: Int, interactionSource: MutableInteractionSource?,
        colors: TextFieldColors?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        val single = given(17) && singleLine
        val content: @Composable () -> Unit = {
            TextField(
                value = value ?: "",
                onValueChange = onValueChange,
                modifier = if (given(2) && modifier != null) modifier else Modifier,
                enabled = if (given(3)) enabled else true,
                readOnly = given(4) && readOnly,
                textStyle = if (given(5) && textStyle != null) textStyle else LocalTextStyle.current,
                label = if (given(6)) slot(label) else null,
                placeholder = if (given(7)) slot(placeholder) else null,
                trailingIcon = if (given(9)) slot(trailingIcon) else null,
                isError = given(13) && isError,
                visualTransformation = if (given(14) && visualTransformation != null) visualTransformation else VisualTransformation.None,
                keyboardOptions = if (given(15) && keyboardOptions != null) keyboardOptions else KeyboardOptions.Default,
                keyboardActions = if (given(16) && keyboardActions != null) keyboardActions else KeyboardActions.Default,
                singleLine = single,
                maxLines = if (given(18)) maxLines else if (single) 1 else Int.MAX_VALUE,
                minLines = if (given(19)) minLines else 1,
                interactionSource = if (given(20)) interactionSource else null,
                colors = if (given(22) && colors != null) colors else TextFieldDefaults.colors(),
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed and 14)
    }

    /** A slot given as a compiled composable lambda (composer, changed). */
    @Suppress("UNCHECKED_CAST")
    private fun slot(value: Any?): (@Composable () -> Unit)? =
        (value as? Function2<*, *, *>) as (@Composable () -> Unit)?
}
