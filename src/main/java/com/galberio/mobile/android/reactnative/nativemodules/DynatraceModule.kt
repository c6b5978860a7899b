/*
 * Forwards analytics from JavaScript to the Dynatrace alias and to TraceContext. Custom events,
 * errors and business events run on an IO coroutine scope and only log their failures, so callers
 * get no result. The pickup trace calls run directly on the calling thread. startFlowPickupTrace
 * opens a trace with a fresh UUID journey id, and pickupTraceSuccess or pickupTraceFailed later
 * read that trace through TraceContext.current(), copy the JSON attributes onto it and finish it.
 */
package com.galberio.mobile.android.reactnative.nativemodules

import android.util.Log

import app.nav.Logger2 as Dynatrace

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

import app.forms.ReactJsonConverter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.support.Logger2 as Logger
import org.json.JSONObject

import app.analytics3.AppState

import tracing.TraceContext

import java.util.UUID

class DynatraceModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Each launch is an independent coroutine on the IO dispatcher, so events sent in quick
     * succession may be processed concurrently and in any order.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    private val tag = "DynatraceModule"

    override fun getName(): String = "DynatraceModule"

    @ReactMethod
    fun reportCustomEvent(eventName: String, attributes: ReadableMap?) {
        scope.launch {
            try {
                Logger.log(tag, "[reportCustomEvent] Event received from React Native: \"$eventName\" with attributes: $attributes")

                if (attributes == null) {
                    Dynatrace.enterAction(eventName).leaveAction()
                } else {
                    val json = ReactJsonConverter.toJsonObject(attributes)
                    // optString returns an empty string for a missing key, so {reportKey: "step"}
                    // on its own takes the else branch and reports a bare action.
                    val key = json?.optString("reportKey")
                    val value = json?.optString("reportValue")

                    // Both values must be non-blank, e.g. {reportKey: "step", reportValue:
                    // "done"}, before the value is attached between enterAction and leaveAction.
                    if (!key.isNullOrBlank() && !value.isNullOrBlank()) {
                        val span = Dynatrace.enterAction(eventName)
                        span.reportValue(key, value)
                        span.leaveAction()
                    } else {
                        Dynatrace.enterAction(eventName).leaveAction()
                        Logger.log(tag, "[reportCustomEvent] Attributes provided but missing valid reportKey/reportValue")
                    }
                }

                Logger.log(tag, "[reportCustomEvent] Event processed successfully: \"$eventName\"")
            } catch (e: Exception) {
                Logger.log(tag, "[reportCustomEvent] Error processing Dynatrace event, $e")
            }
        }
    }

    @ReactMethod
    fun pickupTraceSuccess(attributesMap: ReadableMap, eventName: String){
        // With no current trace, the attributes are logged but neither attached nor reported.
        val analyticsLogger = TraceContext.current()

        val json = ReactJsonConverter.toJsonObject(attributesMap) ?: JSONObject()
        Log.d("PickupTrace", "Attributes JSON: $json")

        json.keys().forEach { key ->
            val value = json.optString(key, null)
            Log.d("PickupTrace", "Key: $key, Value: $value")
            if (value != null && analyticsLogger != null) {
              analyticsLogger.putAttribute(key,value)
            }
        }

        Log.d("PickupTrace", "Event: $eventName")
        analyticsLogger?.reportEvent(eventName)
        analyticsLogger?.finish()

    }

    @ReactMethod
    fun pickupTraceFailed(attributesMap: ReadableMap, eventName: String){
        val analyticsLogger = TraceContext.current()
        // The journey id is read before finish so that the replacement trace keeps it; with no
        // current trace it is null.
        val journeyId = analyticsLogger?.journeyId

        val json = ReactJsonConverter.toJsonObject(attributesMap) ?: JSONObject()
      json.keys().forEach { key ->
            val value = json.optString(key, null)
            Log.d("PickupTrace", "Key: $key, Value: $value")
            if (value != null && analyticsLogger != null) {
              analyticsLogger.putAttribute(key,value)
            }
        }

      // Close the current trace, then start a new one named after the failed event with the same journey id
      if (analyticsLogger != null) {
        analyticsLogger.finish()
      }
      TraceContext.start(eventName,journeyId)

    }

    @ReactMethod
    fun reportErrorToDynatrace(errorName: String,errorMessage: String?) {
        scope.launch {
            try {
                // A null message reports the error name without a Throwable.
                val exception: Throwable? = errorMessage?.let { Throwable(it) }
                Logger.log(tag, "[reportErrorToDynatrace] Reporting error: \"$errorName\", message: \"$errorMessage\"")
                Dynatrace.reportError(errorName, exception)
            } catch (e: java.lang.Exception) {
                Logger.log(tag, "[reportErrorToDynatrace] Failed to report error to Dynatrace, $e")
            }
        }
    }

    @ReactMethod
    fun sendBusinessEvent(eventType: String, attributesMap: ReadableMap) {
      scope.launch {
        try {
          val json = ReactJsonConverter.toJsonObject(attributesMap) ?: JSONObject()

          val analyticsLogger = TraceContext.current()
          // org.json removes a key when it is put with a null value, so journey_id is left out
          // when there is no current trace, and uuid is left out when AppState.userUuid is null.
          json.put("journey_id", analyticsLogger?.journeyId)
          json.put("uuid", AppState.userUuid)

          Dynatrace.sendBizEvent(eventType, json)
        } catch (e: java.lang.Exception) {
            Logger.log(tag, "[sendBusinessEvent] Error sending business event to Dynatrace, $e")
        }
      }
    }

    @ReactMethod
    fun startFlowPickupTrace() {
        // This journey id is the one that pickupTraceFailed carries over to the trace it starts.
        val guid: String = UUID.randomUUID().toString()
        TraceContext.start("OneTimePickup",guid)
    }
}
