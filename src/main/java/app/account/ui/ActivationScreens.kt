/*
 * Builds the membership-recovery activation screen in Compose. It shows a header banner with a
 * cancel button, a masked copy of the stored email, an email input with a rules panel, a filled
 * validation button and an underlined text link. ActivationScreen wires every child to one shared
 * QuateTorState and passes the same CoroutineScope and NavController into the model's actions.
 * Validation progress comes back through model.activationCodeState, which HandleActivationState
 * turns into a loading dialog, a snack bar or the success callback. A screen-view analytics event
 * is sent when the screen enters composition.
 */
package app.account.ui

import app.quatetor.AnalyticsEvent
import com.galberio.mobile.android.R as FR
import app.quatetor.MembershipRecoveryTracker
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavController
import buttons.ButtonStyle
import coil3.compose.k_2
import com.galberio.mobile.android.core.model.TextFieldConfig
import components.DynamicHeaderBannerSection
import app.ui.LoadingDialog
import app.ui.TextField
import app.ui.ThemedScaffoldHelper
import app.ui.TypedButton
import display.shouldShowDivider
import kotlinx.coroutines.CoroutineScope
import quatetor.ActivationCodeState
import quatetor.QuateTorState
import app.ui.theme2.AppColors
import app.ui.theme2.LocalPaddings
import app.support.AutomationStrings
import app.support.dpToSp
import app.talvetra.EmailRulesPanel

/**
 * Draws an underlined, centred text link that runs model.changeDeliveryMethod with the caller's
 * scope and NavController. The content description comes from the title string through
 * AutomationStrings.joinWithUnderscore, while the test tag is built separately from two other
 * automation strings. The two ids therefore differ, and UI tests that match one will not find the
 * other.
 */
@Composable
internal fun ActionButton(
    navController: NavController, scope: CoroutineScope, model: QuateTorState
) {
    val automationCode = AutomationStrings.joinWithUnderscore(stringResource(FR.string.text_start_validation))
    val title = stringResource(FR.string.text_start_validation)
    val typography = MaterialTheme.typography
    Text(
        text = title,
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.padding_fourteen))
            .fillMaxWidth()
            .clickable { model.changeDeliveryMethod(scope, navController) }
            .semantics { contentDescription = automationCode }
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(FR.string.text_change_delivery_COP_automation),
                    stringResource(FR.string.text_change_delivery_button_automation)
                )
            ),
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = typography.titleMedium
    )

}

/**
 * Shows EmailRulesPanel.RulesContent for the current email text only while model.showValidation is
 * true, and animates it in and out. Because emailInput is collected as state, the rules re-render
 * on every keystroke.
 */
@Composable
fun AnimatedStatusBanner(model: QuateTorState) {
    val emailInput = model.emailInput.collectAsState()
    AnimatedVisibility(visible = model.showValidation.value) {
        Box(
            modifier = Modifier.padding(end = dimensionResource(R.dimen.padding_fourteen))
        ) {
            // emailInput holds a wrapper object, so the inner .value is read to pass the raw
            // string to the rules panel.
            EmailRulesPanel.RulesContent(emailInput.value.value)
        }
    }


}


/**
 * Shows the email input bound to model.emailInput. Edits go to model.onEmailChange, and the clear
 * icon resets the error flag through model.toggleError(false). The FocusRequester is created and
 * remembered by the caller, so focus can be driven from outside this composable.
 */
