package com.galberio.mobile.android

import android.content.Context
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import com.galberio.mobile.android.startup.worker.StartUpWorkerFactory
import com.galberio.mobile.android.appwidgets.mellatia.worker.ShipmentDeliveryStatusWorkerFactory
import app.di.AppComponent
import app.tokenflow.TokenFlowDeps
import app.userprefs2.UserPrefsRepositoryImpl
import app.callback.AgentSettings
import app.callback.MonitorMode
import app.di.InjectingApplication
import app.nav.Logger2
import app.support.AppConfig
import app.support.LocaleConfig
import app.support.PreferenceRepository
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.shell.MainReactPackage
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.eventcollection.worker.C360EventWorkerFactory
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import elnovia.ElnoViaPackage
import lanvotro.bridge.LanvoTroPackage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import tracking.AnalyticsTracker

/**
 * The application. It is injected by the hand-written component in app.di, and holds the user
 * data (the data store's) and start-up state (the "app_state" preferences) that MainActivity reads.
 */
class UpsApp : InjectingApplication(), Configuration.Provider, ReactApplication {
    private val state get() = getSharedPreferences("app_state", Context.MODE_PRIVATE)

    /**
     * The React Native host of the React screens (ReactFullActivity): React Native's own modules and
     * the bundled SDKs' packages. Its instance, and with it the native libraries, is made only when a
     * React screen first asks for it.
     */
    override val reactNativeHost: ReactNativeHost = object : DefaultReactNativeHost(this) {
        override fun getPackages(): List<ReactPackage> = listOf(MainReactPackage(), ElnoViaPackage(), LanvoTroPackage())

        override fun getUseDeveloperSupport(): Boolean = false
    }

    /** The React Native host, as ReactNativeLoader looks it up at start. */
    fun getUpsReactNativeHost(): ReactNativeHost = reactNativeHost

    /** True once the data of an earlier install has been taken over and initializeData ran. */
    val defaultValue: Boolean
        get() = state.getBoolean("dataInitialized", false)

    /** The user data as the sign-in stored it (the data store's "user_preference"), or an earlier install's. */
    val userDataPreferenceData: UserDataPreference
        get() = storedUserData

    /** "CHECKED" once the user agreement was accepted (the data store's "check_user_terms"), as a widget tap needs it. */
    val trackCardCheckedState: String
        get() = runBlocking { DataStoreManager(this@UpsApp).getString("check_user_terms") } ?: ""

    /**
     * After injection: the locales that the screens read, the tracing agent (its collector under
     * the web services' base address, a setting) and the analytics tracker that the screens' events
     * reach through AnalyticsTracker.getInstance(), the application that Analytics hands to the screen
     * views' tracking, and the older screens' state holder.
     */
    override fun onCreate() {
        super.onCreate()
        LocaleConfig.LocaleResolver.initLocales(this)
        Logger2.startAgent(AgentSettings(packageName, AppConfig.baseUrl + "beacon", MonitorMode.APP_MON), this)
        AnalyticsTracker("main")
        app.support.Analytics.application = this
        // The older View-based screens' process-wide state (UPSMobileApplicationData.getInstance()).
        com.galberio.mobile.android.util.UPSMobileApplicationData().onCreate()
        followStoredUserData(this)
    }

    /**
     * WorkManager builds the event-upload worker, the start-up worker and the widget's refresh worker
     * through their factories, on the injector's API manager, start-up and home repositories.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(DelegatingWorkerFactory().apply {
            addFactory(C360EventWorkerFactory {
                val dataStore = DataStoreManager(this@UpsApp)
                TokenFlowDeps((generatedComponent() as AppComponent).apiManager.get(), dataStore, UserPrefsRepositoryImpl(dataStore))
            })
            val component = { generatedComponent() as AppComponent }
            addFactory(StartUpWorkerFactory({ component().startUpRepository.get() }, { component().configRepository.get() }, { component().apiManager.get() }))
            addFactory(ShipmentDeliveryStatusWorkerFactory { component().homeRepositoryProvider.get() })
        }).build()

    suspend fun initializeData() = withContext(Dispatchers.IO) {
        val json = state.getString("userDataPreference", null)
        if (json != null) {
            PreferenceRepository.saveUserPreference(DataStoreManager(this@UpsApp), userDataMapper.readValue(json, UserDataPreference::class.java))
        }
        state.edit().putBoolean("dataInitialized", true).apply()
    }

    companion object {
        private val userDataMapper = jacksonObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

        @Volatile
        private var storedUserData = UserDataPreference()

        private var userDataFollower: Job? = null

        /**
         * Follows the data store's user data off the main thread, one follower for the process (the
         * data store is one for the process too).
         */
        @Synchronized
        private fun followStoredUserData(context: Context) {
            if (userDataFollower != null) return
            userDataFollower = CoroutineScope(Dispatchers.IO).launch {
                DataStoreManager(context).observeSecureString("user_preference").collect { json ->
                    storedUserData = json?.takeIf { it.isNotEmpty() }?.let {
                        runCatching { userDataMapper.readValue(it, UserDataPreference::class.java) }.getOrNull()
                    } ?: UserDataPreference()
                }
            }
        }

        /** The session id of the latest device-profiling run. */
        @JvmField
        var emptyString: String = ""

        @JvmField
        var appContext: Context? = null

        @JvmField
        var instance: UpsApp? = null
    }
}
