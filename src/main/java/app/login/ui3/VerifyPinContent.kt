/*
 * Lays out the PIN verification screen as one scrolling column and connects it to two view models.
 * Six remembered focus requesters are shared between a screen-event collector, which starts once,
 * and the PIN input row, so events can move focus among the same fields the user types into.
 * View-model state is read during composition and handed to result handlers and effects. The
 * primary button records its measured height into placeholderState, and a final effect that runs
 * once receives that state along with the first focus requester.
 */
package app.login.ui3

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import app.login2.ForgotPasswordViewModel
import androidx.navigation.NavHostController
import app.resetpassword.ResetPasswordState
import app.userlogin.flow.PinRecoveryViewModel
import app.widgets.InvalidPinMessage
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.login.userlogin.event.VerifyPinState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Every input that is not a state object is a fixed constructor value, so a new pinText, email or
 * enabled flag reaches the UI only when the caller builds a new instance. The three MutableState
 * parameters are shared objects that this code reads or writes and that the caller also sees.
 */
class VerifyPinContent(
    private val configuration: Configuration,
    private val scrollState: ScrollState,
    private val eventFlow: Flow<ScreenEvent>,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController,
    private val uiState: ResetPasswordState,
    private val showSnackbar: (String, SnackbarDuration, String) -> Unit,
    private val context: Context,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val enabled: Boolean,
    private val verifyPinHandler: ForgotPasswordViewModel,
    private val hasBackAction: Boolean,
    private val viewModel: PinRecoveryViewModel,
    private val pinState: VerifyPinState,
    private val isPinValid: Boolean,
    private val isButtonEnabled: Boolean,
    private val email: String,
    private val isLoadingState: MutableState<Boolean>,
    private val pinText: String,
    private val isResendState: MutableState<Boolean>,
    private val placeholderState: MutableIntState,
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        // remember keeps the same requester objects across recompositions. The effects below start
        // once and hold the first instances, so new requesters on each pass would split the
        // collector from the input row.
        val focusRequester1 = remember { FocusRequester() }
        val focusRequester2 = remember { FocusRequester() }
        val focusRequester3 = remember { FocusRequester() }
        val focusRequester4 = remember { FocusRequester() }
        val focusRequester5 = remember { FocusRequester() }
        val focusRequester6 = remember { FocusRequester() }

        Box(modifier = Modifier.padding(it)) {
            // verticalScroll uses the shared scrollState, the same object the final effect
            // receives, so scrolling done there moves this column.
            Column(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = 2131165318))
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A LaunchedEffect keyed on Unit starts once when it enters composition and is
                // cancelled when it leaves. Recomposition does not restart it, so the collector is
                // never duplicated.
                LaunchedEffect(Unit) {
                    // The requesters go in as 1 to 6, the same order PinInputRow receives them, so
                    // each named role here maps to one input position.
                    ScreenEventCollector(
                        events = eventFlow,
                        focusManager = focusManager,
                        primaryFocusRequester = focusRequester1,
                        newPasswordRequester = focusRequester2,
                        confirmPasswordRequester = focusRequester3,
                        currentPasswordRequester = focusRequester4,
                        newConfirmPasswordRequester = focusRequester5,
                        updatePinRequester = focusRequester6,
                        keyboardController = keyboardController
                    )
                }
                LaunchedEffect(Unit) {
                    onShowSnackbarLambda(
                        keyboardController = keyboardController
                    )
                }
                // Reading isResendState.value here makes this content recompose whenever that
                // state changes.
                ResetPasswordContent(
                    uiState = uiState,
                    showSnackbar = showSnackbar,
                    context = context,
                    navController = navController,
                    scope = scope,
                    dismissLogoutDialog = isResendState.value,
                    enabled = enabled,
                    dismissCallback = dismissModal(verifyPinHandler)
                )
                // The contact-support section is composed only when hasBackAction is true.
                if (hasBackAction) {
                    ContactSupportSection(
                        clickAction = enterLoginPassword(viewModel)
                    )
                }
                VerifyPinEffects(
                    pinState = pinState,
                    showSnackbar = showSnackbar,
                    navController = navController,
                    context = context,
                    scope = scope,
                    viewModel = viewModel,
                    isPinValid = isPinValid,
                    isButtonEnabled = isButtonEnabled,
                    enabled = enabled
                )
                // Each view-model state is read once per composition and passed on as a plain
                // value to its handler.
                val value = viewModel.activationCodeState.value
                ActivationCodeResultHandler(
                    pinRecoveryState = value,
                    showSnackbar = showSnackbar,
                    context = context,
                    onBrowseShipments = dismissModal(viewModel)
                )
                val value1 = viewModel.validateCodeState.value
                ActivationCodeEffects(
                    state = value1,
                    onNavigateToEmailLogin = setupForContent(viewModel, showSnackbar, context),
                    onShowResendDialog = ConditionalFocusRequestLambda<Unit>(viewModel, scope, email)
                )
                val value2 = viewModel.tempEmailState.value
                // enterLoginPassword(viewModel) supplies both this logout action and the
                // contact-support click above.
                TempEmailContent(
                    navController = navController,
                    emailState = value2,
                    logout = enterLoginPassword(viewModel),
                    openPrivacy = forgotPasswordToLogin<Unit>(viewModel, navController)
                )
                HelpTextLink()
                MaskedPinLabel(email)
                PinInputRow(
                    viewModel = viewModel,
                    focusRequester1 = focusRequester1,
                    focusRequester2 = focusRequester2,
                    focusRequester3 = focusRequester3,
                    focusRequester4 = focusRequester4,
                    focusRequester5 = focusRequester5,
                    focusRequester6 = focusRequester6,
                    scope = scope
                )
                InvalidPinMessage(isPinValid = isLoadingState, email = email)
                // The height is written on every layout pass, so placeholderState tracks the
                // button's latest measured height in pixels.
                PrimaryActionButton(
                    // Remembers the measured height, used later to scroll in landscape.
                    modifier = Modifier.onGloballyPositioned { placeholderState.intValue = it.size.height },
                    onClickAction = verifyPinClick(verifyPinHandler, scope, enabled, viewModel, email)
                )
                // pinText is the value captured at construction, not a live read.
                SubmitButton(
                    onClickAction = submitPinClick(viewModel, enabled, email, context, showSnackbar, pinText)
                )
            }
        }
        // This effect also runs only once and sits outside the Box. It receives placeholderState
        // itself rather than its value, so any read made after layout sees the height recorded by
        // the primary button's onGloballyPositioned.
        LaunchedEffect(Unit) {
            ScrollAndFocusLambda(
                configuration = configuration,
                scrollState = scrollState,
                density = placeholderState,
                primaryFocusRequester = focusRequester1
            )
        }
    }
}
