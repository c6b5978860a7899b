package com.galberio.mobile.android.eventcollection.worker

import analytics.AnalyticsEventSender
import androidx.test.core.app.ApplicationProvider
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.events.tracking.trackTrackingDetailsView
import app.support.AppConfig
import com.galberio.mobile.android.UpsApp
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class C360EventWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<UpsApp>()
    private val defaultUrl = AppConfig.baseUrl
    private val received = LinkedBlockingQueue<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            received.add(exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString())
            val body = "{}".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun tearDown() {
        server.stop(0)
        AppConfig.baseUrl = defaultUrl
        AnalyticsEventSender.getInstance().apply { enabled = false; workManager = null }
    }

    private fun worker(vararg input: Pair<String, String>): C360EventWorker {
        val factory = app.workManagerConfiguration.workerFactory
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf(*input), emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executor { it.run() }, Dispatchers.Unconfined, WorkManagerTaskExecutor { it.run() }, factory,
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() }
        )
        return factory.createWorker(app, C360EventWorker::class.java.name, params) as C360EventWorker
    }

    @Test
    fun trackedEventIsUploadedByTheScheduledWorker() {
        AppConfig.baseUrl = "http://127.0.0.1:${server.address.port}/"
        AnalyticsEventSender.getInstance().apply { enabled = true; workManager = WorkManager.getInstance(app) }

        trackTrackingDetailsView("1Z999AA10123456784", "10.33.1.9", "TrackingDetails", "tx-1", null)

        // The work waits for a network; it is run here as WorkManager would run it, with its stored input.
        val work = WorkManager.getInstance(app).getWorkInfosByTag("C360_WORKER_TAG").get().single()
        val input = runBlocking(Dispatchers.IO) {
            WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.input
        }
        val result = runBlocking { worker(*input.keyValueMap.map { it.key to it.value as String }.toTypedArray()).doWork() }

        assertEquals(ListenableWorker.Result.success(), result)
        val request = received.poll(5, TimeUnit.SECONDS)
        assertTrue(request!!.startsWith("/api/customer360/v1/customer/events "))
        assertTrue(request.contains("ViewTrackingDetails") && request.contains("1Z999AA10123456784"))
    }

    @Test
    fun uploadFailsWhenTheServerIsUnreachableOrInputIsMissing() {
        val closedPort = ServerSocket(0).use { it.localPort }
        AppConfig.baseUrl = "http://127.0.0.1:$closedPort/"
        runBlocking {
            assertEquals(
                ListenableWorker.Result.failure(),
                worker("C360_API_URL" to "/api/customer360/v1/customer/events", "C360_EVENT_DATA" to "{}").doWork()
            )
            assertEquals(ListenableWorker.Result.failure(), worker("C360_API_URL" to "/api/customer360/v1/customer/events").doWork())
        }
    }
}
