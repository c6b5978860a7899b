/*
 * Exposes a promise-based bridge call that opens the device calendar's insert-event screen,
 * prefilled from JavaScript arguments. addEvent builds an ACTION_INSERT intent on the Events
 * content URI and launches it from the current activity. It then settles the promise with true,
 * NO_ACTIVITY or CALENDAR_ERROR.
 */
package com.galberio.mobile.android.reactnative.nativemodules

import android.content.Intent
import android.provider.CalendarContract

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule

@ReactModule(name = "CalendarModule")
class CalendarModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val NAME = "CalendarModule"
    }

    override fun getName() = NAME

    /**
     * JavaScript numbers arrive as Double, so toLong truncates the millisecond times, e.g. 1500.9
     * becomes 1500.
     */
    @ReactMethod
    fun addEvent(title: String, startMillis: Double, endMillis: Double,
        description: String?, location: String?, promise: Promise) {
        try {
            val intent = Intent(Intent.ACTION_INSERT).apply {
                data = CalendarContract.Events.CONTENT_URI
                putExtra(CalendarContract.Events.TITLE, title)
                putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis.toLong())
                putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis.toLong())
                // Null and empty strings are both skipped, so the extra is absent rather than
                // blank.
                if (!description.isNullOrEmpty()) {
                    putExtra(CalendarContract.Events.DESCRIPTION, description)
                }
                if (!location.isNullOrEmpty()) {
                    putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                }
                putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
            }

            // The promise resolves once the screen is launched, not when the user saves the event.
            val activity = currentActivity
            if (activity != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                promise.resolve(true)
            } else {
                promise.reject("NO_ACTIVITY", "No current activity found")
            }
        } catch (e: Exception) {
            // Failures from startActivity, such as no installed app handling the intent, are
            // reported here.
            promise.reject("CALENDAR_ERROR", e.message, e)
        }
    }
}
