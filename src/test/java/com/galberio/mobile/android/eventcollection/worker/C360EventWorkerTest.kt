package com.galberio.mobile.android.eventcollection.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.support.AppConfig
import com.galberio.mobile.android.UpsApp
import java.net.ServerSocket
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class C360EventWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<UpsApp>()
    private val defaultUrl = AppConfig.baseUrl

    @After
    fun tearDown() {
        AppConfig.baseUrl = defaultUrl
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
