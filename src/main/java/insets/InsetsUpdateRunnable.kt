/*
 * Runs on the native modules queue and passes the host view's id and its pixel insets to
 * UIManagerModule.updateInsetsPadding. If that module is not found, nothing happens.
 */
package insets

import com.facebook.react.bridge.GuardedRunnable
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.ThemedReactContext as d0_2
import androidx.core.graphics.Insets

class InsetsUpdateRunnable(
    val host: InsetsAwareView,
    val insets: Insets,
    reactContext: d0_2
): GuardedRunnable(reactContext) {

    override fun runGuarded() {
        val uiManager: UIManagerModule? = host.reactContext.reactApplicationContext.getNativeModule(UIManagerModule::class.java)
        if (uiManager != null) {
            // The arguments go in top, left, bottom, right order, which differs from the map's
            // left-first order.
            uiManager.updateInsetsPadding(
                host.id,
                insets.top,
                insets.left,
                insets.bottom,
                insets.right
            )
        }
    }
}
