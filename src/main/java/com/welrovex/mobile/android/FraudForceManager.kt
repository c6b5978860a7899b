package com.welrovex.mobile.android

import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.welrovex.mobile.android.collection.FixedDetailSource
import com.welrovex.mobile.android.encoding.PayloadCodec
import com.welrovex.mobile.android.location.LocationTracker
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

/**
 * Collects the device details and hands them out as an encoded blackbox string, which the app
 * passes to the fraud-scoring server with its requests.
 */
object FraudForceManager {
    private val details = ConcurrentHashMap<String, String>()
    private var locationTracker: LocationTracker? = null

    /** Starts a fresh collection: the device details now, and a location fix when permitted. */
    @JvmStatic
    fun refresh(context: Context) {
        val appContext = context.applicationContext ?: context
        details.clear()
        for ((key, value) in FixedDetailSource().getDetails(appContext)) {
            if (value != null) details[key] = value
        }
        details["model"] = Build.MODEL
        details["manufacturer"] = Build.MANUFACTURER
        details["os_version"] = Build.VERSION.RELEASE
        details["locale"] = Locale.getDefault().toLanguageTag()
        details["time_zone"] = TimeZone.getDefault().id
        details["package"] = appContext.packageName
        val tracker = locationTracker ?: LocationTracker(
            Handler(Looper.getMainLooper()),
            appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        ).also { locationTracker = it }
        tracker.requestLocation(appContext)
    }

    /** The collected details, with the latest location, serialized and encoded. */
    @JvmStatic
    fun getBlackbox(context: Context): String {
        if (details.isEmpty()) refresh(context)
        locationTracker?.getLastLocation(fallbackToProviders = false)?.let {
            details["latitude"] = it.latitude.toString()
            details["longitude"] = it.longitude.toString()
        }
        return PayloadCodec.compress(PayloadCodec.serializeMap(details))
    }
}
