/*
 * Registers a React Native view manager that creates ReactComposeView instances and passes each
 * one its "properties" prop as a JSON string. The prop map is flattened with toHashMap, serialized
 * with Gson and handed to setPropertiesJson.
 */
package com.galberio.mobile.android.reactnative.nativemodules

import app.payment.ReactComposeView

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

import com.google.gson.Gson

@ReactModule(name = "NotifyModule")
class ComposeViewModule : SimpleViewManager<ReactComposeView>() {

    companion object {
        const val NAME = "NativeComposableViewModule"
    }

    override fun getName(): String = NAME

    /**
     * React Native calls this whenever the prop changes, and each call serializes the whole map
     * again.
     */
    @ReactProp(name = "properties")
    fun setProperties(view: ReactComposeView, props: ReadableMap?) {
        // A null props value is passed to Gson as null rather than being replaced by an empty map.
        val properties = try {
            Gson().toJson(props?.toHashMap())
        } catch (ex: Throwable) {
            // On failure the view receives an ERROR description carrying the parse message
            Gson().toJson(
                mapOf(
                    "viewType" to "ERROR",
                    "data" to mapOf("message" to "Failed to parse properties: ${ex.localizedMessage}")
                )
            )
        }
        view.setPropertiesJson(properties)
    }

    override fun createViewInstance(reactContext: ThemedReactContext): ReactComposeView =
        ReactComposeView(reactContext)
}
