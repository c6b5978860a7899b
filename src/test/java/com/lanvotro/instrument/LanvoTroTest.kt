package com.lanvotro.instrument

import androidx.test.core.app.ApplicationProvider
import com.lanvotro.instrument.internal.ConfigStore
import java.net.ServerSocket
import kotlin.concurrent.thread
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LanvoTroTest {
    @After
    fun stopSession() {
        LanvoTro.stop()
        LanvoTro.resume()
        LanvoTro.getEventQueue().drain()
    }

    private fun startAsTheAppDoes() {
        LanvoTro.initialize("", "", ApplicationProvider.getApplicationContext())
            .withBrowserName("AppMobile_Android_PROD").enableTestMode()
            .start()
    }

    @Test
    fun anEventSentAsTheAppSendsItReachesTheSdkQueue() {
        startAsTheAppDoes()
        val params = mapOf("tealium_id" to "Home/ProfileMenu", "event_id" to "click")
        LanvoTro.sendEvent(72, "Forgot Username/Password: Enter Email Verification Code", JSONObject(params))

        val events = LanvoTro.getEventQueue().drain()
        assertEquals(1, events.size)
        assertEquals(72, events[0].eventId)
        assertEquals("Forgot Username/Password: Enter Email Verification Code", events[0].value)
        assertEquals(params, events[0].attributes)
    }

    @Test
    fun eventsOutsideARunningSessionAreDropped() {
        LanvoTro.sendEvent(72, "before start", JSONObject())
        startAsTheAppDoes()
        LanvoTro.pause()
        LanvoTro.sendEvent(72, "while paused", JSONObject())
        LanvoTro.resume()
        LanvoTro.sendEvent(72, "running", JSONObject())
        LanvoTro.stop()
        LanvoTro.sendEvent(72, "after stop", JSONObject())

        assertEquals(listOf("running"), LanvoTro.getEventQueue().drain().map { it.value })
    }

    @Test
    fun startingASessionTellsTheCookieListenersOnce() {
        val cookies = mutableListOf<Pair<String, String>>()
        LanvoTro.addSessionCookieOnChangeListener(object : SessionCookieOnChangeListener() {
            override fun onChange(sessionCookie: String, userCookie: String) {
                cookies += sessionCookie to userCookie
            }
        })
        startAsTheAppDoes()
        startAsTheAppDoes()

        assertEquals(1, cookies.size)
        assertTrue(cookies[0].first.isNotEmpty() && cookies[0].second.isNotEmpty())
    }

    @Test
    fun eventsThatTheCollectorDoesNotTakeWaitForTheNextFlush() {
        // The config kept from the last run names the collector: a local port that nothing listens on.
        startAsTheAppDoes()
        LanvoTro.stop()
        val port = ServerSocket(0).use { it.localPort }
        val collector = "http://127.0.0.1:$port/events"
        val kept = ConfigStore.getInstance().startConfig.cacheFile
        kept.parentFile?.mkdirs()
        kept.writeText(JSONObject().put("server_config", JSONObject().put("ingestBaseURL", collector)).toString())
        startAsTheAppDoes()
        assertEquals(collector, ConfigStore.getInstance().sharedState.baseUrl)
        LanvoTro.sendEvent(72, "Settings", JSONObject())

        ConfigStore.getInstance().sdkConfig.flush()

        var back = LanvoTro.getEventQueue().drain()
        val until = System.currentTimeMillis() + 30000
        while (back.isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            back = LanvoTro.getEventQueue().drain()
        }
        assertEquals(listOf("Settings"), back.map { it.value })
    }

    @Test
    fun theCollectorsAnswerToTheStartEventGivesTheSessionItsIds() {
        // A collector on a local port that answers the start event with "session/user/page".
        val server = ServerSocket(0)
        val started = mutableListOf<String>()
        thread {
            server.accept().use { socket ->
                val input = socket.getInputStream().bufferedReader()
                var length = 0
                var line = input.readLine()
                while (!line.isNullOrEmpty()) {
                    if (line.startsWith("Content-Length:", ignoreCase = true)) length = line.substringAfter(':').trim().toInt()
                    line = input.readLine()
                }
                val body = CharArray(length).also { input.read(it) }
                synchronized(started) { started += String(body) }
                val answer = "sid-7/uid-7/page"
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: ${answer.length}\r\n\r\n$answer".toByteArray())
            }
            server.close()
        }
        val cookies = mutableListOf<Pair<String, String>>()
        LanvoTro.addSessionCookieOnChangeListener(object : SessionCookieOnChangeListener() {
            override fun onChange(sessionCookie: String, userCookie: String) {
                synchronized(cookies) { cookies += sessionCookie to userCookie }
            }
        })
        startAsTheAppDoes()
        LanvoTro.stop()
        val kept = ConfigStore.getInstance().startConfig.cacheFile
        kept.parentFile?.mkdirs()
        kept.writeText(JSONObject().put("server_config", JSONObject().put("ingestBaseURL", "http://127.0.0.1:${server.localPort}/events")).toString())
        startAsTheAppDoes()

        val until = System.currentTimeMillis() + 30000
        while (synchronized(cookies) { cookies.size } < 3 && System.currentTimeMillis() < until) Thread.sleep(50)
        assertEquals("start", JSONObject(synchronized(started) { started.single() }).getString("t"))
        assertEquals("sid-7", ConfigStore.getInstance().eventLog2.sessionId)
        assertEquals("uid-7", ConfigStore.getInstance().eventLog2.userId)
        assertEquals("sid-7" to "uid-7", synchronized(cookies) { cookies.last() })
    }
}
