package com.welrovex.mobile.android.collection

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.welrovex.mobile.android.location.BackgroundTaskRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
}
