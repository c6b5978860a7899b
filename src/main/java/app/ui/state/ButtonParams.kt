/*
 * Holds a button's modifier and a click handler that stays null until set.
 */
package app.ui.state

import androidx.compose.ui.Modifier

class ButtonParams(
    var modifier: Modifier = Modifier,
) {
    var onClick: (() -> Unit)? = null
}
