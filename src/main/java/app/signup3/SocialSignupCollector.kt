/*
 * Starts a one-time screen log and analytics report in a separate coroutine, then collects screen
 * events on the caller's coroutine. Each event goes through SignUpScreenContent.handleFocusEvent
 * with only the username, password and email requesters. Because the analytics work is launched
 * rather than awaited, it runs alongside event collection and does not hold it back.
 */
package app.signup3

import android.content.Context
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.nav.Logger2
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.PreferenceRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Manages screen events on the social sign-up screen and logs analytics
class SocialSignupCollector(
    private val scope: CoroutineScope,
    private val events: Flow<ScreenEvent>,
    private val context: Context,
    private val focusManager: FocusManager,
    private val usernameFocus: FocusRequester,
    private val passwordFocus: FocusRequester,
    private val emailFocus: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?
) {
    suspend fun collect() {
        // Launched on the stored scope rather than as a child of this call, so the lifetime of
        // this work follows that scope.
        scope.launch {
            val screenName = "Social signup screen"
            Logger2.tag(screenName).log()

            val dataStoreManager = DataStoreManager(context)
            val userPreferences = PreferenceRepository.instance
                .loadUserData(dataStoreManager)

            // The step and journey step number are passed as null, and the same screen title is
            // used both here and as the event name below.
            val analyticsMap = AnalyticsMapper.buildScreenViewParams(
                userDataPreference = userPreferences,
                tealiumId = "UserProfile/SocialSignup",
                screenTitle = "Social Profile Creation: Social Account Sign up Screen",
                contentGroup = "UserProfile",
                step = null,
                journeyStepNumber = null
            )

            Analytics.logEvent(
                "Social Profile Creation: Social Account Sign up Screen",
                analyticsMap
            )
        }

        events.collect(
            ScreenEventRouter(
                focusManager, usernameFocus, passwordFocus,
                emailFocus, keyboardController
            )
        )
    }

    class ScreenEventRouter(
        private val focusManager: FocusManager,
        private val usernameFocus: FocusRequester,
        private val passwordFocus: FocusRequester,
        private val emailFocus: FocusRequester,
        private val keyboardController: SoftwareKeyboardController?
    ) : FlowCollector<ScreenEvent> {
        override suspend fun emit(event: ScreenEvent) {
            // The two nulls fill the slots between username and password and between password and
            // email, which this screen has no requesters for.
            SignUpScreenContent.handleFocusEvent(
                event, focusManager, usernameFocus, null,
                passwordFocus, null, emailFocus, keyboardController
            )
        }
    }
}
