package com.galberio.mobile.android.appwidgets.mellatia.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.service.contract.SettingsStoreService
import com.galberio.mobile.android.core.datastore.DataStoreManager

/**
 * Builds ShipmentDeliveryStatusWorker with the home repository and the data store, which
 * WorkManager's default factory cannot pass; other workers are left to the other factories.
 */
class ShipmentDeliveryStatusWorkerFactory(private val repository: () -> SettingsStoreService) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        if (workerClassName != ShipmentDeliveryStatusWorker::class.java.name) return null
        return ShipmentDeliveryStatusWorker(appContext, workerParameters, repository(), DataStoreManager(appContext))
    }
}
