/*
 * Handles one failed App Check token request. It records analytics events and traces for the
 * attempt number, for a missing or unvalidated network, and for a message containing -8. It then
 * either schedules another attempt or ends the token flow. The shared TokenFetcher supplies the
 * retryable codes, the delay list and the token field written on giving up. The emitter is the
 * callbackFlow producer that TokenFetcher awaits. A retry runs a DeferredAction built from the
 * same attempt, fetcher, provider and emitter, so the emitter stays open until some handler closes
 * it.
 */
package app.appcheck

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.appcheck.FirebaseAppCheck
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.nav.Logger2 as NavLogger
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.Logger2
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

/**
 * attempt is zero-based, with 0 being the first request, so log lines and event names show attempt
 * + 1.
 */
class AttemptFailureHandler(
    private val attempt: Int,
    private val state: TokenFetcher,
    private val provider: FirebaseAppCheck,
    private val emitter: ProducerScope<String?>
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        // A retry is allowed when the exception message contains any configured code as text, and
        // a null message never matches; for example, a message mentioning -3 matches, while one
        // containing no listed code does not.
        val shouldRetry = state.retryErrorCodes.any { code ->
            e.message?.contains(code.toString()) == true
        }
        val deferred = DeferredAction(attempt, state, provider, emitter)

        Logger2.d("App Check Failure (Attempt ${attempt + 1}): ${e.message}")

        // Event names differ only by label: number 1 is the first attempt, 2 and 3 are named
        // retries, and any other number falls to the generic form.
        when (attempt + 1) {
            1 -> {
                NavLogger.startTrace("App check - Attempt 1 - Fail").apply { stop() }
                Analytics.logEvent("App check - Attempt 1 - Fail", AnalyticsMapper.buildScreenViewParams(UserDataPreference(), "AppCheckToken/FailureAttempt",
                    "App check - Attempt 1 - Fail",
                    "AppCheckToken",
                    null,
                    null
                ))
            }
            2, 3 -> {
                NavLogger.startTrace("App check - Retry Attempt ${attempt + 1} - Fail").apply { stop() }
                Analytics.logEvent("App check - Retry Attempt ${attempt + 1} - Fail", AnalyticsMapper.buildScreenViewParams(UserDataPreference(), "AppCheckToken/FailureAttempt",
                    "App check - Retry Attempt ${attempt + 1} - Fail",
                    "AppCheckToken",
                    null,
                    null
                ))
            }
            else -> {
                NavLogger.startTrace("App check - Attempt ${attempt + 1} - Fail").apply { stop() }
                Analytics.logEvent("App check - Attempt ${attempt + 1} - Fail", AnalyticsMapper.buildScreenViewParams(UserDataPreference(), "AppCheckToken/FailureAttempt",
                    "App check - Attempt ${attempt + 1} - Fail",
                    "AppCheckToken",
                    null,
                    null
                ))
            }
        }


        // The network check only adds an event and never changes whether a retry happens;
        // appContext must be set, or the !! throws before any retry is scheduled or the flow is
        // closed.
        val manager = UpsApp.appContext!!.getSystemService("connectivity") as ConnectivityManager
        val activeNetwork = manager.activeNetwork
        val networkCapabilities = activeNetwork?.let { manager.getNetworkCapabilities(it) }
        if (networkCapabilities == null
            || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        ) {
            NavLogger.startTrace("Internet connectivity error").apply { stop() }
            Analytics.logEvent(
                "Internet connectivity error", AnalyticsMapper.buildScreenViewParams(
                    UserDataPreference(), "AppCheckToken/InternetConnectivityCheck",
                    "Internet connectivity error",
                    "AppCheckToken",
                    null,
                    null
                )
            )
        }


        if(e.message?.contains((-8).toString()) == true){
            NavLogger.startTrace("Android - too many attempts error").apply { stop() }
            Analytics.logEvent("Android - too many attempts error",
                AnalyticsMapper.buildScreenViewParams(UserDataPreference(),
                    "AppCheckToken/TooManyAttempt",
                    "Android - too many attempts error",
                    "AppCheckToken",
                    null,
                    null))
        }

        // The last configured delay is never used, so at most two retries follow the first attempt.
        if (shouldRetry && attempt < state.retryDelays.lastIndex) {
            // On the retry path, attempt 0 waits retryDelays[0] (2000 ms) on Dispatchers.Default
            // and then runs the deferred attempt, leaving the emitter open in the meantime.
            CoroutineScope(Dispatchers.Default).launch {
                val delay = state.retryDelays[attempt]
                kotlinx.coroutines.delay(delay)
                deferred()
            }
        } else {
            // The give-up path is reached when the message matches no retryable code or attempt
            // has reached lastIndex (2), as on a failure with attempt 2.
            state.token ="vj3bf"
            Logger2.d("App Check Failure Stopping retries. Closing flow: ${e.message}")
            NavLogger.startTrace("AppCheck - Token Fetch Failure ${e.message}").apply { putAttribute("Token_Failure_in_AndroidAppCheckService",e.message);

            putAttribute("Token_Failure_StackTrace_in_AndroidAppCheckService", e.stackTraceToString());
            stop(); }
            // Closing the producer releases awaitClose in TokenFetcher, so the callbackFlow
            // completes.
            emitter.close()
        }
    }
}