@Composable
internal fun EmailField(emailFocusRequester: FocusRequester, model: QuateTorState) {
    val emailAutomationId = AutomationStrings.joinWithUnderscore(stringResource(FR.string.hint_mobile_number_cop))
    val emailIdTouchUpAutomation = AutomationStrings.appendSuffix(
        stringResource(FR.string.email_id_cop_automation),
        stringResource(FR.string.val_recover_membership_enter_the_activation_code_you_ve_been_emailed_automation)
    )
    val hideKeyboard = LocalSoftwareKeyboardController.current
    val emailInput = model.emailInput.collectAsState().value
    // The modifier chain is wrapped by k_2.b before it is handed to TextFieldConfig.
    val mod = k_2.b(
        Modifier.padding(top = dimensionResource(R.dimen.padding_fourteen))
            .focusRequester(emailFocusRequester)
            .fillMaxWidth()
            .onFocusChanged { }
            .semantics { contentDescription = emailAutomationId }
            .testTag(emailIdTouchUpAutomation)
    )
    TextField(
        TextFieldConfig(
            modifier = mod,
            inputWrapper = emailInput,
            labelResId = FR.string.hint_mobile_number_cop,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            onValueChange = { model.onEmailChange(it) },
            onTrailingIconClicked = {},
            onClearIconClicked = { model.toggleError(false) },
            onImeAction = { hideKeyboard?.hide() },
            cntDesc = emailAutomationId
        )
    )
}

/**
 * Shows the filled primary button with a trailing chevron icon and forwards taps to onClick. The
 * caller decides what a tap does.
 */
@Composable
internal fun FilledActionButton(onClick: () -> Unit) {
    val title = stringResource(FR.string.start_validation)
    val modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_button))
        .semantics { }
        .testTag(
            AutomationStrings.appendSuffix(
                stringResource(FR.string.start_validation_automation),
                stringResource(FR.string.text_change_delivery_button_automation)
            )
        )
    val icon = painterResource(R.drawable.icnchevronright)
    TypedButton(
        title,
        modifier,
        ButtonStyle.FILLED,
        { onClick() },
        icon
    )
}


/**
 * Hosts the recovery screen. The stored account email and the typed input are both sent to
 * model.validateActivationCode. The request's state is then observed every recomposition through
 * HandleActivationState.
 */
@Composable
internal fun ActivationScreen(
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    model: QuateTorState
) {
    // The FocusRequester is remembered so the same instance survives recompositions and stays
    // attached to the email field.
    val focusRequester = remember { FocusRequester() }

    val emailInput = model.emailInput.collectAsState()

    // A missing stored email becomes an empty string, so validation and masking always receive a
    // non-null value.
    val email = model.user.email ?: ""

    val scope = rememberCoroutineScope()
    val newContext = LocalContext.current

    val automationCode = AutomationStrings.joinWithUnderscore(stringResource(FR.string.header_recover_membership_cop))
    val subMessage = stringResource(FR.string.sub_header_recover_membership_cop)

    // The Unit key makes the screen-view event fire only when the screen first enters composition,
    // not on each recomposition.
    LaunchedEffect(Unit) {
        MembershipRecoveryTracker.trackEvent(
            AnalyticsEvent.E7_7_9_SCREEN_VIEW,
            model.userDataPreference.value
        )
    }

    ThemedScaffoldHelper(
        topBar = {
            Column {
                val title = stringResource(FR.string.header_recover_membership_cop)
                val icon = painterResource(R.drawable.icn_recover_membership)
                val iconAutomationCode =
                    AutomationStrings.joinWithUnderscore(stringResource(FR.string.header_icon_automation))
                val buttonText = stringResource(FR.string.cancel_text)
                DynamicHeaderBannerSection(
                    iconAutomationCode = iconAutomationCode,
                    automationCode = automationCode,
                    icon = icon,
                    message = title,
                    onButtonClick = {
                        model.onCancel(scope, navController)
                    },
                    buttonText = buttonText,
                    subMessage = subMessage,
                )

                // The divider under the header is drawn only when shouldShowDivider() returns
                // true.
                if (shouldShowDivider()) {
                    HorizontalDivider(
                        modifier = k_2.c(Modifier.fillMaxWidth()),
                        thickness = dimensionResource(R.dimen.divider_thickness),
                        color = AppColors.divider
                    )
                }
            }
        }
    ) { paddingValues ->

        HandleActivationState(
            showSnackBar,
            model.activationCodeState.value,
            newContext,
            { model.resetApiState() },
            { model.onActivationSuccess(navController, emailInput.value) }
        )

        Box(Modifier.padding(paddingValues)) {

            Column(
                modifier = Modifier.padding(
                    LocalPaddings.current.defaultPadding,
                    LocalPaddings.current.defaultPadding
                )
            ) {

                // Reads the stored email again here rather than reusing the email value above,
                // with the same empty-string fallback.
                MaskedEmailText(model.user.email ?: "")
                EmailField(focusRequester, model)
                AnimatedStatusBanner(model)
                Spacer(Modifier.padding(bottom = dimensionResource(R.dimen.cardpadding_normal)))
                // Validation is started with the remembered coroutine scope, so the request is
                // tied to this screen's composition.
                FilledActionButton {
                    model.validateActivationCode(scope, email, emailInput.value)
                }
                ActionButton(navController, scope, model)
            }
        }
    }
}


