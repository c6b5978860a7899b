package com.tortazo.dalsalio

import android.location.Location
import android.util.Base64
import com.sun.net.httpserver.HttpServer
import com.tortazo.dalsalio.tmxprofilingconnections.TMXProfilingConnections
import com.welrovex.mobile.android.FraudForceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.zip.Inflater

@RunWith(RobolectricTestRunner::class)
class DeviceProfilingTest {
    private val context get() = RuntimeEnvironment.getApplication()

    private fun profile(server: String): Pair<TMXProfilingHandle.Result, String?> {
        val bodies = LinkedBlockingQueue<String>()
        val fingerprintServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        fingerprintServer.createContext("/profile") { exchange ->
            bodies.add(exchange.requestBody.readBytes().decodeToString())
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        fingerprintServer.start()
        try {
            // As the app does: retries, then the config and init, then a profile with the location.
            TMXProfilingConnections().setRetryTimes(3)
            TMXProfiling.getInstance().init(
                TMXConfig().setOrgId("org-1")
                    .setFPServer(server.replace("PORT", fingerprintServer.address.port.toString()))
                    .setContext(context).setProfileTimeout(2, TimeUnit.SECONDS)
            )
            val results = LinkedBlockingQueue<TMXProfilingHandle.Result>()
            val location = Location("gps").apply { latitude = 33.75; longitude = -84.39 }
            TMXProfiling.getInstance().profile(TMXProfilingOptions().setLocation(location)) { results.add(it) }
            return results.poll(20, TimeUnit.SECONDS)!! to bodies.poll(1, TimeUnit.SECONDS)
        } finally {
            fingerprintServer.stop(0)
        }
    }

    @Test
    fun profilingSendsTheDeviceAttributesUnderTheReportedSession() {
        val (result, body) = profile("http://127.0.0.1:PORT")
        assertEquals(TMXStatusCode.TMX_OK, result.status)
        assertTrue(body!!.contains("org_id=org-1"))
        assertTrue(body.contains("session_id=" + result.sessionID))
        assertTrue(body.contains("latitude=33.75"))
        assertTrue(body.contains("location_mock=false"))
        assertTrue(body, Regex("screen_width=[1-9]").containsMatchIn(body))
    }

    @Test
    fun anUnreachableServerEndsTheRunWithAConnectionError() {
        val (result, body) = profile("http://127.0.0.1:1")
        assertEquals(TMXStatusCode.TMX_Connection_Error, result.status)
        assertEquals(null, body)
    }

    @Test
    fun theBlackboxCarriesTheCollectedDetails() {
        FraudForceManager.refresh(context)
        val blackbox = FraudForceManager.getBlackbox(context)
        assertTrue(blackbox.startsWith("0740"))
        // The payload is the deflated serialized map, XORed with a 4-byte salt that trails it.
        val bytes = Base64.decode(blackbox.substring(4), Base64.NO_WRAP)
        val salt = bytes.copyOfRange(bytes.size - 4, bytes.size)
        val deflated = ByteArray(bytes.size - 4) { (bytes[it].toInt() xor salt[it % 4].toInt()).toByte() }
        val inflater = Inflater(true).apply { setInput(deflated) }
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        while (!inflater.finished()) out.write(buffer, 0, inflater.inflate(buffer))
        val text = out.toString(Charsets.UTF_8.name())
        assertTrue(text.startsWith("0740"))
        assertTrue(text.contains("package" + "%04x".format(context.packageName.length) + context.packageName))
    }
}
