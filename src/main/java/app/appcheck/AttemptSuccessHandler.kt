/*
 * Handles a successful App Check token request. It records an analytics event and a trace labelled
 * with the one-based attempt number, then sends the token to the callbackFlow producer. Finally it
 * closes the producer, so TokenFetcher's first() receives that value.
 */
package app.appcheck

import com.google.firebase.appcheck.AppCheckToken as b_2
import app.nav.Logger2 as NavLogger
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.Logger2
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.channels.ProducerScope

class AttemptSuccessHandler(
    fetcher: TokenFetcher,
    private val attempt: Int,
    private val emitter: ProducerScope<String?>
) : (b_2) -> Unit {

    override fun invoke(t: b_2) {
        // This uses the same labelling as the failure handler: 1 is the first attempt, 2 and 3 are
        // retries, and any other number uses the generic name.
        when (attempt + 1) {

            1 -> {
                NavLogger.startTrace("App check - Attempt 1 - Pass").apply { stop() }
                Analytics.logEvent("App check - Attempt 1 - Pass", AnalyticsMapper.buildScreenViewParams(UserDataPreference(), "AppCheckToken/SuccessAttempt",
                    "App check - Attempt 1 - Pass", "AppCheckToken",null,null))
            }

            2, 3 -> {
                NavLogger.startTrace("App check - Retry Attempt ${attempt + 1} - Pass").apply { stop() }
                Analytics.logEvent("App check - Retry Attempt ${attempt + 1} - Pass", AnalyticsMapper.buildScreenViewParams(UserDataPreference(), "AppCheckToken/SuccessAttempt",
                    "App check - Retry Attempt ${attempt + 1} - Pass", "AppCheckToken",null,null))
            }
            else -> {
                NavLogger.startTrace("App check - Attempt ${attempt + 1} - Pass").apply { stop() }
                Analytics.logEvent("App check - Attempt ${attempt + 1} - Pass", AnalyticsMapper.buildScreenViewParams(UserDataPreference(), "AppCheckToken/SuccessAttempt", "App check - Attempt ${attempt + 1} - Pass", "AppCheckToken",null,null))
            }
        }

        // trySend does not suspend, and it runs before close, so the token becomes the value that
        // first() returns.
        emitter.trySend(t.token)

        Logger2.d("App Check Success (Attempt ${attempt + 1})")
        NavLogger.startTrace("AppCheck - Token Fetch Successful").apply { stop()}
        // Closing releases the producer's awaitClose, and no further attempt is scheduled on this
        // path.
        emitter.close()
    }
}
