package com.welrovex.mobile.android.collection

import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import android.os.Handler
import com.welrovex.mobile.android.location.BackgroundTaskRunner
import com.welrovex.mobile.android.location.LocationTracker
import com.welrovex.mobile.android.details.RP
import strings.StringUtils2
import java.util.Locale

class DetailsCollector(appContext: Context, mainHandler: Handler, backgroundTaskRunner: BackgroundTaskRunner) {
    val details: DetailsHolder
    val collectors: List<DetailSource>
    val asyncCollectors: List<DataStoreManager>

    /**
     * Every source is created eagerly here, and both location-based async sources share one
     * LocationTracker.
     */
    init {
        details = DetailsHolder()
        val locationManager = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val locationTracker = LocationTracker(mainHandler, locationManager)
        collectors = listOf(BuildDetailSource(), NetworkDetailSource(), FixedDetailSource(),
                TelephonyDetailSource(), SensorDetailSource(), AccountDetailSource(),
                SettingsDetailSource(), PackageDetailSource(), StorageDetailSource(), DisplayDetailSource(),
                AppDetailSource(), RP(), BluetoothDetailSource(), WifiDetailSource(),
                EmulatorDetailSource(), LocationDetailSource(), RootDetailSource()
        )
        val backgroundDetailSource = com.welrovex.mobile.android.location.BackgroundDetailSource(backgroundTaskRunner)
        // A fixed US locale keeps geocoder results in the same language whatever the device locale
        // is.
        val geocoder = Geocoder(appContext, Locale.US)
        asyncCollectors = listOf(backgroundDetailSource,
                com.welrovex.mobile.android.location.GeocoderDetailSource(backgroundTaskRunner, locationTracker, geocoder),
                com.welrovex.mobile.android.background.LocationDetailSource(locationTracker),
                com.welrovex.mobile.android.location.ContextDetailSource(appContext)
        )
    }

    // Merges the non-blank details of every source; returns a summary of the sources that failed.
    fun collectDetails(context: Context, sources: List<DetailSource>): String {
        // Stays empty when every source succeeds.
        val errors = StringBuilder("")
        for (source in sources) {
            try {
                // A source that throws adds nothing and does not stop the remaining sources.
                val sourceDetails: Map<String, String?> = source.getDetails(context)
                for ((key, value) in sourceDetails) {
                    // Null and blank values are dropped, so they never replace a value already
                    // held under that key.
                    if (value != null && !StringUtils2.isBlank(value)) {
                        this.details.put(key, value)
                    }
                }
            } catch (e: Throwable) {
                // name:exception:method:line of the first stack frame
                errors.append(source.getName()).append(':').append(e.javaClass.simpleName)
                        .append(':').append(e.stackTrace[0]?.methodName)
                        .append(':').append(e.stackTrace[0]?.lineNumber)
                        .append(',')
            }
        }
        // Each failure ends with a comma, e.g. "net:IOException:read:42,"; an empty result means
        // no source failed.
        return errors.toString()
    }

}
