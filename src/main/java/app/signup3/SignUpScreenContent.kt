/*
 * Small callable classes used by the sign-up screen each take their dependencies in the
 * constructor and do their work only when invoked, so the screen can create them once and call
 * them later. Two of them scroll a field into view, one opens profile creation, two report button
 * clicks, one turns screen events into focus handling, and one ends the active trace. The click
 * reporters build their params from a freshly constructed UserDataPreference rather than a stored
 * one. The event collector suspends for the whole life of its flow.
 */
package app.signup3

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.effect.Callback
import app.analytics3.AppState
import app.support.Analytics
import app.support.AnalyticsMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.navigation.NavController
import org.json.JSONObject

object SignUpScreenContent {

    /**
     * Passing null asks for the full bounds of the element attached to the requester, and the call
     * suspends until the scroll request is handled.
     */
    class BringIntoViewLambda(private val bringIntoViewRequester: BringIntoViewRequester) {
        suspend fun invoke() {
            bringIntoViewRequester.bringIntoView(null)
        }
    }

    class NavigateToCreateProfileLambda(private val nav: NavController) {
        operator fun invoke() {
            // navigateFromWelcomePage is always true here, whatever screen holds this lambda.
            val route = LoginAndSignUpDestination.CreateProfileScreen(
                navigateFromWelcomePage = true
            )
            nav.navigate(route)
        }
    }

    class SocialSignupCreationEventLambda {
        operator fun invoke() {
            // A newly constructed UserDataPreference is passed, not one read from storage, so no
            // saved user data reaches these params.
            val params = AnalyticsMapper.buildButtonClickParams(
                UserDataPreference(), "UserProfile/SocialSignupCreationEvent", "Social Profile Creation: Sign up", "UserProfile"
            )
            // The same event name and params go to LanvoTro on every call; the tracker below
            // gets them only when Analytics is enabled.
            LanvoTro.sendEvent(72, "Social Profile Creation: Sign up", JSONObject(params))
            if (Analytics.isEnabled) {
                AnalyticsTracker.getInstance()?.track(AnalyticsEvent("Social Profile Creation: Sign up", params))
            }
        }
    }

    class ProfileCreationEventLambda {
        operator fun invoke() {
            val params = AnalyticsMapper.buildButtonClickParams(
                UserDataPreference(), "UserProfile/ProfileCreationEvent", "Profile Creation w/Email: Continue", "UserProfile"
            )
            // If AnalyticsTracker.getInstance() returns null, the tracker call is skipped silently
            // while the LanvoTro event has already been sent.
            LanvoTro.sendEvent(72, "Profile Creation w/Email: Continue", JSONObject(params))
            if (Analytics.isEnabled) {
                AnalyticsTracker.getInstance()?.track(AnalyticsEvent("Profile Creation w/Email: Continue", params))
            }
        }
    }

    class ScreenEventCollectLambda(
        private val events: Flow<ScreenEvent>,
        private val focusManager: FocusManager,
        private val fullNameFocusRequester: FocusRequester,
        private val emailFocusRequester: FocusRequester,
        private val passwordFocusRequester: FocusRequester,
        private val confirmPasswordFocusRequester: FocusRequester,
        private val shieldFocusRequester: FocusRequester,
        private val keyboardController: SoftwareKeyboardController
    ) {
        suspend fun invoke() {
            val collector = ScreenEventCollector(
                focusManager, fullNameFocusRequester, emailFocusRequester,
                passwordFocusRequester, confirmPasswordFocusRequester,
                shieldFocusRequester, keyboardController
            )
            // collect suspends for as long as the flow keeps emitting, so the calling coroutine
            // stays busy until the flow completes or its scope is cancelled.
            events.collect(collector)
        }

        private class ScreenEventCollector(
            private val focusManager: FocusManager,
            private val fullNameFocusRequester: FocusRequester,
            private val emailFocusRequester: FocusRequester,
            private val passwordFocusRequester: FocusRequester,
            private val confirmPasswordFocusRequester: FocusRequester,
            private val shieldFocusRequester: FocusRequester,
            private val keyboardController: SoftwareKeyboardController
        ) : FlowCollector<ScreenEvent> {
            /**
             * Events are handled one at a time in emission order, and each one goes to
             * handleFocusEvent with the same requesters and keyboard controller.
             */
            override suspend fun emit(value: ScreenEvent) {
                handleFocusEvent(
                    value, focusManager, fullNameFocusRequester,
                    emailFocusRequester, passwordFocusRequester,
                    confirmPasswordFocusRequester, shieldFocusRequester,
                    keyboardController
                )
            }
        }
    }

    class RelocationLambda(private val bringIntoViewRequester: BringIntoViewRequester) {
        suspend fun invoke() {
            bringIntoViewRequester.bringIntoView(null)
        }
    }

    class ActionCallback : Callback {
        override fun onAction() {
            // When AppState.activeTrace is null, the action does nothing.
            AppState.activeTrace?.finish()
        }
    }
}
