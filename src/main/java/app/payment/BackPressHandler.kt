package app.payment

import androidx.activity.OnBackPressedCallback
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.galberio.mobile.android.reactnative.views.ReactFullActivity
import app.support.Logger2

/**
 * Forwards hardware back presses to React Native when it is ready.
 */
class BackPressHandler(
    private val activity: ReactFullActivity
) : OnBackPressedCallback(true) {
    /**
     * Sends the back press to JS only when a React context with a live Catalyst instance exists.
     */
    override fun handleOnBackPressed() {
        val reactContext: ReactContext? = (activity.application as ReactApplication).reactNativeHost
            .reactInstanceManager
            .currentReactContext
        // Both checks are needed: a context can exist before its Catalyst instance is available.
        if (reactContext != null && reactContext.hasCatalystInstance()) {
            // React Native is running, send event to JS
            Logger2.e(
                "ReactBack",
                "📤 Emitting back event from dispatcher to JS"
            )
            reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                ?.emit("HardwareBackFromDispatcher", null)
        } else {
            // React Native is not running, fall back to the default back handling
            Logger2.e(
                "ReactBack",
                "⚠️ RN not ready, fallback to default back"
            )
            // This callback is disabled during the dispatch; otherwise the dispatcher would call
            // it again and recurse without end. It is re-enabled afterwards so later presses reach
            // JS.
            isEnabled = false
            activity.onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }

}
