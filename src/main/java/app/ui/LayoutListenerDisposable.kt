/*
 * Removes the given keyboard layout listener from the view's tree observer when a DisposableEffect
 * ends, undoing the registration made in rememberSheetState.
 */
package app.ui

import app.ui.KeyboardVisibilityListener as KeyboardLayoutListener
import android.view.View
import androidx.compose.runtime.DisposableEffectResult

class LayoutListenerDisposable(
    val view: View,
    val listener: KeyboardLayoutListener,
) : DisposableEffectResult {
    override fun dispose() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener)
    }
}
