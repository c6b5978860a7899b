package insets

import android.view.View

import b2.u0_2
import b2.z_2

import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.uimanager.H_2

import R1.d_2

class InsetsListener(
    val container: InsetsAwareView
): z_2 {

    override fun a(view: View, windowInsets: u0_2): u0_2 {

        // Mask 135 is passed as it stands; all four sides are read from the result.
        val systemBarsInsets: d_2 =
            windowInsets.a.g(135)

        val stateWrapper = container.stateWrapper
        if (stateWrapper != null) {
            val map = WritableNativeMap()
            // Fields a, b, c and d hold left, top, right and bottom, as the keys show.
            map.putDouble("left", H_2.a(systemBarsInsets.a.toFloat()).toDouble())
            map.putDouble("top", H_2.a(systemBarsInsets.b.toFloat()).toDouble())
            map.putDouble("bottom", H_2.a(systemBarsInsets.d.toFloat()).toDouble())
            map.putDouble("right", H_2.a(systemBarsInsets.c.toFloat()).toDouble())
            stateWrapper.a(map)
        } else {
            val reactContext = container.reactContext
            reactContext.runOnNativeModulesQueueThread(
                InsetsUpdateRunnable(container, systemBarsInsets, reactContext)
            )
        }

        return u0_2.b
    }
}
