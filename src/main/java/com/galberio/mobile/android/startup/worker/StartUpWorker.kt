/*
 * Runs as a WorkManager coroutine job on the IO dispatcher that decides between two startup paths
 * from the stored login status and the session tokens held in AppConfig. A logged-out user with no
 * session tokens only submits a preference flow. Every other case fetches the startup
 * configuration and then syncs account settings, both with the stored access token. Each network
 * flow is collected by a collector object that receives this worker itself, so the collectors can
 * reach its public status fields and save methods. The worker always finishes with success and
 * reports the two status strings as output data.
 */
package com.galberio.mobile.android.startup.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.analytics3.AppState
import app.oauth.AuthFlowFactory
import app.service.contract.ConsentRepository as DeviceTokenStore
import app.service.contract.PreferenceSyncService
import app.support.ActionsHelper
import app.support.AppConfig
import app.support.Logger2 as Logger
import app.support.SessionIdRepository
import app.support.TokenProvider.DataStoreReader as TokenStoreReader
import app.userprefs2.UserPrefsRepositoryImpl
import app.util.StringChecks
import com.galberio.mobile.android.configuration.ReactNativeFeaturesMap
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.startup.datamodel.FeaturesFlags
import com.galberio.mobile.android.startup.datamodel.StartupModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import monitoring.MonitoringAgent
import monitoring.MonitoringCore
import monitoring.MonitoringEventType
import monitoring.session.AgentHolder
import startup.collectors.FeatureFlagCollector
import startup.collectors.LoginResultCollector
import startup.collectors.StartUpConfigCollector
import startup.collectors.StartUpStatusCollector
import java.util.UUID

/**
 * Because the constructor takes repositories beyond Context and WorkerParameters, WorkManager can
 * only build this worker through a custom WorkerFactory that supplies them.
 */
