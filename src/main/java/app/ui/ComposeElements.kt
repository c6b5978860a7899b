/*
 * Compose helpers that turn state holders from app.ui.state into Material 3 icons, images, text
 * fields and buttons. Several of them pick icon or accent colors by asking DarkThemeChecker during
 * composition, so the colors follow the theme on recomposition. ItemColumn stacks LabeledTextField
 * over ItemRow, and ItemRow shows its warning row only when the label is active. EditableTextField
 * places a secure text field inside ProvideContent so that it sees the wrapped text toolbar.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicSecureTextField
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import app.ui.state.ButtonParams
import app.ui.state.ButtonText
import app.ui.state.ComposeLabel
import app.ui.state.IconParams
import app.ui.state.IconRowBuilder

// ProvideContent — gives the content the current text toolbar wrapped in a ComposeScreenSetup
@Composable
fun ProvideContent(content: @Composable () -> Unit) {
    val platform = LocalTextToolbar.current
    // The wrapper is keyed on the platform toolbar. It is rebuilt only when that toolbar instance
    // changes and otherwise survives recomposition.
    val composeSetup = remember(platform) { ComposeScreenSetup(platform) }
    // Only composables inside content see the wrapper. Outside this call, LocalTextToolbar keeps
    // its platform value.
    CompositionLocalProvider(LocalTextToolbar provides composeSetup) { content() }
}

@Composable
fun ThemedPainterIcon(params: IconParams) {
    // The tint ignores params.color and is chosen from the dark or light icon palette.
    Icon(params.painter, params.contentDescription, params.modifier,
        if (DarkThemeChecker.isDarkTheme()) AppColors.iconDark else AppColors.iconLight)
}

@Composable
fun TintedPainterIcon(params: IconParams) {
    // The caller's color is used as the tint, so unlike ThemedPainterIcon this depends on
    // params.color being set.
    Icon(params.painter, params.contentDescription, params.modifier, params.color)
}

@Composable
fun ImageWithPainter(builder: IconRowBuilder) {
    Image(builder.painter, builder.label, builder.modifier)
}

@Composable
fun ItemRow(label: ComposeLabel) {
    // When the label is inactive nothing is emitted, so the row takes no space under the field.
    if (label.isActive) {
        Row(
            Modifier.padding(top = dimensionResource(R.dimen.component_16x_16dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A fresh IconParams is built on every recomposition. Painter, color, modifier and
            // description are all set on it before the icon is drawn.
            var iconParams = IconParams()
            iconParams.setPainter(painterResource(R.drawable.outline_warning_amber_24))
            iconParams.color = if (DarkThemeChecker.isDarkTheme()) AppColors.accentDark else AppColors.accentLight
            // The icon is tagged with supportingText while the text is tagged with messageTag, so
            // tests can find each part separately.
            iconParams.setModifier(
                Modifier.padding(end = dimensionResource(R.dimen.component_8x_8dp)).testTag(label.supportingText)
            )
            iconParams.setContentDescription(label.errorText)
            TintedPainterIcon(iconParams)
            // Shows prefix in the same accent color as the icon. Its accessibility description is
            // replaced by helperText, and descendants are not merged.
            Text(
                label.prefix,
                Modifier.padding(start = dimensionResource(R.dimen.component_8x_8dp))
                    .semantics(false) { contentDescription = label.helperText }
                    .testTag(label.messageTag),
                if (DarkThemeChecker.isDarkTheme()) AppColors.accentDark else AppColors.accentLight,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

@Composable
fun ItemColumn(label: ComposeLabel) {
    Column(Modifier,) {
        // Order matters: the field is placed first and its warning row directly beneath it.
        LabeledTextField(label);
        ItemRow(label);
    }
}

@Composable
fun EditableTextField(label: ComposeLabel) {

    val colors = label.fieldColors ?: TextFieldDefaults.colors();
    // Remembered so the same source keeps focus and press state across recompositions.
    val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    var textCol = LocalTextStyle.current.color;
    // An unspecified text color falls back to the selection handle color
    if(textCol.value == 0x10uL) textCol = colors.textSelectionColors.handleColor;
    // Merging keeps the ambient style and overrides only its color.
    val style = LocalTextStyle.current.merge(TextStyle(color = textCol))
    // semantics(true) merges the inner field's semantics into this node.
    val mod = label.modifier.semantics(true) { }

    // The decorator draws only the inner field, so no label, border or indicator is added. The
    // colors are used just for the cursor and for the text color fallback. When isError is set,
    // the cursor switches to the error cursor color.
    ProvideContent(content = {
        BasicSecureTextField(
            label.state,
            mod,
            label.enabled,
            label.readOnly,
            label.inputFilter,
            style,
            label.keyboardOptions,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(if (label.isError) colors.errorCursorColor else colors.cursorColor),
            decorator = TextFieldDecorator { innerTextField ->
                innerTextField()
            },
            textObfuscationMode = label.obfuscationMode
        )
    })
}

@Composable
fun LabeledTextField(label: ComposeLabel) {

    // Edits are passed to label.onValueChange and appear only once the caller updates label.value.
    OutlinedTextField(label.value,
        { label.onValueChange(it) },
        label.modifier,
        label.enabled,
        label = @Composable {
            // singleLine forces the label to one line whatever maxLines says. For example,
            // singleLine true with maxLines 3 still gives 1.
            Text(stringResource(label.resourceId),
                overflow = label.overflow,
                maxLines = if(label.singleLine) 1 else label.maxLines)
        },
        leadingIcon = label.leadingIcon,
        trailingIcon = label.trailingIcon,
        isError = label.isError,
        visualTransformation = label.visualTransformation,
        keyboardOptions = label.keyboardOptions,
        keyboardActions = label.keyboardActions,
        singleLine = label.singleLine,
        colors = label.fieldColors ?: TextFieldDefaults.colors())
}

@Composable
fun TextButtonWithContent(params: ButtonParams, text: ButtonText) {

    // A null onClick becomes a no-op, so the button still renders and can be pressed but does
    // nothing.
    TextButton(params.onClick ?: {}, params.modifier)
        { StyledText(text)}
}

@Composable
fun ShapedButton(label: ComposeLabel)
{
    val shape: Shape;
    // Falls back to the default text field shape when the label gives none.
    shape = label.shape ?: TextFieldDefaults.shape;

    // The field is always multi-line, whatever label.singleLine says. Enabled is left at its
    // default rather than taken from the label.
    TextField(label.value,
        label.onValueChange,
        label.modifier,
        readOnly = label.readOnly,
        label = @Composable { Text(stringResource(label.resourceId)) },
        trailingIcon = label.trailingIcon,
        isError = label.isError,
        singleLine = false,
        shape = shape,
        colors = label.fieldColors ?: TextFieldDefaults.colors())
}

@Composable
fun StyledText(text: ButtonText)
{
    // The layout value is passed as the text style.
    Text(text.text, text.modifier, style = text.layout)
}
