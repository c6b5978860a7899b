package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import buttons.ButtonStyle

/** A button with a leading icon; the accessibility texts tag its icon and its label. */
@Composable
fun ActionIconButton(
    buttonText: String,
    modifier: Modifier,
    style: ButtonStyle,
    onButtonClicked: () -> Unit,
    iconResId: Painter,
    accessibilityDataOne: String = "",
    accessibilityDataThree: String = "",
) = AppButton(
    label = buttonText,
    modifier = modifier,
    type = style,
    onClick = onButtonClicked,
    leadingIcon = iconResId,
    iconTestTag = accessibilityDataOne,
    textTestTag = accessibilityDataThree,
)