class StartUpWorker(
  context: Context,
  workerParams: WorkerParameters,
  private val startupRepository: PreferenceSyncService,
  private val dataStoreManager: DataStoreManager,
  private val consentRepository: DeviceTokenStore,
  private val oAuthTokenUseCase: AuthFlowFactory,
  val appDataPrefUtil: UserPrefsRepositoryImpl
) : CoroutineWorker(context, workerParams) {

    // Flags to track API call statuses
    var startupApiStatus: String = "notStarted"
    /**
     * Both statuses are copied into the output exactly as they stand when doWork ends, so if
     * nothing holding the worker changes them, the caller reads "notStarted" and an empty string.
     */
    var accessApiStatus: String = ""

    /**
     * The only return is Result.success. The outcome of the API calls reaches the caller only
     * through the status strings, and an exception thrown by a call escapes doWork instead.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val loginStatus = loadLoginStatus() // Load login status
        val tokenData = TokenStoreReader.readToken(dataStoreManager) // Fetch token data from DataStore
        // For example, tokenType "Bearer" and accessToken "abc" give "Bearer abc", the value used
        // as the Authorization header.
        val accToken = "${tokenData.tokenType} ${tokenData.accessToken}" // Combine token type and access token

        // Handle logged-out status
        when {
            // The token check is evaluated only when the status is LoggedOut, because &&
            // short-circuits. A logged-out user who still has session tokens takes the else
            // branch.
            loginStatus == LoginStatus.LoggedOut && !areSessionTokensAvailable() -> handleLoggedOutStatus()
            else -> {
                // Fetch startup configuration and sync account settings
                fetchStartupData(accToken)
                // fetchStartupData suspends until its flow completes, so the account sync always
                // starts after the startup data has been collected. Silent mode is passed as true.
                syncAccount(accToken, true)
            }
        }

        // Prepare output data with API call statuses
        val output = workDataOf(
            "startupApiSuccess" to startupApiStatus,
            "accessApiSuccess" to accessApiStatus
        )

        Logger.d("Output$output") // Log the output
        return@withContext Result.success(output) // Return success result
    }

    /**
     * Checks if session tokens are available.
     */
    private fun areSessionTokensAvailable(): Boolean {
        // && binds tighter than ||, so this is true when both session and refresh tokens are set,
        // or when loginSession alone is set. For example, a session token with no refresh token
        // and no login session gives false.
        return StringChecks.hasValue(AppConfig.sessionToken) && StringChecks.hasValue(AppConfig.refreshToken) ||
                StringChecks.hasValue(AppConfig.loginSession)
    }

    /**
     * Loads the current login status from stored user preferences.
     */
    private suspend fun loadLoginStatus() = startupRepository.getUserDataPreference().loginStatus

    /**
     * Handles the logged-out status by fetching and processing login status.
     */
    private suspend fun handleLoggedOutStatus() {
        // The collector gets this worker, so any status it records lands on this instance before
        // doWork builds its output.
        startupRepository.submitPreference(oAuthTokenUseCase)
            .collect(StartUpStatusCollector(this@StartUpWorker))
    }

    /**
     * Fetches the startup data (e.g., feature flags, login response, etc.).
     */
    suspend fun fetchStartupData(accToken: String) {
        // linkedMapOf keeps the headers in insertion order. transId is a new random UUID on every
        // call, so each request carries its own id.
        val headers = linkedMapOf(
            "Authorization" to accToken,
            "Content-Type" to "application/x-www-form-urlencoded",
            "transactionSrc" to "MOBILE",
            "transId" to UUID.randomUUID().toString(),
            "locale" to AppConfig.locale,
            "platform" to "android"
        )
        // collect suspends until the response flow completes.
        startupRepository.getStartupData(headers)
            .collect(StartUpConfigCollector(this@StartUpWorker)) // Collect startup data response
    }

    /**
     * Saves the startup data response, including login and enrollment information.
     */
    suspend fun saveStartupData(
        startupResponse: StartupModel,
        userData: UserDataPreference,
        silent: Boolean
    ) {
        // Handle errors from the startup response
        if (startupResponse.errorResponse?.errors?.isNotEmpty() == true) return

        // Apply feature flags if available
        startupResponse.featureFlags?.let { applyFeatureFlags(it) }

        val loginResponse = startupResponse.loginResponse
        // Only the first enrollment feeds the profile fields below. An empty list gives
        // LoggedInNoMyChoice and empty enrollment strings.
        val enrollmentResponse = startupResponse.getEnrollmentsResponse

        // Save user data based on session and token availability
        if ((!StringChecks.hasValue(AppConfig.sessionToken) || !StringChecks.hasValue(AppConfig.refreshToken)) && !silent) {
            // Runs when either token is missing and silent is false. The fields it does not set,
            // such as addressToken, uuid and registrationNumber, keep their values from userData
            // through copy, and AppConfig is left untouched.
            startupRepository.saveUserDataPreference(
                userData.copy(
                    authToken = loginResponse.authenticationToken,
                    loginStatus = if (enrollmentResponse.isNotEmpty())
                        LoginStatus.LoggedInMyChoice else LoginStatus.LoggedInNoMyChoice,
                    profileEmail = loginResponse.profileEmail,
                    profileName = loginResponse.profileName,
                    upsUserID = loginResponse.upsUserID,
                    profilePhoneNumber = loginResponse.profilePhoneNumber,
                    phoneNumberCountryCode = loginResponse.phoneNumberCountryCode,
                    phoneNumberCountryCallingCode = loginResponse.phoneNumberCountryCallingCode,
                    enrollmentCountry = if (enrollmentResponse.isNotEmpty())
                        enrollmentResponse[0].deliveryAddress.country else ""
                )
            )
        } else {
            // Runs when both tokens are present or silent is true, and writes the full profile,
            // including every enrollment field taken from element 0.
            startupRepository.saveUserDataPreference(
                userData.copy(
                    authToken = loginResponse.authenticationToken,
                    loginStatus = if (enrollmentResponse.isNotEmpty())
                        LoginStatus.LoggedInMyChoice else LoginStatus.LoggedInNoMyChoice,
                    addressToken = if (enrollmentResponse.isNotEmpty())
                        enrollmentResponse[0].token else "",
                    enrollmentNumber = if (enrollmentResponse.isNotEmpty())
                        enrollmentResponse[0].enrollmentNumber else "",
                    profileEmail = loginResponse.profileEmail,
                    profileName = loginResponse.profileName,
                    upsUserID = loginResponse.upsUserID,
                    uuid = loginResponse.uuid,
                    profilePhoneNumber = loginResponse.profilePhoneNumber,
                    phoneNumberCountryCode = loginResponse.phoneNumberCountryCode,
                    phoneNumberCountryCallingCode = loginResponse.phoneNumberCountryCallingCode,
                    enrollmentStatus = if (enrollmentResponse.isNotEmpty())
                        enrollmentResponse[0].enrollmentStatus else "",
                    enrollmentNickname = if (enrollmentResponse.isNotEmpty())
                        enrollmentResponse[0].enrollmentDescription else "",
                    registrationNumber = loginResponse.registrationNumber,
                    enrollmentCountry = if (enrollmentResponse.isNotEmpty())
                        enrollmentResponse[0].deliveryAddress.country else "",
                    encryptedRegistrationNumber = loginResponse.encryptedRegistrationNumber
                )
            )
            // The four AppConfig values are reset only on this branch, after the save returns, so
            // later calls such as areSessionTokensAvailable read the reset values.
            AppConfig.sessionToken = "" // Clear session token after saving
            AppConfig.refreshToken = ""
            AppConfig.isMyChoice = false
            AppConfig.loginSession = ""
        }

        // Save enrollment information if available
        if (enrollmentResponse.isNotEmpty()) {
            // The whole enrollment list is stored, even though the profile above uses only its
            // first element.
            startupRepository.saveEnrollments(
                startupResponse.getEnrollmentsResponse
            )
        }

        // Tag the monitoring session with the user's id
        val guestID = loginResponse.uuid
        // The user is tagged only if the agent is running and the privacy rules allow
        // IDENTIFY_USER. An empty uuid sets the tag to null instead of an empty string.
        if (MonitoringAgent.isRunning()) {
            val session = AgentHolder.current(false)
            if (session.privacyRules.isAllowed(MonitoringEventType.IDENTIFY_USER)) {
                session.userTag = if (guestID.isNotEmpty()) guestID else null
                MonitoringCore.identifyUser(session)
            }
        }
        // AppState gets the uuid even when monitoring is skipped.
        AppState.userUuid = guestID

    }

    /**
     * Applies feature flags received in the startup response.
     */
    suspend fun applyFeatureFlags(flags: FeaturesFlags) {

        // Full_Story Preference sync
        startupRepository
            .syncPreference(
                "PREFERENCE_FULL_STORY",
                if (flags.F10) "enabled" else "disabled"
            )


        // Tealium Preference sync
        startupRepository
            .syncPreference(
                "PREFERENCE_TEALIUM",
                if (flags.F02) "enabled" else "disabled"
            )

        // The result is null when pickupConfig has no value or when the
        // "reactNativeSchedulePickup" entry is not a map, and a null result makes isEnabled false.
        val reactNativeSchedulePickupMap = AppConfig.pickupConfig.value?.features?.run {
            val scheduleMap = get("reactNativeSchedulePickup")
            (scheduleMap as? Map<*, *>)?.let {
                // Each key falls back on a wrong type or a missing value because of as?. For
                // example, {"enable": true} yields enable true, rollout 100 and an empty country
                // list, while "enable" given as the string "true" yields false.
                ReactNativeFeaturesMap(
                    it["enable"] as? Boolean ?: false,// enable flag
                    it["rolloutPercentage"] as? Int ?: 100,// rollout percentage
                    it["countryList"] as? List<String> ?: emptyList<String>()//country list
                )
            }
        }


        val isEnabled = reactNativeSchedulePickupMap?.enable == true


        // Schedule Pickup Page preference from the pickups configuration
        startupRepository
            .syncPreference(
                "PREFERENCE_SCHEDULE_PICKUP",
                if (isEnabled) "enabled" else "disabled"
            )


        // This value comes from flags.f04, independently of PREFERENCE_SCHEDULE_PICKUP, which is
        // derived from the pickup configuration above.
        AppConfig.schedulePickupEnabled.value = flags.f04


        // Runs last, after all three preference syncs have been issued in order, with the flags
        // handed to the collector.
        consentRepository.getTokenSource().collect(FeatureFlagCollector(flags))


    }

    /**
     * Both headers are built from the current AppConfig tokens, and the session id is read from
     * the DataStore at call time.
     */
    suspend fun syncAccount(accToken: String, silent: Boolean) {
        // Both this value and the third argument are computed before collection begins. They
        // therefore reflect the token state at call time, not any reset made while the results are
        // processed, such as the one in saveStartupData.
        val isLoginSucceed = areSessionTokensAvailable()
        startupRepository.submitSettings(
            ActionsHelper.tokenDecryptionHeader(AppConfig.sessionToken, AppConfig.refreshToken),//Token Decryption Header
            ActionsHelper.appSettingsHeader(accToken, SessionIdRepository.getSessionId(dataStoreManager)),//App Settings Header
            areSessionTokensAvailable()
        ).collect(
            LoginResultCollector(
                this, silent, isLoginSucceed
            )
        )
    }

}
