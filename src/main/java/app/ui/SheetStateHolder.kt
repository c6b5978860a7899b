/*
 * Holds a keyboard state in remembered Compose state, starting at Closed, and hands it to a layout
 * listener registered on the current view.
 */
package app.ui

import app.ui.KeyboardVisibilityListener as KeyboardLayoutListener
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

@Composable
fun rememberSheetState(): MutableState<KeyboardState> {
    val sheetState = remember { mutableStateOf(KeyboardState.Closed) }
    val view = LocalView.current

    // Registers a global layout listener for the current view and removes it on dispose
    DisposableEffect(view) {
        val listener = KeyboardLayoutListener(view, sheetState)
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener)
        // Returning this disposable removes the listener when the view changes or the composable
        // leaves, so each view gets its own listener.
        LayoutListenerDisposable(view, listener)
    }

    return sheetState
}
