package com.welrovex.mobile.android.collection

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.welrovex.mobile.android.location.BackgroundTaskRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DetailsCollectorTest {
    private fun source(name: String, details: () -> Map<String, String?>) = object : DetailSource {
        override fun getDetails(context: Context) = details()
        override fun getName() = name
    }

    @Test
    fun aFailingSourceIsReportedAndBlankValuesKeepTheEarlierOnes() {
        val context = RuntimeEnvironment.getApplication()
        val collector = DetailsCollector(context, Handler(Looper.getMainLooper()), BackgroundTaskRunner())
        val errors = collector.collectDetails(context, listOf(
            source("first") { mapOf("carrier" to "Acme") },
            source("broken") { throw IllegalStateException() },
            source("last") { mapOf("carrier" to " ", "sim" to null, "model" to "X") },
        ))
        assertTrue(errors, errors.startsWith("broken:IllegalStateException:") && errors.endsWith(","))
        assertEquals(mapOf("carrier" to "Acme", "model" to "X"), HashMap(collector.details))
    }

    @Test
    fun aLocationIsFoundOnceAProviderIsTurnedOnAfterARequestWithNone() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(context.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val lastLocation = DetailsCollector(context, Handler(Looper.getMainLooper()), BackgroundTaskRunner()).asyncCollectors[2]
        assertEquals(emptyMap<String, String?>(), lastLocation.getDetails(context))

        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 40.5; longitude = -74.25; accuracy = 20f; elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        assertEquals(mapOf("latitude" to "40.5", "longitude" to "-74.25"), lastLocation.getDetails(context))
    }
}
