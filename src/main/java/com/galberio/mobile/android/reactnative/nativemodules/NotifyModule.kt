/*
 * Bridges a React Native screen and native Android code. JS calls its methods to log data,
 * broadcast intents, launch NativeCommunicationActivity, read locale settings and register
 * callbacks. Results flow back to JS in three ways: callbacks stored by id in two maps, events
 * emitted on the JS device event emitter, and a static Bundle that JS reads on request. A callback
 * must be registered before native code sends a result for its id; a result for an unregistered id
 * reaches no callback.
 */
package com.galberio.mobile.android.reactnative.nativemodules

import dagger.hilt.EntryPoints
import app.forms.ReactHostConfig
import app.support.AppConfig
import app.support.LocaleConfig
import app.support.Logger2
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.module.annotations.ReactModule
import com.galberio.mobile.android.reactnative.views.NativeCommunicationActivity

/**
 * Registered under NAME, which getName also returns, so JS reaches the module under that name.
 */
@ReactModule(name = NotifyModule.NAME)
class NotifyModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    private var resultCallback: Callback? = null
    /**
     * Holds pending native-UI result callbacks keyed by the id JS supplied; each entry is used at
     * most once because sending its result removes it.
     */
    private val callbackMap = mutableMapOf<String, Callback>()

    /**
     * Holds embedded Compose view callbacks keyed by id; each stored lambda removes its own entry
     * before invoking the wrapped JS callback.
     */
    private val embeddedComposeViewCallbackMap = mutableMapOf<String, (WritableMap?) -> Unit>()
    private val appDataEntryPoint: ReactHostConfig by lazy {
        EntryPoints.get(reactContext.applicationContext, ReactHostConfig::class.java)
    }

    override fun getName(): String {
        return NAME
    }


    @ReactMethod
    fun sendJsonAsStringToNative(jsonString: String) {
        Logger2.log(NAME, "[sendJsonAsStringToNative]Received JSON from React Native: $jsonString")
    }

    @ReactMethod
    fun sendKeyValuePairToNative(key: String, value: String) {
        Logger2.log(
            NAME,
            "[sendKeyValuePairToNative]Received JSON from React Native: \"$key: $value\""
        )
    }

    @ReactMethod
    fun sendJsonDataAsObjectToNative(data: ReadableMap) {
        // A null shipFrom or shipTo is logged as "N/A".
        val from = data.getString("shipFrom") ?: "N/A"
        val toShipper = data.getString("shipTo") ?: "N/A"
        data.getString("type")
        Logger2.log(
            NAME,
            "[sendJsonDataAsObjectToNative]Received JSON from React Native: \"$from: $toShipper\""
        )
    }

    @ReactMethod
    fun submitDataAsVariablesToNative(shipFrom: String, shipTo: String, callback: Callback) {
        Logger2.log(
            NAME,
            "[submitNamesForCommunicationDemoFormData]Received JSON from React Native: \"$shipFrom: $shipTo\""
        )

        // The callback gets one confirmation string echoing both values; a React Native Callback
        // can be invoked only once per bridge call.
        callback.invoke("Hello React Native," +
                "I am your compose buddy. I received your data as  \" $shipFrom-> $shipTo \" and Your data has been processed. Thank you."
        )
    }

    @ReactMethod
    fun sendDataAsMap(data: ReadableMap) {
        val values = data.toHashMap()
        // A numeric "value", such as a JS number arriving as a Double, is converted to an Int.
        val message = values["message"] as String?
        val value = (values["value"] as Number?)?.toInt()
        // sendDataAsMap and setFinishFlag broadcast the same "REACT_NATIVE_DATA" action, so a
        // receiver tells them apart by which extras are present: message and value, or
        // pickupCompleteFlag.
        val intent = Intent("REACT_NATIVE_DATA")
        intent.putExtra("message", message)
        intent.putExtra("value", value)
        reactApplicationContext.sendBroadcast(intent)
    }

    @ReactMethod
    fun setFinishFlag(pickupCompleteFlag: Boolean) {
        val intent = Intent("REACT_NATIVE_DATA")
        intent.putExtra("pickupCompleteFlag", pickupCompleteFlag)
        reactApplicationContext.sendBroadcast(intent)
    }

    @ReactMethod
    fun onComponentLoaded(componentName: String) {
        Logger2.log(NAME, "onComponentLoaded-$componentName")
        // Lets native listeners learn that the named JS component has finished loading.
        val intent = Intent("REACT_NATIVE_COMPONENT_LOADED")
        intent.putExtra("componentName", componentName)
        reactApplicationContext.sendBroadcast(intent)
    }

    @ReactMethod
    fun emitEventToReactNative(eventName: String, data: WritableMap) {
        val context = reactApplicationContext
        Logger2.log(NAME, "Emitting event to React Native: $eventName with data: $data")
        // JS listeners subscribed to eventName on the device event emitter receive data.
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(eventName, data)
    }

    @ReactMethod
    fun getLatestNativeToReactPayload(callback: Callback) {
        // Reads the companion's shared Bundle. JS gets a map converted from it, or null if nothing
        // has been set. The Bundle is not cleared, so repeated calls return the same payload.
        val payloadBundle = latestNativeToReactPayload
        if (payloadBundle != null) {
            val map = Arguments.fromBundle(payloadBundle)
            callback.invoke(map)
        } else {
            callback.invoke(null)
        }
    }

    @ReactMethod
    fun launchNativeUi(route: String, requestId: String) {
        Logger2.log(NAME, "[launchNativeUi]route: $route")
        // The route also selects the request code; for example, "Contact-Book" gives 1221 and an
        // unlisted route gives 0.
        val intent = Intent(currentActivity, NativeCommunicationActivity::class.java)
        intent.putExtra("navigateFrom", "React-native")
        intent.putExtra("route", route)
        intent.putExtra("requestId", requestId)

        // Open the Activity
        currentActivity?.startActivityForResult(intent, mapRouteToActivityRequestCode(route))
    }

    @ReactMethod
    fun launchNativeUiWithData(route: String, requestId: String, data: ReadableMap) {
        Logger2.log(NAME, "[launchNativeUiWithData] route: $route, data: $data")
        val bundle: Bundle? = Arguments.toBundle(data)
        val intent = Intent(currentActivity, NativeCommunicationActivity::class.java)
        intent.putExtra("navigateFrom", "React-native")
        intent.putExtra("route", route)
        intent.putExtra("requestId", requestId)

        // These extras are merged after the fixed ones, so a data key named "route", "requestId"
        // or "navigateFrom" replaces that value.
        bundle?.let {
            intent.putExtras(it)
        }
        // Open the Activity
        currentActivity?.startActivityForResult(intent, mapRouteToActivityRequestCode(route))
    }

    @ReactMethod
    fun setNativeUiResultCallback(callbackId: String, callback: Callback) {
        // Registering the same id again replaces the earlier callback.
        callbackMap.set(callbackId, callback)
    }

    /**
     * Not exposed to JS, so native code calls it. It invokes the callback and then removes it, so
     * a second send for the same id does nothing.
     */
    fun sendNativeUiResultToReactNative(callbackId: String, params: WritableMap?) {
        callbackMap[callbackId]?.invoke(params)
        callbackMap.remove(callbackId)
    }

    @ReactMethod
    fun finishActivity() {
        currentActivity?.finish()
    }

    @ReactMethod
    fun getPreferredDeviceLanguage(promise: Promise) {
        // Resolves language and country joined by "_"; for example, "en" and "US" give "en_US",
        // and an empty country gives "en_". Any exception rejects the promise with code
        // LOCALE_ERROR.
        try {
            val locale =
                LocaleConfig.localeResolver.parseLocale(AppConfig.getPreferredDeviceLanguage())
            promise.resolve(locale.language + "_" + locale.country)
        } catch (e: Exception) {
            promise.reject("LOCALE_ERROR", e)
        }
    }

    @ReactMethod
    fun getApiLanguage(promise: Promise) {
        // Same format as getPreferredDeviceLanguage, built from the app language instead of the
        // device preference.
        try {
            val locale = LocaleConfig.localeResolver.parseLocale(AppConfig.getAppLanguage())
            promise.resolve(locale.language + "_" + locale.country)
        } catch (e: Exception) {
            promise.reject("LOCALE_ERROR", e)
        }
    }

    // Map route to Activity request code
    private fun mapRouteToActivityRequestCode(route: String): Int {
        // "Saved-Cards" and "AddEdit-Cards" share 1224, so the request code alone cannot tell
        // these two routes apart.
        val requestCode = when (route) {
            "Google-Type-Ahead" -> 1222
            "Contact-Book" -> 1221
            "Tracking_Number_Scanner" -> 1223
            "Saved-Cards", "AddEdit-Cards" -> 1224
            "Native_Spa_Webview" -> 1225
            else -> 0 // Default request code, if route does not match any case
        }
        return requestCode
    }

    @ReactMethod
    fun sendEmbeddedComposeViewResultToReactNative(callbackId: String?, data: WritableMap?) {
        // Find the callback to invoke; without an id, fall back to the only registered one
        val callback = when {
            // A non-empty id uses only that id's entry. With no id and two registered entries,
            // such as "a" and "b", the size is 2, so no callback is chosen and a warning is
            // logged.
            !callbackId.isNullOrEmpty() -> embeddedComposeViewCallbackMap[callbackId]
            embeddedComposeViewCallbackMap.size == 1 -> embeddedComposeViewCallbackMap.values.first()
            else -> null
        }

        if (callback != null) {
            Logger2.log(NAME, "Invoking embedded callback for id: $callbackId with data: $data")
            // The stored lambda removes its own entry, so the same id cannot be answered twice.
            callback.invoke(data)
        } else {
            Log.w(
                NAME,
                "No callback found for id: $callbackId. Map size: ${embeddedComposeViewCallbackMap.size}"
            )
        }
    }

    @ReactMethod
    fun setEmbeddedComposeViewCallback(callbackId: String, callback: Callback) {
        Logger2.log(NAME, "Registered embedded callback with id: $callbackId")
        // The entry is removed after invoking, since a React Native Callback may only be invoked
        // once per bridge call.
        embeddedComposeViewCallbackMap[callbackId] = { map ->
            embeddedComposeViewCallbackMap.remove(callbackId)
            callback.invoke(map)
        }
    }


    /**
     * appLanguage is read from AppConfig each time this is called; the other values are fixed
     * strings.
     */
    override fun getConstants(): Map<String, Any> {
        return mapOf(
            "sourcePlatform" to "Android",
            "appLanguage" to AppConfig.getAppLanguage(),
            "buildType" to "release",
            "buildVersion" to "10.33.1.9"
        )
    }

    companion object {
        const val NAME = "NotifyModule"
        /**
         * Static, so it is shared by every module instance and can be set from native code;
         * getLatestNativeToReactPayload reads it without clearing it.
         */
        var latestNativeToReactPayload: Bundle? = null
    }
}
