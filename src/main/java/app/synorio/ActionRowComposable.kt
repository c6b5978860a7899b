/*
 * Draws one trailing-icon row by passing every constructor value unchanged to
 * TextFieldComposables.TrailingIconRow. The only value it builds itself is an
 * AddressTrailingIconExtraParams that pairs a fixed 1 with the selected flag.
 */
package app.synorio

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.address5.AddressTrailingIconExtraParams
import app.ui2.TextFieldComposables

class ActionRowComposable(
    private val selected: Boolean,
    private val icon: Painter,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val primaryText: String,
    private val secondaryText: String,
    private val helperText: String,
    private val hintText: String
) {
    @Composable
    fun render() {
        // Rebuilt on each render call, so a change in selected shows up on the next recomposition
        // without any other state.
        val addressTrailingIconExtraParams = AddressTrailingIconExtraParams(
            1,
            selected
        )
        TextFieldComposables.TrailingIconRow(
            addressTrailingIconExtraParams = addressTrailingIconExtraParams,
            icon = icon,
            onConfirm = onConfirm,
            onDismiss = onDismiss,
            primaryText = primaryText,
            secondaryText = secondaryText,
            helperText = helperText,
            hintText = hintText
        )
    }
}
