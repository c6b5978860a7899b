package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.state.ButtonText

/** A line of text as a [ButtonText] describes it: its text, modifier and style. */
@Composable
fun ConfigText(text: ButtonText) {
    Text(text.text, text.modifier, style = text.layout)
}
