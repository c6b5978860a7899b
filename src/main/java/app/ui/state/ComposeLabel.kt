package app.ui.state

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.TextFieldColors
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextObfuscationMode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.text.TextRange

class ComposeLabel(
    var value: String = "",
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
) {
    /** The compiled form that callers write as `ComposeLabel(value, mask)`: label and placeholder at their defaults. */
    constructor(value: String, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(value)

    /**
     * The cursor starts at the end of the initial value: "card" gives TextRange(4, 4). Later
     * changes to value do not update state.
     */
    var state = TextFieldState(value, TextRange(value.length, value.length))
    var singleLine = false
    var columns = 35
    /**
     * This is computed once, while singleLine is still false, so it starts at Int.MAX_VALUE.
     * Setting singleLine later leaves it unchanged.
     */
    var maxLines = if (singleLine) 1 else Int.MAX_VALUE
    var minLines = 1
    var readOnly = false
    var enabled = false
    var isActive = false
    var resourceId = R.drawable.visa_logo_white
    var visible = true

    fun setOnValueChange(onValueChange: (String) -> Unit) {
        this.onValueChange = onValueChange
    }

    @set:JvmName("assignPrefix") var prefix = ""
    @set:JvmName("assignSuffix") var suffix = ""
    @set:JvmName("assignHelperText") var helperText = ""
    var errorText = ""
    @set:JvmName("assignSupportingText") var supportingText = ""
    var shape: RoundedCornerShape? = null
    var colors: TextFieldColors? = null
    var fieldColors: TextFieldColors? = null
    /**
     * Holds the constructor's label lambda. null means no label is given.
     */
    var label: (@Composable () -> Unit)? = label
    var placeholder: (@Composable () -> Unit)? = placeholder
    var keyboardOptions: KeyboardOptions = KeyboardOptions.Default
    var count = 0
    var textStyle: KeyboardActions = KeyboardActions.Default
    var decorationMode: KeyboardOptions = KeyboardOptions.Default
    @set:JvmName("assignModifier") var modifier: Modifier = Modifier
    /**
     * Stays a no-op until setOnValueChange replaces it.
     */
    @set:JvmName("assignOnValueChange") var onValueChange: (String) -> Unit = {}

    /** Test tag of the message line that [app.ui.ItemRow] shows under the field. */
    var messageTag = ""
    var isError = false
    /** What the secure field lets through as the user types; null lets everything through. */
    var inputFilter: InputTransformation? = null
    var obfuscationMode: TextObfuscationMode = TextObfuscationMode.RevealLastTyped
    var overflow: TextOverflow = TextOverflow.Clip
    var leadingIcon: (@Composable () -> Unit)? = null
    var trailingIcon: (@Composable () -> Unit)? = null
    var visualTransformation: VisualTransformation = VisualTransformation.None
    /** [textStyle] (the field's keyboard actions) under the name that the fields read. */
    var keyboardActions: KeyboardActions
        get() = textStyle
        set(value) {
            textStyle = value
        }
    /** [resourceId] (the label's string resource) under the names that the household forms use. */
    var labelRes: Int
        get() = resourceId
        set(value) {
            resourceId = value
        }
    var labelId: Int
        get() = resourceId
        set(value) {
            resourceId = value
        }
    /** [isError] under the names that the household forms use. */
    var hasError: Boolean
        get() = isError
        set(value) {
            isError = value
        }
    var errorHighlighted: Boolean
        get() = isError
        set(value) {
            isError = value
        }
    /** [messageTag] (the test tag of the line under the field) under the name that the household forms use. */
    var supportingTextTag: String
        get() = messageTag
        set(value) {
            messageTag = value
        }
    /** [helperText] (the spoken description of the line under the field) under the name that the household forms use. */
    var errorDescription: String
        get() = helperText
        set(value) {
            helperText = value
        }
    /** Further test tags that the household forms give the field. */
    var labelTag = ""
    var errorTag = ""
    var fieldTag = ""
    /** Longest value the field takes (characters); longer input is left to [onValueChange]. */
    var maxLength = Int.MAX_VALUE
    /** Which look the field has among the app's variants. */
    var variant = 0

    fun setModifier(modifier: Modifier) {
        this.modifier = modifier
    }

    fun setHelperText(helperText: String) {
        this.helperText = helperText
    }

    fun setSupportingText(supportingText: String) {
        this.supportingText = supportingText
    }

    fun setPrefix(prefix: String) {
        this.prefix = prefix
    }

    fun setSuffix(suffix: String) {
        this.suffix = suffix
    }
}