/**
 * Shows a loading dialog while the request runs, a snack bar for an error
 * and calls [onSuccess] once a response is available.
 */

@Composable
internal fun HandleActivationState(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    activationCodeState: ActivationCodeState,
    context: Context,
    resetApiState: () -> Unit,
    onSuccess: () -> Unit,
) {
    // The branch order sets precedence. Loading wins over an error, and an error wins over a
    // response, so a state carrying both an error message and a response shows only the snack bar.
    when {
        activationCodeState.loading -> {

            LoadingDialog(onRetry = resetApiState)
        }

        !activationCodeState.errorMessage.isNullOrBlank() -> {


            // With a Unit key, the snack bar is shown once each time the state enters this branch.
            // A different error message that arrives while the branch stays active does not show a
            // new snack bar, unless the state leaves the branch first.
            LaunchedEffect(Unit) {
                val errorMessage = activationCodeState.errorMessage.orEmpty()
                // The third argument passed to showSnackBar is the screen header text, resolved
                // through the Context because this code runs inside a coroutine rather than in
                // composition.
                showSnackBar(errorMessage, SnackbarDuration.Short,  context.getString(FR.string.header_recover_membership_cop))
            }
        }

        activationCodeState.activationCodeResponse != null -> {

            // onSuccess runs once when a response first appears. A later recomposition with the
            // same response does not call it again.
            LaunchedEffect(Unit) {
                onSuccess()
            }
        }

        else -> { /* Do Nothing */
        }
    }
}

@Composable
internal fun MaskedEmailText(
    email: String
) {
    val notificationMCtoMD  = stringResource(id = FR.string.enterActivationCodeTextCop)

    val emailText = email

    // Keeps the start of the part before "@" readable and masks the rest with "*"
    val finalEmailText: String = if (emailText.contains("@")) {
        // With limit 2, only the first "@" splits the address, so any later "@" stays in the
        // domain part.
        val emailParts: List<String> = emailText.split("@", limit = 2)
        when {
            // When the local part is longer than three characters, the first three are kept and
            // one "*" is added per hidden character, so the masked length matches the original.
            emailParts[0].length > 3 -> {
                emailParts[0].take(3) + "*".repeat(emailParts[0].length - 3) + "@" + emailParts[1]
            }

            else -> {
                // Short local parts always get exactly two stars whatever their length. An empty
                // local part, as in "@host.com", gives "**@host.com" because take(1) of an empty
                // string is empty.
                emailParts[0].take(1) + "*".repeat(2) + "@" + emailParts[1]
            }
        }

    } else {
        // Text without "@" is shown unmasked, including the empty string used when no email is
        // stored.
        emailText
    }
    val stan = notificationMCtoMD + " " + finalEmailText
    val emailAutomation = AutomationStrings.joinWithUnderscore(stringResource(FR.string.enterActivationCodeTextCop))
    Text(
        text = stan,
        modifier = k_2.c(
            Modifier
                .padding(top = dimensionResource(R.dimen.padding_eight))
                .semantics {
                    contentDescription = emailAutomation
                }
                .testTag(
                    AutomationStrings.appendSuffix(
                        stringResource(FR.string.enterActivationCodeTextCop),
                        stringResource(FR.string.text_label_automation)
                    )
                )
        ),
        style = MaterialTheme.typography.bodyLarge.copy(
            lineHeight = dpToSp(dimensionResource(R.dimen.cardpadding_normal))
        )
    )


}
