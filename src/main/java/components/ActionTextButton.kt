package components

import androidx.compose.runtime.Composable
import app.ui.TextActionButton

/** A text button showing [text]; [contentDescription], when given, is read out in its place. */
@Composable
fun ActionTextButton(contentDescription: String?, text: String, onClick: () -> Unit) =
    TextActionButton(text, contentDescription, null, onClick)
