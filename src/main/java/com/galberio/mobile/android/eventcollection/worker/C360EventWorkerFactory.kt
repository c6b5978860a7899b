package com.galberio.mobile.android.eventcollection.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.tokenflow.TokenFlowDeps
import app.wrap.C360EventUseCase

/**
 * Builds C360EventWorker with its upload use case, which WorkManager's default factory cannot
 * pass; other workers are left to the default factory.
 */
class C360EventWorkerFactory(private val deps: () -> TokenFlowDeps) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        if (workerClassName == C360EventWorker::class.java.name)
            C360EventWorker(appContext, workerParameters, C360EventUseCase(deps()))
        else null
}
