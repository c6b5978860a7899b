/*
 * Takes window insets for an InsetsAwareView and passes the four edges to React Native by one of
 * two paths. With a state wrapper, the edges are converted to dp and written into a state map.
 * Without one, an InsetsUpdateRunnable carrying the raw pixel insets is posted to the native
 * modules queue thread. On both paths the insets are returned as consumed.
 */
package insets

import android.view.View

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener

import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.uimanager.PixelUtil.pxToDp

import androidx.core.graphics.Insets

class InsetsListener(
    val container: InsetsAwareView
): OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {

        val systemBarsInsets: Insets =
            windowInsets.getInsets(135)

        val stateWrapper = container.stateWrapper
        if (stateWrapper != null) {
            val map = WritableNativeMap()
            // pxToDp divides by display density, so 42 px at density 2.625 becomes 16.0.
            map.putDouble("left", systemBarsInsets.left.toFloat().pxToDp().toDouble())
            map.putDouble("top", systemBarsInsets.top.toFloat().pxToDp().toDouble())
            map.putDouble("bottom", systemBarsInsets.bottom.toFloat().pxToDp().toDouble())
            map.putDouble("right", systemBarsInsets.right.toFloat().pxToDp().toDouble())
            stateWrapper.updateState(map)
        } else {
            val reactContext = container.reactContext
            reactContext.runOnNativeModulesQueueThread(
                InsetsUpdateRunnable(container, systemBarsInsets, reactContext)
            )
        }

        return WindowInsetsCompat.CONSUMED
    }
}
