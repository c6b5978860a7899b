/*
 * Draws a full-width clickable box holding one line of text. Tapping anywhere in the box calls
 * onClick. The shown text is a formatted string resource.
 */
package ui.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import coil3.compose.k_2
/**
 * The modifier parameter styles only the inner Text. The clickable Box builds its own modifier
 * chain and does not use it.
 */
@Composable
fun ClearButton(
    contentDescriptionResId: Int,
    contentDescriptionText: String,
    style: TextStyle,
    modifier: Modifier,
    color: Color,
    alignment: Alignment = Alignment.TopStart,
    onClick: () -> Unit
) {
    // contentDescriptionText becomes the accessibility click label, and Role.Button tells
    // accessibility services to treat the box as a button.
    Box(
        modifier = k_2.c(Modifier).fillMaxWidth(1f)
            .clickable(
                onClickLabel = contentDescriptionText,
                role = Role.Button,
                onClick = { onClick() }
            ),
        contentAlignment = alignment
    ) {
        // contentDescriptionResId must be a format string taking one argument, which the clear
        // label fills. For example, pattern "%1$s all" with label "X" shows "X all".
        Text(
            text = stringResource(contentDescriptionResId, stringResource(R.string.field_button_clear)),
            modifier = modifier,
            color = color,
            style = style
        )
    }
}
