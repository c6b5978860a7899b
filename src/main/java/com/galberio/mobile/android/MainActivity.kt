/*
 * Runs the app's Compose host screen and its startup work. onCreate sets orientation and device
 * id, starts Places, restores a session, requests a push token, starts analytics and fraud SDKs,
 * builds the Compose tree, and finally starts a device-data collection. Later intents arrive
 * through onNewIntent. It hands links to handleDeepLink, then routes widget, track-card and push
 * launches to home, tracking or map destinations. navController is assigned only inside
 * setContent, so onNewIntent and handleDeepLink test ::navController.isInitialized first. Most
 * cross-screen state lives in the AppConfig singleton: parseIntentExtras fills it from extras, and
 * onCreate fills it from stored credentials.
 */
package com.galberio.mobile.android

import adapters.SessionCallbackAdapter
import analytics2.AnalyticsEvent
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import bridge.NavControllerHolder
import app.payment.ReactLauncher as ReactNativeLauncher
import app.util.StringChecks
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.libraries.places.api.Places
import com.google.firebase.messaging.FirebaseMessaging
import com.welrovex.mobile.android.FraudForceManager
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.QualtricsLogLevel
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.configuration.ReactNativeEntryPayload
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import com.galberio.mobile.android.navigation.destination.TrackDestination
import devicedata.CollectionTask
import devicedata.DeviceDataCollector
import fraud.CollectionCompletion
import fraud.CollectionRequest
import fraud.FailureCallbackAdapter
import fraud.FormAnalyticsCollector
import fraud.FraudConfig
import app.telemetry.ErrorEntry
import fraudmodel.FormAnalyticsData
import fraudmodel.FormSession
import handlers.EventHandlerRegistry
import app.account3.HomeViewModel
import keys.ApiKeyProvider
import kotlinx.coroutines.launch
import logging.EventLogger
import main.MainViewModel
import app.settings.NotificationListState
import org.json.JSONObject
import startup.DataStoreInitializerClearPush
import startup.DataStoreInitializerPushClear
import startup.DataStoreInitializerPushFailure
import app.di.InjectingActivity
import app.di.PushFailureListener
import com.galberio.mobile.android.UserDataLoader
import com.galberio.mobile.android.UpsApp as App2
import startup.pushEventProperties
import support.ActivitySetup
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AppConfig
import support.AppEventHandler
import app.support.AppSessionHolder
import app.support.DeepLinkRoutes
import app.support.DefaultEnvironment
import app.support.DefaultVAEnvironment
import app.support.ExternalLinkOpener
import support.LocaleHelper
import app.support.Logger2
import support.SecretDecryptor
import support.errorMessage
import app.support.rememberSnackbarController as rememberSnackBarState
import support.shouldLockPortrait
import tracking.EventTracker
import app.household2.LocalSnackBarState
import java.lang.ref.WeakReference
import java.security.KeyStore
import java.util.UUID
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class MainActivity : InjectingActivity(){

    /**
     * Set from the "smallWidget" extra in onNewIntent. When true and navController is ready, it is
     * one of the triggers for the home navigation there.
     */
    var smallWidget: Boolean = false
    /**
     * Copied from the "fromPushNotification" extra in onNewIntent and gates the whole push-action
     * branch. It is false when the extra is absent.
     */
    var fromPushNotification = false
    /**
     * When true, push handling passes the intent to DataStoreInitializerClearPush and stops before
     * any action-based navigation.
     */
    private var pushNotificationClick: Boolean = false
    /**
     * Id handed to NotificationManagerCompat.cancel to dismiss the tapped notification. A missing
     * extra gives 0.
     */
    private var pushNotificationId: Int = 0
    /**
     * Assigned inside setContent from the snack bar state's holder. It stays uninitialised until
     * the first composition, which is why callers check ::navController.isInitialized.
     */
    lateinit var navController: NavHostController
    /**
     * Starts as STAGING, but onCreate sets PRODUCTION before composing. handleDeepLink builds
     * production or staging external URLs from this value.
     */
    var environment: DefaultEnvironment = DefaultEnvironment.STAGING
    /**
     * Overwritten with PRODUCTION in onCreate, alongside environment.
     */
    var appEnvironment: DefaultVAEnvironment =  DefaultVAEnvironment.PRODUCT_TEST
    private val mainViewModel: MainViewModel by viewModels()
    /**
     * Holds the "mellaTia" extra. The values "fromMellaTia", "fromSearch", "morePackages" and
     * "fromTrackCard" each select a destination in onNewIntent.
     */
    private var mellaTia: String = ""
    /**
     * Read by navigateToTrackingDetails, which treats null as an empty tracking number.
     */
    var trackCardNumber: String? = ""
    /**
     * Nickname passed to the tracking details screen. A missing extra gives "" rather than null.
     */
    private var nickName: String? = ""
    /**
     * Compared case-insensitively against string resources to choose the push destination. A
     * missing extra becomes the text "null", which matches none of them.
     */
    var pushAction: String = ""
    /**
     * Sent as the notification_type property of the push entry event. It is also spliced into the
     * event name in navigateToMyChoiceTrackingDetails.
     */
    var pushNotificationType = ""
    /**
     * Its isHomeVisible flag stops onNewIntent from navigating to home while home is already
     * showing.
     */
    val homeViewModel  : NotificationListState by viewModels()
    /**
     * Supplies the user data for analytics properties, the pickup feature flag and the logged-in
     * check used by the pickup and tracking routes.
     */
    val profileViewModel : HomeViewModel by viewModels()

    /**
     * onCreate works through a fixed sequence: orientation, device id, Places, session restore,
     * analytics and push token, fraud SDK and Qualtrics setup, intent extras, Compose content, and
     * last the fraud form session and device collection. The lint suppression covers the
     * ANDROID_ID read. The returns inside the collection block end the method, so code added after
     * that block would not run once a task is queued or a context error is reported.
     */
    @SuppressLint("HardwareIds")
    override fun onCreate( savedInstanceState: Bundle? ){
        super.onCreate(savedInstanceState)

        // The screen is locked to portrait only when shouldLockPortrait says so. Otherwise the
        // screen follows the user's rotation setting and the sensor.
        requestedOrientation = if( shouldLockPortrait( this ) ){
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        else{
            ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        }

        try{
            // ANDROID_ID fills AppConfig.deviceId only when no id is held yet, so an id already
            // set keeps priority. A failure is reported with an empty message, and startup
            // continues.
            val androidId = Settings.Secure.getString( contentResolver, Settings.Secure.ANDROID_ID )
            if ( AppConfig.deviceId.isEmpty() ) {
                AppConfig.deviceId = androidId
            }
        }
        catch( ex: Exception ) {
            ex.printStackTrace()
            EventTracker.reportError( "", ex )
        }

        try{
            // A failure while getting the key or starting Places is reported and swallowed, so the
            // app still starts without Places.
            val apiKey = ApiKeyProvider.getApiKey()
            Places.initializeWithNewPlacesApiEnabled(applicationContext, apiKey)
        }
        catch( ex: Exception ) {
            ex.printStackTrace()
            EventTracker.reportError( "", ex )
        }

        var defaultEnabled: Boolean = false
        lifecycleScope.launch{
            defaultEnabled = (application as App2).defaultValue
        }

        // The whole session-restore block, from the refresh token through the saved credentials,
        // runs only when defaultEnabled is false at this point.
        if( !defaultEnabled ) {
            val appContext = applicationContext
            // getString returns null when no token was ever stored. In that case the let block is
            // skipped and refreshToken is null.
            val storedRefreshToken: String? = applicationContext
                .getSharedPreferences("com.galberio.mobile.android.xamarinessentials", Context.MODE_PRIVATE)
                .getString("Auth0RefreshToken", null)

            // The stored token is a 12 byte GCM IV followed by the AES/GCM ciphertext
            val refreshToken = storedRefreshToken?.let { encoded ->
                try {
                // Base64.DEFAULT decoding. A 128-bit GCM tag adds 16 bytes to the plaintext, so a
                // 12-byte token decodes to 12 + 12 + 16 = 40 bytes. An array shorter than 12 bytes
                // makes copyOfRange throw, which lands in the catch.
                val bytes = Base64.decode(encoded, Base64.DEFAULT)
                val iv = bytes.copyOfRange(0, 12)
                val data = bytes.copyOfRange(12, bytes.size)

                Logger2.d("xamarin auth0 encryptedData- $data")
                // An AndroidKeyStore instance must be loaded with load(null) before entries can be
                // read. If the alias is missing, getKey returns null, the cast to SecretKey
                // throws, and the catch handles it.
                val keyStore = KeyStore.getInstance("AndroidKeyStore").also { it.load(null) }
                val key = keyStore.getKey("com.galberio.mobile.android.xamarinessentials", null) as SecretKey
                Logger2.d("xamarin auth0 keystore instance secretkey $key")
                val cipher = Cipher.getInstance("AES/GCM/NoPadding").apply {
                    // The tag length of 128 must match the length used at encryption. doFinal
                    // checks the tag and throws when the key or the data does not match.
                    init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, iv))
                }
                Logger2.d("xamarin auth0 cipher decrypt token")
                String(cipher.doFinal(data), Charsets.UTF_8)
                } catch (ex: Exception) {
                    // Any decoding or decryption failure deletes the stored token, so later
                    // launches do not retry a value that cannot be recovered. The let then yields
                    // null, and the flow treats this as having no token.
                    applicationContext
                        .getSharedPreferences("com.galberio.mobile.android.xamarinessentials", Context.MODE_PRIVATE)
                        .edit().remove("Auth0RefreshToken").apply()
                    null
                }
            }
            Logger2.d("xamarin auth0 refresh token")
            // A usable token starts an asynchronous renewal. Without one, accessToken is cleared
            // so the saved-credential fallback below runs.
            if (!refreshToken.isNullOrEmpty()) {
                EventTracker.event("Auth0 Renew Token Start").send()
                // The Auth0 client is built from the client id and domain held in AppConfig.
                val account = Auth0(AppConfig.clientId, AppConfig.domain)

                val authenticationApiClient = AuthenticationAPIClient(account)
                // The decrypted token is saved in AppConfig before the renewal request starts.
                AppConfig.updateRefreshToken(refreshToken)
                // renewAuth runs asynchronously and reports its result to a UserDataLoader that
                // holds this activity and the application context. The offline_access scope asks,
                // under OpenID Connect, for a refresh token to be issued again.
                authenticationApiClient.renewAuth(refreshToken)
                    .addParameter("scheme", "com.galberio.mobile.android")
                    .addParameter(
                        "scope",
                        "openid email profile offline_access"
                    )
                    .start( UserDataLoader( this@MainActivity, appContext ) )

            } else {
                AppConfig.accessToken = ""
            }
            // This block runs when no access token is held. That includes every case above where
            // no refresh token could be recovered.
            if (AppConfig.accessToken.isEmpty()) {

                val preferencesContext = applicationContext
                val sharedPreferences = preferencesContext.getSharedPreferences("upsmobile_preferences", Context.MODE_PRIVATE)
                // Two credential pairs may be stored: a biometric pair and a plain pair. Missing
                // keys read as "".
                val encryptedUserValue = sharedPreferences.getString("Biometric_UserId", "") ?: ""
                val encryptedPasswordValue = sharedPreferences.getString("Biometric_Password", "") ?: ""
                val encryptedUserIDValue = sharedPreferences.getString("usrId", "") ?: ""
                val encryptedpasswordValue = sharedPreferences.getString("password", "") ?: ""

                // The biometric pair takes priority and marks the user as native. The plain pair
                // is used only when the biometric pair is incomplete.
                if (encryptedUserValue.isNotEmpty() && encryptedPasswordValue.isNotEmpty()) {
                    val decryptedUser = SecretDecryptor.decrypt(sharedPreferences, encryptedUserValue)
                    val decryptedPassword = SecretDecryptor.decrypt(sharedPreferences, encryptedPasswordValue)
                    AppConfig.userId = decryptedUser
                    AppConfig.passWord = decryptedPassword
                    AppConfig.isNativeUser = true

                } else {
                    if (encryptedUserIDValue.isNotEmpty() && encryptedpasswordValue.isNotEmpty()) {
                        var decryptedUserID = ""
                        var decryptedPass = ""

                        // The plain pair is decrypted only when StringChecks.isValid accepts the
                        // stored user value. Otherwise empty strings are written, and isNativeUser
                        // is still set to false.
                        if (StringChecks.isValid(encryptedUserIDValue)) {
                            decryptedUserID = SecretDecryptor.decrypt(sharedPreferences, encryptedUserIDValue)
                            decryptedPass = SecretDecryptor.decrypt(sharedPreferences, encryptedpasswordValue)
                        }

                        AppConfig.userId = decryptedUserID
                        AppConfig.passWord = decryptedPass
                        AppConfig.isNativeUser = false
                    }
                }
                // All four keys are removed whichever pair was used, or none, so stored
                // credentials are read at most once.
                sharedPreferences.edit().remove("usrId").apply()
                sharedPreferences.edit().remove("password").apply()
                sharedPreferences.edit().remove("Biometric_UserId").apply()
                sharedPreferences.edit().remove("Biometric_Password").apply()

                // applicationContext is cast to App2 here, so this code relies on the application
                // class being App2. initializeData runs in the activity's lifecycle scope.
                lifecycleScope.launch{
                    (preferencesContext as App2).initializeData()
                }
            }
        }

        // Every LanvoTro event in this class uses the same first argument. This one carries an
        // empty property object.
        LanvoTro.sendEvent( 72,
            "APPLICATION STARTED - ANDROID BETA",
            JSONObject( emptyMap<String, Any>() ) )

        // The EventLogger copy is sent only when log capture is enabled. A null instance skips it
        // without error.
        if( Analytics.isCaptureLogsEnabled ) {
            EventLogger.getInstance()?.logEvent( AnalyticsEvent("APPLICATION STARTED - ANDROID BETA", null) )
        }

        // Auto-init is enabled so Firebase Messaging may create and refresh its token.
        FirebaseMessaging.getInstance().isAutoInitEnabled = true

        // A token is requested only when Play Services report SUCCESS, notifications are enabled
        // for the app, and no channel is set to IMPORTANCE_NONE. For example, one blocked channel
        // out of three means no token request.
        if ( GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable( this ) == ConnectionResult.SUCCESS ) {

            val notificationManager = NotificationManagerCompat.from(this)
            if (notificationManager.areNotificationsEnabled()) {
                val channels = notificationManager.notificationChannels

                val importanceOfNotifications = channels.find {
                    it.importance == NotificationManager.IMPORTANCE_NONE
                }

                if( importanceOfNotifications == null ){
                    // The token task reports success to DataStoreInitializerPushFailure and
                    // failure to PushFailureListener.
                    FirebaseMessaging.getInstance().token
                        .addOnSuccessListener( DataStoreInitializerPushFailure( this@MainActivity ) )
                        .addOnFailureListener( PushFailureListener() )
                }
            }
        }

        // FraudForceManager.refresh is called before getBlackbox is used in the coroutine below.
        FraudForceManager.refresh( applicationContext )
        try{
            // Failures from Qualtrics setup are logged and reported with errorMessage, and startup
            // continues.
            Qualtrics.instance().initializeProject( "YOUR_QUALTRICS_BRAND_ID", "YOUR_QUALTRICS_PROJECT_ID", applicationContext )
            Qualtrics.instance().setLogLevel(QualtricsLogLevel.NONE )
        }
        catch ( ex: Exception ){
            ex.printStackTrace()
            Logger2.d( "Qualtrics Exception  :" +ex.message )
            EventTracker.reportError( errorMessage( ex ), ex )
        }

        // The blackbox value is fetched in a coroutine and stored as AppSessionHolder's
        // sessionValue once it is available.
        lifecycleScope.launch {
            val blackbox = FraudForceManager.getBlackbox( applicationContext )
            AppSessionHolder.getInstance().sessionValue = blackbox
        }

        // Because .let is used without ?., the block runs even when the extra is missing, and
        // "$it" turns null into the text "null". The check below maps that to "": no extra gives
        // mellaTia "null" and AppConfig.mellaTiaValue "".
        intent?.extras?.getString( "mellaTia" ).let {
            mellaTia = "" + "$it"
        }
        intent?.extras?.getString( "fromTrackCardNumber" ).let {
            AppConfig.trackCardTracknumber = "" + "$it"
        }
        // A missing nickname is stored as "" rather than null.
        intent?.extras?.getString( "nickNameValue" ).let {
            AppConfig.trackCardNickName = it ?: ""
        }
        if( mellaTia != "null" ) {
            AppConfig.mellaTiaValue = mellaTia
        }
        else{
            AppConfig.mellaTiaValue = ""
        }
        // Copies the push extras of the launch intent into AppConfig for screens that read them
        // later.
        parseIntentExtras( intent )
        // Both environments are set to production before composition, overriding the field
        // defaults. handleDeepLink reads environment afterward.
        environment = DefaultEnvironment.PRODUCTION
        appEnvironment = DefaultVAEnvironment.PRODUCTION
        // The alert dialog flag is reset on each creation, so a dialog flagged in an earlier
        // instance is not shown again.
        AppConfig.isShowAlertDialog.value = false
        setContent {
            ActivitySetup( this@MainActivity )
            val hasWebViewData by rememberSaveable()
            { mutableStateOf( null as Bundle? ) }
            // The registry singleton is created on the first composition only. Its handler is
            // reassigned to AppEventHandler each time this block runs.
            var registry = EventHandlerRegistry.instance
            if( registry == null ) {
                registry = EventHandlerRegistry()
                EventHandlerRegistry.instance = registry
            }
            registry.handler = AppEventHandler
            val snackBarState = rememberSnackBarState()
            // The !! throws if the snack bar state has no holder. The holder doubles as the
            // activity's navController.
            val controller = snackBarState.snackBarDataHolder!!
            navController = controller
            // NavControllerHolder gets a WeakReference, so holding the controller there does not
            // keep it from garbage collection after the activity ends.
            NavControllerHolder.navControllerRef = WeakReference(controller)
            // LocalSnackBarState is provided to everything composed inside
            // MainActivityThemeContent.
            CompositionLocalProvider( LocalSnackBarState provides snackBarState ) {
                MainActivityThemeContent(
                    activity = this@MainActivity,
                    secondaryActivity = this@MainActivity,
                    permissionGranted = remember { mutableStateOf(hasWebViewData != null) },
                    appViewModel = snackBarState
                )
            }
        }

        // The merchant id is six digits, so it passes the merchant check further down. Environment
        // 2 selects the second branch of the collector-URL when.
        FraudConfig.merchantId = "000000"
        FraudConfig.environment = 2
        FraudConfig.formAnalyticsUrl = "https://ssl.kaptcha.com/formAnalytics/"
        try {
            // Each onCreate appends a new form session. Its sequence is the existing count plus
            // one, so two earlier sessions give sequence 3. The id is a UUID with dashes removed,
            // which is 32 hex characters.
            val formSession = FormSession(0)
            val formData = FraudConfig.formData ?: FormAnalyticsData(null)
            FraudConfig.formData = formData
            if (formData.sessions == null) {
                formData.sessions = ArrayList()
            }
            formSession.id = UUID.randomUUID().toString().replace("-", "")
            formSession.active = true
            formSession.submitted = false
            formSession.sequence = FraudConfig.formData!!.sessions?.size!! + 1
            formSession.startTime = System.currentTimeMillis()
            FraudConfig.formData!!.sessions?.add(formSession)
        } catch (ex: Exception) {
            // A failure is recorded in FraudConfig.errors under the FormAnalyticsCollector class
            // name instead of being thrown. The !! requires that map to exist.
            FraudConfig.errors!![FormAnalyticsCollector::class.java.name] = ErrorEntry(ex.toString(), ex.localizedMessage)
        }
        // Both callbacks do nothing, so this activity takes no action on the collection outcome
        // beyond what FraudConfig.status records.
        val onCollectionSuccess: (String?) -> Unit = { }
        val onCollectionFailure: (String?, DeviceDataCollector.ErrorCode?) -> Unit = { _, _ -> }
        FraudConfig.collectAnalytics = true
        val request = CollectionRequest()
        request.context = this
        val successAdapter = SessionCallbackAdapter(onCollectionSuccess, 1)
        val failureAdapter = FailureCallbackAdapter(onCollectionFailure)
        val failedStatus = CollectionRequest.Status.FAILED
        val collectMode = DeviceDataCollector.LocationMode.COLLECT
        // The collector singleton is built once, with environment 0, COLLECT mode, no context or
        // listener, and a single-thread executor. Collection tasks therefore run one at a time off
        // the main thread.
        if (DeviceDataCollector.instance == null) {
            val newCollector = DeviceDataCollector()
            newCollector.environment = 0
            newCollector.locationMode = collectMode
            newCollector.context = null
            newCollector.listener = null
            newCollector.executor = Executors.newSingleThreadExecutor()
            DeviceDataCollector.instance = newCollector
        }
        val collector = DeviceDataCollector.instance
        // The application context is set on every run rather than the activity, so the collector
        // does not hold this activity.
        collector.context = applicationContext
        // A session id is generated only when none exists, so it persists across activity
        // recreations for as long as FraudConfig keeps it. The generated form is 32 characters
        // without dashes.
        if (FraudConfig.sessionId.isNullOrEmpty()) {
            FraudConfig.sessionId = UUID.randomUUID().toString().replace("-", "")
        }
        val sessionId = FraudConfig.sessionId!!
        // The id must be 1 to 36 letters, digits, hyphens or underscores. A generated 32-character
        // id passes. A 37-character id, or one containing a dot, sets FAILED and reports
        // INVALID_SESSION to the no-op failure adapter.
        if (!Regex("^[A-Za-z0-9-_]{1,36}$").matches(sessionId)) {
            FraudConfig.status = failedStatus
            failureAdapter.invoke(FraudConfig.sessionId, DeviceDataCollector.ErrorCode.INVALID_SESSION)
        } else {
            // The merchant id must be exactly 6 or 15 digits. "000000" matches, while "12345"
            // falls through to the INVALID_MERCHANT report after this block.
            if (FraudConfig.merchantId.isNotEmpty() && Regex("(^\\d{6}$)|(^\\d{15}$)").matches(FraudConfig.merchantId)) {
                collector.merchantId = FraudConfig.merchantId
                val collectorEnvironment: Int = FraudConfig.environment!!
                // Environments 1, 2 and 999999 each set a collector URL and keep their number. Any
                // other value resets the environment to 0 with a null URL. The !! throws if no
                // environment is configured.
                when (collectorEnvironment) {
                    1 -> {
                        collector.collectorUrl = "https://tst.kaptcha.com/m.html"
                        collector.environment = collectorEnvironment
                    }
                    2 -> {
                        collector.collectorUrl = "https://ssl.kaptcha.com/m.html"
                        collector.environment = collectorEnvironment
                    }
                    999999 -> {
                        collector.collectorUrl = "https://mbl.kaptcha.com/m.html"
                        collector.environment = collectorEnvironment
                    }
                    else -> {
                        collector.environment = 0
                        collector.collectorUrl = null
                    }
                }
                // Location data is only collected when fine location permission is granted
                collector.locationMode = if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    // A return value of 0 from checkSelfPermission is
                    // PackageManager.PERMISSION_GRANTED.
                    collectMode
                } else {
                    DeviceDataCollector.LocationMode.SKIP
                }
                // The status is set to INPROGRESS before dispatch. The completion bundles the
                // collector, request and both adapters, so any result, even an immediate error,
                // goes through the same path.
                FraudConfig.status = CollectionRequest.Status.INPROGRESS
                val currentSessionId = FraudConfig.sessionId
                val completion = CollectionCompletion(collector, request, successAdapter, failureAdapter)
                // A missing context is reported synchronously through the completion with
                // CONTEXT_NOT_SET, and no task is queued.
                if (collector.context == null) {
                    collector.reportResult(completion, null, currentSessionId, false, DeviceDataCollector.ErrorCode.CONTEXT_NOT_SET)
                    return
                }
                // The collection runs on the collector's single-thread executor. The return ends
                // onCreate here.
                collector.executor.execute(CollectionTask(collector, currentSessionId, completion))
                return
            }
            FraudConfig.status = failedStatus
            failureAdapter.invoke(FraudConfig.sessionId, DeviceDataCollector.ErrorCode.INVALID_MERCHANT)
        }
    }

    override fun onDestroy() {

        // The push data is cleared through DataStoreInitializerPushClear in the lifecycle scope,
        // and two AppConfig visibility flags are reset before super.onDestroy runs.
        lifecycleScope.launch {
            DataStoreInitializerPushClear( this@MainActivity )()
        }
        AppConfig.isProfileVisible.value = false
        AppConfig.isMYCDXPEnabled.value = false
        super.onDestroy()
    }

    /**
     * onNewIntent records smart banner analytics, passes the intent to handleDeepLink, and copies
     * the extras into AppConfig and the fields. It then takes the first matching route: home for
     * widget or search launches, track card details, or push handling. Each route returns after
     * navigating. Because handleDeepLink runs first, an intent can trigger both a deep-link
     * navigation and one of these routes.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val data = intent.data
        if (data != null) {

            val queryParam = data.getQueryParameter("source")
            // The source must equal "enhanced_smart_banner_from_web" exactly, with case
            // significant, for the banner events to be sent.
            val trackingEvent = queryParam?.takeIf { it.equals("enhanced_smart_banner_from_web") }
            if (trackingEvent != null) {

                EventTracker.event("App Opened by Smart App Banner").send()
                val props = AnalyticsMapper.eventProperties(profileViewModel.userDataPreference.value, "SmartAppBanner/openApp", "Smart App Banner - open App", "SmartAppBanner")
                LanvoTro.sendEvent(72, "Smart App Banner - open App", JSONObject(props))
                if( Analytics.isCaptureLogsEnabled ) {
                    EventLogger.getInstance()?.logEvent( AnalyticsEvent("Smart App Banner - open App", props) )
                }
            }
        }
        handleDeepLink(intent)
        parseIntentExtras( intent )
        pushNotificationId = intent.getIntExtra( "pushnotificationId", 0 )
        pushNotificationClick = intent.getBooleanExtra( "pushNotificationClick", false )
        fromPushNotification = intent.getBooleanExtra( "fromPushNotification", false )
        // toString turns a missing extra into the text "null", which none of the action resources
        // below can match.
        pushAction = intent.getStringExtra("PushNotificationAction").toString()
        val pushNotificationTitle = intent.getStringExtra("PushNotificationTitle")
        pushNotificationType = intent.getStringExtra("pushNotificationType").toString()
        smallWidget = intent.getBooleanExtra( "smallWidget", false )
        mellaTia = intent.getStringExtra("mellaTia").toString()
        trackCardNumber = intent.getStringExtra("fromTrackCardNumber").toString()
        nickName = intent.getStringExtra("nickNameValue") ?: ""
        var checkedState = ""
        lifecycleScope.launch {
            checkedState = (application as App2).trackCardCheckedState
        }
        // AppConfig.mellaTiaValue is cleared on every new intent. Routing below uses the mellaTia
        // field read from this intent.
        AppConfig.mellaTiaValue = ""

        // Home is opened when navController exists and either the widget flag is set or mellaTia
        // is "fromMellaTia", "fromSearch" or "morePackages". The checked state must also be
        // "CHECKED" and home must not be visible. For example, "fromSearch" opens HomeScreen with
        // mellaTiaFlag "fromSearch", and launchSingleTop prevents a second copy of home on top.
        if (((smallWidget && ::navController.isInitialized)
                    || (::navController.isInitialized && mellaTia == "fromMellaTia")
                    || (::navController.isInitialized && mellaTia == "fromSearch")
                    || (::navController.isInitialized && mellaTia == "morePackages"))
            && checkedState == "CHECKED" && !homeViewModel.isHomeVisible.value
        ) {
            navController.navigate( HomeDestination.HomeScreen( mellaTiaFlag = mellaTia ) ) {
                launchSingleTop = true
            }
            return
        }
        // "fromTrackCard" opens tracking details with trackCardNumber and nickName taken from this
        // intent.
        if (::navController.isInitialized && mellaTia == "fromTrackCard") {
            navigateToTrackingDetails( navController )
            return
        }
        if( ::navController.isInitialized && fromPushNotification ) {
            // The tapped notification is dismissed by id, and the entry event is sent with its
            // type before any action-specific routing.
            NotificationManagerCompat.from( this ).cancel(pushNotificationId)
            val values = hashMapOf<String, String>()
            values["notification_type"] = pushNotificationType
            val event = EventTracker.event("entry_from_push_notification_event")
            for ((key, value) in values) {
                event.put(key, value)
            }
            event.send()
            // For a plain notification click, the intent goes to DataStoreInitializerClearPush and
            // no action routing follows.
            if( pushNotificationClick ) {
                lifecycleScope.launch {
                    DataStoreInitializerClearPush( intent, this@MainActivity )()
                }
                return
            }
            val userPrefs = getUserPreference()
            // For this action, users logged in with MyChoice, either plain or social, log the
            // event and open the SysaTor screen. Everyone else, including logged-out users, goes
            // to tracking details through navigateToMyChoiceTrackingDetails.
            if( pushAction.equals( getString( R.string.TAD_ChoicesV2 ), true ) ) {
                if( userPrefs.loginStatus != LoginStatus.LoggedInMyChoice &&
                    userPrefs.loginStatus != LoginStatus.LoggedInSocialMyChoice ) {
                    navigateToMyChoiceTrackingDetails( intent, navController, profileViewModel, true )
                    return
                }
                val props = AnalyticsMapper.eventProperties( profileViewModel.userDataPreference.value, "PushNotification/TrackingSysaTor", "Notifications: Push Message - Long Press - Add Driver Instructions", "PushNotification" )
                LanvoTro.sendEvent(72, "Notifications: Push Message - Long Press - Add Driver Instructions", JSONObject(props))
                if( Analytics.isCaptureLogsEnabled ) {
                    EventLogger.getInstance()?.logEvent( AnalyticsEvent("Notifications: Push Message - Long Press - Add Driver Instructions", props) )
                }
                // "?trackingNumber=" is the literal extra key for the tracking number. A missing
                // address line becomes "" before encoding.
                navController.navigate(TrackDestination.TrackingSysaTorScreen(
                    Uri.encode(intent.getStringExtra("?trackingNumber=") ,"UTF-8"),
                    Uri.encode(if (intent.getStringExtra("addressLine1") != null) intent.getStringExtra("addressLine1") else "", "UTF-8"),
                    navigateFromNotification = true
                ))
                return
            }
            // A change-delivery action opens tracking details with the change-delivery flag set.
            if( pushAction.equals( getString( R.string.btn_change_delivery ), true ) ) {
                val props = AnalyticsMapper.eventProperties(profileViewModel.userDataPreference.value, "PushNotification/ChangeDelivery", "Notifications: Push Message - Long Press - Change Delivery", "PushNotification")
                LanvoTro.sendEvent(72, "Notifications: Push Message - Long Press - Change Delivery", JSONObject(props))
                if( Analytics.isCaptureLogsEnabled ) {
                    EventLogger.getInstance()?.logEvent( AnalyticsEvent("Notifications: Push Message - Long Press - Change Delivery", props) )
                }
                val tn = Uri.encode(intent.getStringExtra("?trackingNumber="), "UTF-8")
                navController.navigate(TrackDestination.TrackingDetailsScreen(tn,
                    navigateFromChangeDeliveryNotification = true,
                    navigateFromToMeTab = true))
                return
            }
            // A view-map action opens plain tracking details from the To Me tab.
            if( pushAction.equals( getString( R.string.pushmap_text ), true ) ) {
                val props = AnalyticsMapper.eventProperties(profileViewModel.userDataPreference.value, "PushNotification/ViewMap", "Track Notification View Map", "PushNotification")
                LanvoTro.sendEvent(72, "Track Notification View Map", JSONObject(props))
                if( Analytics.isCaptureLogsEnabled ) {
                    EventLogger.getInstance()?.logEvent( AnalyticsEvent("Track Notification View Map", props) )
                }
                val tn = Uri.encode(intent.getStringExtra("?trackingNumber="), "UTF-8")
                navController.navigate(TrackDestination.TrackingDetailsScreen(tn,
                    navigateFromToMeTab = true))
                return
            }
            // A get-directions action opens a geo URI with a 0,0 anchor and the address as the
            // query, for any app that handles ACTION_VIEW on it. A blank or missing address gives
            // an empty query.
            if( pushAction.equals( getString( R.string.btn_get_direction ), true ) ) {
                val props = AnalyticsMapper.eventProperties(profileViewModel.userDataPreference.value, "PushNotification/GetDirection", "Track Notification Get Direction", "PushNotification")
                LanvoTro.sendEvent(72, "Track Notification Get Direction",JSONObject(props))
                if( Analytics.isCaptureLogsEnabled ){
                    EventLogger.getInstance()?.logEvent( AnalyticsEvent("Track Notification Get Direction", props) )
                }

                val gmmIntentUri = Uri.parse(
                    "geo:0," +
                            "0?q=" + Uri.encode(
                        intent.getStringExtra("addressLine1")
                            ?.takeUnless { it.isBlank() }
                            ?: ""
                    )
                )
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                startActivity(mapIntent)
            }
        }
    }

    fun getUserPreference(): UserDataPreference {

        // Callers read only loginStatus from the returned preference, to choose between MyChoice
        // and non-MyChoice routes.
        var userPref = UserDataPreference()
        lifecycleScope.launch {
            userPref = (application as App2).userDataPreferenceData
        }
        return userPref
    }

    /**
     * Navigates to the tracking details screen for the tracked card.
     */
    fun navigateToTrackingDetails( navigation: NavHostController ) {
        // A null tracking number or nickname becomes "". The number is percent-encoded before it
        // is placed in the route.
        navigation.navigate(
            TrackDestination.TrackingDetailsScreen(
                trackingNumber = Uri.encode( trackCardNumber ?: "", Charsets.UTF_8.name() ),
                nickname = nickName ?: "",
                navigateFromToMeTab = true
            )
        )
    }

    /**
     * Reports the push notification event and opens the tracking details screen.
     * @param intent provided intent object.
     * @param navigation shared navigation.
     * @param viewModel view model supplying the user data and nickname.
     * @param isMyChoiceEnable my choice is enable is boolean flag.
     *
     */
    fun navigateToMyChoiceTrackingDetails(
        intent: Intent,
        navigation: NavHostController,
        viewModel: HomeViewModel?,
        isMyChoiceEnable: Boolean
    ) {
        // The event name ends with the notification type. For example, type "Delivered" gives
        // "Notifications: Push Message - Delivered".
        val eventAction = "Notifications: Push Message - $pushNotificationType"
        // Properties are built only when a view model with user data exists. Otherwise LanvoTro
        // receives an empty JSON object and EventLogger receives null properties.
        val userData = viewModel?.userDataPreference?.value
        val props =
            if( userData != null ) {
                pushEventProperties(
                    userData, "Notifications: Push Message - ", pushNotificationType,
                    "PushNotification/$pushNotificationType", "PushNotification"
                )
            } else {
                null
            }

        LanvoTro.sendEvent(72, eventAction, JSONObject( props ?: emptyMap<String, Any>() ) )

        if( Analytics.isCaptureLogsEnabled ) {
            EventLogger.getInstance()?.logEvent( AnalyticsEvent(eventAction, props) )
        }
        // Logged-in users get an empty nickname. Others get the view model's trackingNickName
        // value, which may be null.
        navigation.navigate(
            TrackDestination.TrackingDetailsScreen(
                trackingNumber = Uri.encode( intent.getStringExtra("?trackingNumber="), "UTF-8" ),
                nickname = if ( viewModel != null && viewModel.userRepository.isLoggedIn() ) {
                    ""
                } else {
                    viewModel?.trackingNickName?.value
                },
                navigateFromToMeTab = true
            )
        )
    }

    fun handleDeepLink( intent: Intent? ) {
        // Nothing happens, not even the navigation graph's own deep-link matching, until
        // navController has been assigned in setContent.
        if( !::navController.isInitialized ) {
            return
        }
        // The navigation graph gets the first chance to match the intent. The manual path routing
        // below runs in addition, whenever the intent carries data.
        navController.handleDeepLink( intent )
        val data = intent?.data ?: return
        EventTracker.event( "App Opened By Deep Link" ).send()
        /*
        Strips the known host prefix and the query from the url,
        leaving a path such as pickup/schedule, upsmychoice, track etc
         */
        val stringUrl = data.toString()
        val deepLinks = DeepLinkRoutes.deepLinks
        // The prefix check ignores case and picks one of three known prefixes, falling back to a
        // fourth. A link that does not start with the fallback either is left unchanged, matches
        // no case and is only logged. For example, a known prefix followed by
        // "pickup/schedule?loc=en_US" yields "pickup/schedule".
        val prefix = when {
            stringUrl.startsWith( "mobileapp://shipping.example/", true ) -> "mobileapp://shipping.example/"
            stringUrl.startsWith( "https://staging.shipping.example/", true ) -> "https://staging.shipping.example/"
            stringUrl.startsWith( "https://www.shipping.example/", true ) -> "https://www.shipping.example/"
            else -> "https://apps.shipping.example/"
        }
        val extractedPath = stringUrl.removePrefix( prefix ).split( "?" )[0]
        Logger2.d( "Extracted Path ".plus( extractedPath ) )
        val preference = getUserPreference()
        // lacksMyChoice is true for users logged in without MyChoice, plain or social, and for
        // logged-out users. Only the remaining statuses open the MyChoice home.
        val lacksMyChoice = preference.loginStatus == LoginStatus.LoggedInNoMyChoice ||
                preference.loginStatus == LoginStatus.LoggedInSocialNoMyChoice ||
                preference.loginStatus == LoginStatus.LoggedOut
        when( extractedPath ){
            "shiphistory" -> {
                // In production the URL is the base plus the language code. Otherwise
                // String.format inserts Build.MODEL into the staging prefix, language and suffix.
                val url = if( environment == DefaultEnvironment.PRODUCTION ) {
                    AppConfig.shipHistoryUrl + AppConfig.languageCode
                } else {
                    String.format( AppConfig.shipHistoryStagingUrlPrefix + AppConfig.languageCode + AppConfig.shipHistoryStagingUrlSuffix, Build.MODEL )
                }
                ExternalLinkOpener.open( this, url )
            }
            "webtracking" -> lifecycleScope.launch { DeepLinkHandler( this@MainActivity, data, false, extractedPath ).handle() }
            "welvinix",
            "WebTracking/track",
            "tracking/tracking.cgi",
            "WebTracking/processInputRequest",
            "track",
            "upsmychoice/hub/deliverymanagement",
            "mobile/track",
            "WebTracking/mcRequest",
            "upsmychoice" -> {
                // All these tracking and MyChoice paths route the same way: MyChoice users open
                // home with the path, and others go to DeepLinkHandler in a coroutine.
                lifecycleScope.launch {
                    if( !lacksMyChoice ) {
                        openMyChoiceHome( extractedPath )
                    } else {
                        DeepLinkHandler( this@MainActivity, data, false, extractedPath ).handle()
                    }
                }
            }
            "apps/pickup/processstatusrequest" -> {
                // A missing ordernumber or loc query parameter becomes "".
                val pickupRequestNumber: String = data.getQueryParameter("ordernumber") ?: ""
                val locale: String = data.getQueryParameter("loc").orEmpty()
                val props = AnalyticsMapper.eventProperties(
                    profileViewModel.userDataPreference.value,
                    "ModifyPickup",
                    "Pickup Details Screen - DeepLink Navigation",
                    "Schedule A Pickup"
                )
                LanvoTro.sendEvent(72, "Pickup Details Screen - DeepLink Navigation", JSONObject(props))
                if( Analytics.isCaptureLogsEnabled ){
                    EventLogger.getInstance()?.logEvent( AnalyticsEvent("Pickup Details Screen - DeepLink Navigation", props) )
                }
                // isCdpxCountry returns one of three results. true opens the React Native pickup
                // detail with the request number as "prn". false opens the full link externally.
                // null does nothing beyond the analytics already sent.
                val isDeliveryCDPX = isCdpxCountry( locale )
                when( isDeliveryCDPX ){
                    true -> {
                        // Launch rn pickup details screen.
                        val rnPickupDetailsPayload = ReactNativeEntryPayload.createFeaturePickup("pickupDetail", mapOf( "prn" to pickupRequestNumber ) )
                        ReactNativeLauncher.launch(this, rnPickupDetailsPayload)
                    }
                    false -> {
                        // Open deeplink url in external browser.
                        val url = data.toString()
                        ExternalLinkOpener.open( this, url )
                    }
                    null -> Unit
                }
            }
            "consumerhub", "mcdp" -> {
                // Users without MyChoice get the plain home deep link instead of the MyChoice
                // home.
                if( !lacksMyChoice ) {
                    openMyChoiceHome( extractedPath )
                } else{
                    openHomeWithDeepLink( extractedPath )
                }
            }
            "mychoice" -> {
                // Users without MyChoice are sent to the user account screen instead.
                if( !lacksMyChoice ) {
                    openMyChoiceHome( extractedPath )
                }
                else{
                    navController.navigate( ProfileDestination.UserAccountScreen )
                }
            }
            "ship" -> {
                // The same production-or-staging URL choice is used as for ship history.
                val url = if (environment == DefaultEnvironment.PRODUCTION) {
                    AppConfig.shipUrl + AppConfig.languageCode
                } else {
                    String.format(
                        AppConfig.shipStagingUrlPrefix + AppConfig.languageCode + AppConfig.shipStagingUrlSuffix,
                        Build.MODEL
                    )
                }
                ExternalLinkOpener.open(
                    this,
                    url
                )
            }
            "quote" -> {
                val url = if( environment == DefaultEnvironment.PRODUCTION ) {
                    AppConfig.quoteUrl + AppConfig.languageCode
                } else {
                    // The staging quote template receives a platform string built from the Android
                    // release and device model.
                    String.format( AppConfig.quoteStagingUrl + AppConfig.languageCode, "platform=android:" + Build.VERSION.RELEASE + "::" + Build.MODEL + "::nativeAppVersion:10.33.1.9::build:598" )
                }
                ExternalLinkOpener.open(
                    this,
                    url
                )
            }
            "findlocations" -> ExternalLinkOpener.open( this, AppConfig.findLocationsUrl + AppConfig.languageCode )
            "pickup/schedule" -> {
                // Only the loc parameter is read here. It decides, through isCdpxCountry, whether
                // the native pickup flow or the external browser is used.
                val locale: String = data.getQueryParameter("loc").orEmpty()
                val props = AnalyticsMapper.eventProperties(
                    profileViewModel.userDataPreference.value,
                    "ScheduleAPickup",
                    "Schedule a pickup - DeepLink Navigation",
                    "Schedule A Pickup"
                )
                LanvoTro.sendEvent(72, "Schedule a pickup - DeepLink Navigation", JSONObject(props))
                if (Analytics.isCaptureLogsEnabled) {
                    EventLogger.getInstance()?.logEvent(AnalyticsEvent("Schedule a pickup - DeepLink Navigation", props))
                }
                val isSapCdpx = isCdpxCountry(locale)
                when (isSapCdpx) {
                    true ->{
                        // Proceed to launch RN SAP.
                        launchPickup()
                    }
                    false -> {
                        // Open deeplink url in external browser.
                        val url = data.toString()
                        ExternalLinkOpener.open(this, url)
                    }
                    null -> Unit
                }
            }
            "nativemobile_pickup" -> launchPickup()

            else -> Logger2.d( "Handle Deep link else ".plus( extractedPath ) )
        }
    }

    /**
     * Checks whether the country of the provided locale (for example en_US) matches the
     * country of the current language code. Returns null when the pickup flag is unknown.
     *
     * @param countryCode locale value taken from the deep link.
     */
    fun isCdpxCountry(countryCode: String): Boolean? {
        // The part after the first underscore is uppercased and compared with the current language
        // code's country. "en_us" gives "US", which matches a US language code when pickup is
        // enabled. "fr" has no underscore, gives "", and so never matches.
        val pickupEnabled = profileViewModel.isCdpxPickupEnabled()
        if( pickupEnabled != null ) {
            val countryCodeUppercase = countryCode.substringAfter("_", "").uppercase()
            val useCurrentLocaleCodeString =
                LocaleHelper.toLocale(AppConfig.languageCode).country.uppercase()
            return pickupEnabled && countryCodeUppercase == useCurrentLocaleCodeString
        }
        return null
    }

    fun launchPickup() {
        // Nothing happens when the flag is null or false. With the flag on, logged-in users get
        // the React Native pickup and others go to login.
        val pickupEnabled = profileViewModel.isCdpxPickupEnabled()
        if( pickupEnabled != null && pickupEnabled ){
            if( profileViewModel.userRepository.isLoggedIn() ) {
                // Launch RN pickup.
                val rnPickup = ReactNativeEntryPayload.createFeaturePickup("pickupSchedule", nativeScreenName = "SHIP_TAB")
                ReactNativeLauncher.launch(this, rnPickup)
                return
            }
            // Navigate to login screen.
            navController.currentBackStackEntry?.savedStateHandle?.set( "NAVIGATING_FROM", "FROM_PICKUP" )
            navController.navigate( LoginAndSignUpDestination.LoginAndSignUpRoute )
        }
    }

    /**
     * Opens the home screen with the deeplink path and requests a home data refresh.
     */
    fun openMyChoiceHome( deepLinkPath: String ) {
        // The refresh flag is set on the current back stack entry before navigating, so it sits on
        // the screen being left. launchSingleTop stops home from stacking onto itself.
        navController.currentBackStackEntry?.savedStateHandle?.set( "isHomeDataRefreshRequired", true )
        navController.navigate(
            HomeDestination.HomeScreen(
                deepLinkPath = deepLinkPath
            )
        ) {
            launchSingleTop = true
        }
    }

    /** Opens home with the deep link's path: DeepLinkHandler's way for a link without a tracking number. */
    fun navigateToHome( target: String ) = openHomeWithDeepLink( target )

    /** Opens the search for a link that DeepLinkHandler is told leads there. */
    fun navigateToSearch( target: String ) {
        navController.navigate( HomeDestination.SearchScreen )
    }

    /**
     * Opens Main screen with deeplink url.
     */
    fun openHomeWithDeepLink( deepLinkPath: String ) {
        // Unlike openMyChoiceHome, this tags home with mellaTiaFlag "fromSearch" and sets no
        // refresh flag.
        navController.navigate(
            HomeDestination.HomeScreen(
                mellaTiaFlag = "fromSearch", deepLinkPath = deepLinkPath
            )
        ) {
            launchSingleTop = true
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Paired with onSaveInstanceState. A missing key restores false.
        AppConfig.displayedStoreFeature.value = savedInstanceState.getBoolean("DisplayStoreFeature")
    }

    override fun onResume() {
        super.onResume()
        AppConfig.activeCidFlowHandling
        AppConfig.activeHullFlowHandling
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null feature value is saved as false, so restore always finds a boolean.
        outState.putBoolean("DisplayStoreFeature", AppConfig.displayedStoreFeature.value ?: false)
    }

    override fun onStart() {
        super.onStart()
        // The startup locale is applied on every start, so a language change takes effect on
        // return to the activity.
        LocaleHelper.applyStartupLocale(this)
        Logger2.d("Start Up getting called ...................... " + AppConfig.languageCode + " " + LocaleHelper.deviceCountry + " " + LocaleHelper.deviceLanguage + " ")
    }

    /**
     * parseIntentExtras lives in the companion, so it can run on any intent without an activity
     * instance.
     */
    companion object {
        /** Read by the push failure listener. */
        @JvmField
        var defaultFlag: Int = 0

        /**
         * Copies the push notification extras of the intent into AppConfig.
         */
        fun parseIntentExtras( intent: Intent ) {
            // Missing extras give 0 or false. A missing action becomes the text "null". A blank or
            // missing tracking number or address line becomes "".
            AppConfig.pushNotificationId = intent.getIntExtra( "pushnotificationId", 0 )
            AppConfig.pushNotificationClick = intent.getBooleanExtra( "pushNotificationClick", false )
            AppConfig.fromPushNotification = intent.getBooleanExtra( "fromPushNotification", false )
            AppConfig.pushAction = intent.getStringExtra( "PushNotificationAction" ).toString()
            AppConfig.trackingNumber = (intent.getStringExtra("?trackingNumber=").takeUnless { it.isNullOrBlank() } ?: "")
            AppConfig.addressLine1 =
                (intent.getStringExtra("addressLine1")
                    .takeUnless { it.isNullOrBlank() } ?: "")
        }
    }
}
