package com.galberio.mobile.android.startup.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.auth2.AuthRepository
import app.oauth.AuthFlowFactory
import app.service.contract.ConsentRepository
import app.service.contract.PreferenceSyncService
import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.core.datastore.DataStoreManager

/**
 * Builds StartUpWorker with the start-up repository, the consent store and the API manager's
 * OAuth token flow (for a logged-out start), which WorkManager's default factory cannot pass;
 * other workers are left to the other factories.
 */
class StartUpWorkerFactory(
    private val startupRepository: () -> PreferenceSyncService,
    private val consentRepository: () -> ConsentRepository,
    private val apiManager: () -> AuthRepository,
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        if (workerClassName != StartUpWorker::class.java.name) return null
        val dataStore = DataStoreManager(appContext)
        val authRepository = apiManager()
        return StartUpWorker(
            appContext,
            workerParameters,
            startupRepository(),
            dataStore,
            consentRepository(),
            AuthFlowFactory { scope -> authRepository.oAuthTokenUseCase.get()(scope) },
            UserPrefsRepositoryImpl(dataStore)
        )
    }
}
