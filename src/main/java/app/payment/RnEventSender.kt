package app.payment

import android.content.Context
import android.util.Log
import androidx.compose.runtime.staticCompositionLocalOf
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.galberio.mobile.android.reactnative.nativemodules.NotifyModule

class RnEventSender {

    companion object {
        /**
         * Embedded callback id provided to composables rendered inside a React Native host.
         */
        @JvmField
        val LocalEmbeddedCallbackId = staticCompositionLocalOf<String?> { null }

        /**
         * Sends a map of data from Native Android to React Native via the NotifyModule's event emitter.
         *
         * @param context The Android Context, typically a ThemedReactContext from a RN View.
         * @param callbackId The event identifier that React Native subscribes to.
         * @param payloadMap The Kotlin Map containing the data to send. Supported value types are:
         *                   String, Int, Boolean, Double, Float (converted to Double), and other
         *                   types (converted to their toString() representation).
         */
        @JvmStatic
        fun sendToReactNative(
            context: Context,
            callbackId: String?,
            payloadMap: Map<String, Any?>
        ) {
            // A blank id has no subscriber to receive it, so nothing is sent.
            if (callbackId.isNullOrBlank()) {
                Log.w("ReactNative", "sendDataBackToReactNativeUi: callbackId is null or blank, cannot send data back to React Native.")
                return
            }

            val writableMap: WritableMap = Arguments.createMap()
            // requestId is written first, so a payload key named requestId overwrites it.
            writableMap.putString("requestId", callbackId)
            // Long is not listed here and falls to the else branch, so it is sent as a string.
            payloadMap.forEach { (key, value) ->
                when (value) {
                    is String -> writableMap.putString(key, value)
                    is Boolean -> writableMap.putBoolean(key, value)
                    is Int -> writableMap.putInt(key, value)
                    is Double -> writableMap.putDouble(key, value)
                    is Float -> writableMap.putDouble(key, value.toDouble())
                    null  -> writableMap.putNull(key)
                    else -> writableMap.putString(key, value.toString())
                }
            }

            // Only a ThemedReactContext can reach the React module; with any other context the
            // event is silently dropped.
            val reactContext: ReactContext? = if (context is ThemedReactContext) {
                context.reactApplicationContext
            } else {
                null
            }

            // If NotifyModule is not registered, nothing is emitted.
            reactContext?.getNativeModule(NotifyModule::class.java)
                ?.emitEventToReactNative(callbackId, writableMap)
        }
    }

}
