/*
 * Hosts React content in a ViewGroup that starts listening for window insets once it is attached
 * and never positions children itself.
 */
package insets

import android.view.ViewGroup

import androidx.core.view.ViewCompat

import com.facebook.react.uimanager.StateWrapper as c0_2
import com.facebook.react.uimanager.ThemedReactContext as d0_2

class InsetsAwareView(
    val reactContext: d0_2
) : ViewGroup(reactContext) {

    internal var stateWrapper: c0_2? = null

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // no-op
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        ViewCompat.setOnApplyWindowInsetsListener(this, InsetsListener(this))
        // Asks for a new insets dispatch so the listener just installed runs right away.
        requestApplyInsets()
    }
}
