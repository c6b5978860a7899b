/*
 * Drives the link-profile screen's side effects by handing a screen-view analytics event to the
 * coroutine launcher, logging the load, then collecting screen events and turning each into a
 * focus or keyboard call. The username and password field keys map to the first and second focus
 * requesters. Focus and keyboard objects come from the caller, so the collector only issues
 * requests on them and holds no state of its own.
 */
package app.login.ui3

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.nav.Logger2
import app.support.Analytics
import app.support.AnalyticsMapper
import app.userlogin.flow.LoginViewModel
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
internal class LinkProfileScreenCollector(
    private val scope: CoroutineScope,
    private val events: Flow<ScreenEvent>,
    private val viewModel: LoginViewModel,
    private val focusManagerState: FocusManager,
    private val firstFocusRequester: FocusRequester,
    private val secondFocusRequester: FocusRequester,
    private val keyboard: SoftwareKeyboardController?
) {
    /**
     * Suspends for as long as the events flow keeps emitting, because collect only returns when
     * the flow completes; cancelling the calling coroutine stops all event handling.
     */
    suspend fun run() {
        // The analytics call is passed to CoroutineLauncher.launch with the screen scope instead
        // of being awaited here, so it is not written to wait before collection starts.
        CoroutineLauncher.launch(scope, block = {
            Analytics.logEvent(
                name = "Social Log In: Social Account Entry Point Link Screen",
                params = AnalyticsMapper.buildScreenViewParams(
                    userDataPreference = viewModel.userData.value,
                    tealiumId = "Profile/Login/SocialLogin/LinkUPSProfile",
                    screenTitle = "Social Log In: Social Account Entry Point Link Screen",
                    contentGroup = "Profile/Login/SocialLogin",
                    step = null,
                    journeyStepNumber = null
                )
            )
        })

        // Log that the screen was loaded
        Logger2.startAction("Link UPS Profile Screen loaded").log()
        // Handle focus and keyboard events
        events.collect {
            when (it) {
                is ScreenEvent.TextFieldFocused -> {
                    when (it.textFieldKey) {
                        TextFieldKey.Username -> firstFocusRequester.requestFocus()
                        TextFieldKey.Password -> secondFocusRequester.requestFocus()
                    }
                }
                is ScreenEvent.Reset -> {
                    // Reset moves focus one step forward instead of clearing it.
                    focusManagerState.moveFocus(FocusDirection.Next)
                }
                is ScreenEvent.VisibilityChanged -> {
                    // The flag picks show or hide; with a null keyboard controller neither call
                    // happens.
                    if (it.flag) keyboard?.show() else keyboard?.hide()
                }
                ScreenEvent.Default -> {
                    // Default clears focus without forcing it, since false is passed as the force
                    // flag.
                    focusManagerState.clearFocus(false)
                }
            }
        }
    }
}
