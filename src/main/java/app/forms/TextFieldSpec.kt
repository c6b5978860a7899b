package app.forms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.ui.state.ComposeLabel
import app.ui.state.IconParams

/**
 * A text field's settings as the household editor's forms fill them in before drawing the field
 * ([FieldComposables.EditableTextField]): its value and change handler, its label (a string
 * resource), its trailing icon, its error and supporting lines with their test tags.
 */
class TextFieldSpec(var value: String = "") {
    /** The compiled form that callers write as `TextFieldSpec(value, mask)`: the other settings at their defaults. */
    constructor(value: String, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(value)

    @set:JvmName("assignOnValueChange") var onValueChange: (String) -> Unit = {}
    @set:JvmName("assignModifier") var modifier: Modifier = Modifier
    var enabled: Boolean = true
    var shape: Shape? = null
    /** What the empty field shows. */
    var placeholder: (@Composable () -> Unit)? = null

    fun setOnValueChange(onValueChange: (String) -> Unit) {
        this.onValueChange = onValueChange
    }

    fun setModifier(modifier: Modifier) {
        this.modifier = modifier
    }
    var labelRes: Int = 0
    /** [labelRes] under the name that the suffix field gives it. */
    var resourceId: Int
        get() = labelRes
        set(value) { labelRes = value }
    /** [labelRes] under the name that some forms give it. */
    var labelId: Int
        get() = labelRes
        set(value) { labelRes = value }
    var trailingIcon: (@Composable () -> Unit)? = null
    var isError: Boolean = false
    /** Whether the field is drawn as in error: [isError] under the other names the forms use. */
    var errorHighlighted: Boolean
        get() = isError
        set(value) { isError = value }
    var hasError: Boolean
        get() = isError
        set(value) { isError = value }
    var singleLine: Boolean = false
    var maxLines: Int = Int.MAX_VALUE
    /** Longest value the field takes (characters); longer input is left to [onValueChange]. */
    var maxLength: Int = Int.MAX_VALUE
    /** Which look the field has among the app's variants; the household forms use one. */
    var variant: Int = 0
    var supportingText: String = ""
    var errorText: String = ""
    var supportingTextTag: String = ""
    var errorDescription: String = ""
    var errorTag: String = ""
    var labelTag: String = ""
    var fieldTag: String = ""
    var keyboardOptions: KeyboardOptions = KeyboardOptions.Default
    var colors: TextFieldColors? = null
    /** [colors] under the name that the suffix field gives them. */
    var fieldColors: TextFieldColors?
        get() = colors
        set(value) { colors = value }
}

/** Semantics of a field drawn from [spec]: [description] as its spoken description. */
class TextFieldSemantics(@Suppress("unused") private val spec: ComposeLabel, private val description: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = description
    }
}

/** The household editor's field composables, drawn from a [ComposeLabel]. */
object FieldComposables {
    /** An outlined text field with the spec's label, icon, error state and supporting line. */
    @Composable
    fun EditableTextField(spec: ComposeLabel) {
        Column(spec.modifier) {
            val label = if (spec.labelRes != 0) stringResource(spec.labelRes) else null
            val colors = spec.colors ?: spec.fieldColors
            val supporting: (@Composable () -> Unit)? = if (spec.supportingText.isBlank()) null else {
                { Text(spec.supportingText, Modifier.testTag(spec.supportingTextTag)) }
            }
            if (colors != null) {
                OutlinedTextField(spec.value, spec.onValueChange, label = label?.let { { Text(it) } }, trailingIcon = spec.trailingIcon,
                    supportingText = supporting, enabled = spec.enabled, placeholder = spec.placeholder,
                    shape = spec.shape ?: OutlinedTextFieldDefaults.shape, isError = spec.isError, keyboardOptions = spec.keyboardOptions,
                    singleLine = spec.singleLine, maxLines = if (spec.singleLine) 1 else spec.maxLines, colors = colors)
            } else {
                OutlinedTextField(spec.value, spec.onValueChange, label = label?.let { { Text(it) } }, trailingIcon = spec.trailingIcon,
                    supportingText = supporting, enabled = spec.enabled, placeholder = spec.placeholder,
                    shape = spec.shape ?: OutlinedTextFieldDefaults.shape, isError = spec.isError, keyboardOptions = spec.keyboardOptions,
                    singleLine = spec.singleLine, maxLines = if (spec.singleLine) 1 else spec.maxLines)
            }
        }
    }

    /** [EditableTextField] for a short value, such as a middle initial. */
    @Composable
    fun ShortEditableTextField(spec: ComposeLabel) = EditableTextField(spec)

    /** The icon that clears a field (or deletes an entry): the params' painter, description and modifier. */
    @Composable
    fun ClearButtonForField(icon: IconParams) {
        Icon(icon.painter, icon.contentDescription, icon.modifier)
    }
}
