package app.ui

import androidx.compose.runtime.Composable
import app.ui.state.ButtonText

/** Draws the text that [text] describes, with its modifier and style ([StyledText]). */
@Composable
fun AppText(text: ButtonText) {
    StyledText(text)
}

/** Builds the text in [block] (`AppText { text = x; style = y }`) and draws it. */
@Composable
fun AppText(block: @Composable ButtonText.() -> Unit) {
    val text = ButtonText()
    text.block()
    AppText(text)
}
