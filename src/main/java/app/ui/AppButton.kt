package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme2.AppColors
import buttons.ButtonStyle
import theme.isDarkTheme

/**
 * The app's plain button: filled or outlined in the accent colour, full width unless the style is
 * SMALL, the text followed by its icon. Card and tile styles are drawn as FILLED; TypedButton
 * lays those out. Callers name the same things differently, so each group of parameters takes
 * the first one given: the style, the text, the icon, the accessibility label and the test tag.
 */
@Composable
fun AppButton(
    text: String = "",
    modifier: Modifier = Modifier,
    style: ButtonStyle? = null,
    onClick: () -> Unit = {},
    icon: Painter? = null,
    color: Color = Color.Unspecified,
    buttonStyle: ButtonStyle? = null,
    buttonType: ButtonStyle? = null,
    type: ButtonStyle? = null,
    kind: ButtonStyle? = null,
    variant: ButtonStyle? = null,
    label: String? = null,
    buttonText: String? = null,
    ctaText: String? = null,
    buttonLabel: String? = null,
    iconId: Painter? = null,
    iconPainter: Painter? = null,
    leadingIcon: Painter? = null,
    painter: Painter? = null,
    leftIcon: Painter? = null,
    enabled: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    contentDescription: String? = null,
    accessibilityLabel: String? = null,
    focusedContentDescription: String? = null,
    disabledContentDescription: String? = null,
    iconContentDescription: String? = null,
    iconDescription: String? = null,
    leadingIconContentDescription: String? = null,
    testTag: String? = null,
    automationId: String? = null,
    automationTag: String? = null,
    buttonTestTag: String? = null,
    textTestTag: String? = null,
    labelTestTag: String? = null,
    iconTestTag: String? = null,
    contentColor: Color? = null,
    backgroundColor: Color? = null,
    solidButtontxt: String? = null,
    buttonIcon: Painter? = null,
    helpCDataContDescPostValue: String? = null,
    contDescPreValue: String? = null,
    contDescPostValue: String? = null,
    title: String? = null,
    semanticsLabel: String? = null,
    semanticsHint: String? = null
) {
    val resolvedStyle = style ?: buttonStyle ?: buttonType ?: type ?: kind ?: variant ?: ButtonStyle.FILLED
    val resolvedText = label ?: buttonText ?: ctaText ?: buttonLabel ?: solidButtontxt ?: title ?: text
    val resolvedIcon = icon ?: iconId ?: iconPainter ?: leadingIcon ?: painter ?: leftIcon ?: buttonIcon
    val description = (if (enabled) null else disabledContentDescription)
        ?: contentDescription ?: accessibilityLabel ?: focusedContentDescription ?: helpCDataContDescPostValue
    val tag = testTag ?: automationId ?: automationTag ?: buttonTestTag ?: contDescPostValue
    val dark = isDarkTheme()
    val accent = if (color != Color.Unspecified) color else if (dark) AppColors.AccentDark else AppColors.Accent
    val small = resolvedStyle == ButtonStyle.SMALL_FILLED || resolvedStyle == ButtonStyle.SMALL_OUTLINED_RIGHT_ICON
    var buttonModifier = modifier.heightIn(min = 48.dp)
    if (!small) buttonModifier = buttonModifier.fillMaxWidth()
    if (description != null) buttonModifier = buttonModifier.semantics { this.contentDescription = description }
    if (tag != null) buttonModifier = buttonModifier.testTag(tag)
    val shape = RoundedCornerShape(24.dp)
    val showIcon = resolvedStyle != ButtonStyle.OUTLINED_NO_ICON && resolvedStyle != ButtonStyle.SCALED_TEXT_BUTTON
    val content: @Composable () -> Unit = {
        Text(
            text = resolvedText,
            modifier = (textTestTag ?: labelTestTag ?: semanticsHint)?.let { Modifier.testTag(it) } ?: Modifier,
            maxLines = maxLines,
            overflow = overflow
        )
        if (showIcon && resolvedIcon != null) {
            Spacer(Modifier.width(8.dp))
            Icon(
                painter = resolvedIcon,
                contentDescription = iconContentDescription ?: iconDescription ?: leadingIconContentDescription,
                modifier = Modifier.size(18.dp).then((iconTestTag ?: semanticsLabel)?.let { Modifier.testTag(it) } ?: Modifier)
            )
        }
    }
    when (resolvedStyle) {
        ButtonStyle.OUTLINED, ButtonStyle.SMALL_OUTLINED_RIGHT_ICON, ButtonStyle.OUTLINED_NO_ICON ->
            OutlinedButton(
                onClick = onClick,
                modifier = buttonModifier,
                enabled = enabled,
                shape = shape,
                border = BorderStroke(1.dp, if (enabled) accent else if (dark) AppColors.borderDark else AppColors.borderLight),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = contentColor ?: accent)
            ) { content() }

        ButtonStyle.SCALED_TEXT_BUTTON ->
            TextButton(
                onClick = onClick,
                modifier = buttonModifier,
                enabled = enabled,
                colors = ButtonDefaults.textButtonColors(contentColor = contentColor ?: accent)
            ) { content() }

        else ->
            Button(
                onClick = onClick,
                modifier = buttonModifier,
                enabled = enabled,
                shape = shape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = backgroundColor ?: accent,
                    contentColor = contentColor ?: if (dark) AppColors.DarkBackground else AppColors.White
                )
            ) { content() }
    }
}
