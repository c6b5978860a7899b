package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** A text read aloud together with the kind of element it belongs to, such as "Accept_button". */
fun accessibilityTextWithType(text: String, type: String): String = AutomationStrings.appendSuffix(text, type)

/** A dimension as a text size that follows the user's font scale. */
@Composable
fun Dp.toScaledSp(): TextUnit = dpToSp(this)
