/*
 * Checks a tracking number for React Native and resolves its promise with a boolean. Spaces are
 * stripped, the result is classified, and any type other than the invalid marker counts as valid.
 */
package com.galberio.mobile.android.reactnative.nativemodules

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import app.support.Logger2
import app.tracking.TrackingNumberClassifier

class TrackingValidationModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "TrackingValidationModule"

    private val tag = "TrackingValidationModule"

    @ReactMethod
    fun validateTrackingNumber(trackingNumber: String, promise: Promise) {
        try {
            // Only space characters are removed, so "1Z 999" becomes "1Z999", while tabs and other
            // whitespace are kept.
            val cleanTrackingNumber=trackingNumber.replace(" ","");
            val result = TrackingNumberClassifier.classify(cleanTrackingNumber);
            val validTrackingNumber=!result.equals("TRACK_NUM_TYPE_INVALID")
            promise.resolve(validTrackingNumber)
            Logger2.e(tag, "valid tracking number " + validTrackingNumber)
        } catch (e: Exception) {
            // Reached only if cleaning or classifying throws. Once the promise has been resolved,
            // the log call on the line above is the only step left that could land here.
            promise.reject("VALIDATION_ERROR", "Failed to validate tracking number", e)
        }
    }
}
