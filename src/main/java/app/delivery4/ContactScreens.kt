/*
 * Builds a requester contact form in Compose. ContactContent seeds editable name, phone, email and
 * extension values from the state's requesterInfoInitialValue and hands them, with the header and
 * scaffold, to ShipperDetailsBlock.show. RequesterFields turns such values into four input fields,
 * each showing an error only while the state's matching error flag is set, with focus moving from
 * name to phone to extension to email. ContactScreen places a submit button and a leave link. The
 * link and the confirm dialog share one Boolean state, and confirming pops the back stack.
 * Submitting packs the current values into a WelviNixRequestData and runs the action that
 * SurePostUpgradeAction returns.
 */
package app.delivery4

import theme.isDarkTheme as isDark
import app.ui.delivery.AddressForm as AddressFields
import app.changedelivery2.showConfirmDialog
import app.ui.AppScaffold
import components.TopBar as ShipperTextField
import app.ui.TypedButton
import Vq.rememberString
import android.util.Patterns
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavController
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.address.model2.RequesterInfoField
import app.upgrade.state.UpgradeToUpsGroundEvent
import app.upgrade.state.UpgradeToUpsGroundState
import app.support.appendSuffix
import app.support.joinWithUnderscore
import buttons.ButtonStyle as ButtonStyleHelper
import app.talvetra.containsPlusOrPercent
import app.talvetra.hasValidLength
import delivery.change.WelviNixRequestData
import app.ui.theme2.AppColors

/**
 * Underlined, centered link text. A tap only sets shouldShowAlertDialog to true, and whoever owns
 * the flag decides what to show, as ContactScreen does with its confirm dialog.
 */
@Composable
fun ShowAlertButton(
    modifier: Modifier,
    shouldShowAlertDialog: MutableState<Boolean>,
) {
    val contentDescription = joinWithUnderscore(stringResource(R.string.leave_now))
    val testTag = appendSuffix(stringResource(R.string.there_on_the_way), stringResource(2131826242))
    val text = stringResource(R.string.leave_now)

    Text(
        text = text,
        modifier = modifier
            .padding(top = dimensionResource(2131165379))
            .fillMaxWidth()
            .clickable {
                // Writing the MutableState recomposes every reader of the flag, which is how the
                // dialog in ContactScreen appears without any callback passed here.
                shouldShowAlertDialog.value = true
            }
            .semantics { this.contentDescription = contentDescription }
            .testTag(testTag),
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * The body reads fullName, phoneNumber and email during composition, so each edit recomposes it
 * and rebuilds the request and the click lambda. A tap therefore always works on the latest text.
 */
@Composable
fun ContactSubmitButton(
    modifier: Modifier,
    navController: NavController,
    trackingNumber: String,
    upgradeToUpsGroundEvent: UpgradeToUpsGroundEvent,
    phoneNumber: MutableState<String>,
    fullName: MutableState<String>,
    email: MutableState<String>,
    userDataPreference: UserDataPreference,
    upgradeToUpsGroundState: UpgradeToUpsGroundState
) {
    // The scope belongs to this composable's place in the composition, so any coroutine launched
    // in it by the click action is cancelled when the button leaves the screen.
    val coroutineScope = rememberCoroutineScope()

    val contentDescription = joinWithUnderscore(stringResource(R.string.what_are_other_options))
    val testTag = appendSuffix(stringResource(R.string.submit_btn), stringResource(2131826242))

    val welviNixRequesterInfo = WelviNixRequestData(
        requesterName = fullName.value,
        requesterTelephone = phoneNumber.value,
        requesterTelephoneExt = upgradeToUpsGroundState.requesterInfoInitialValue.phoneNumberExt,
        requesterEmail = email.value,
        requesterCountryCode = upgradeToUpsGroundState.requesterInfoInitialValue.country
    )
    val buttonText = stringResource(R.string.submit)

    val fullModifier = modifier
        .semantics { this.contentDescription = contentDescription }
        .testTag(testTag)

    val icon = painterResource(R.drawable.ic_briefcase)
    val style = ButtonStyleHelper.FILLED

    // The result of SurePostUpgradeAction(...) is invoked at once by the trailing (), so each tap
    // builds a fresh action over the current request, states, scope and navController and runs it
    // once.
    val onClick = {
        SurePostUpgradeAction(
            config = upgradeToUpsGroundEvent,
            firstValue = fullName,
            secondValue = phoneNumber,
            thirdValue = email,
            scope = coroutineScope,
            navController = navController,
            trackingNumber = trackingNumber,
            request = welviNixRequesterInfo,
            viewModel = upgradeToUpsGroundState,
            userPreference = userDataPreference,
        )()
    }

    TypedButton(
        text = buttonText,
        modifier = fullModifier,
        style = style,
        onClick = onClick,
        icon = icon,
    )
}

/**
 * The submit button goes above the leave link, and the confirm dialog is added only while
 * shouldShowAlertDialog is true. ShowAlertButton sets the flag, and both dialog callbacks clear
 * it.
 */
@Composable
fun ContactScreen(
    upgradeToUpsGroundEvent: UpgradeToUpsGroundEvent,
    navController: NavController,
    shouldShowAlertDialog: MutableState<Boolean>,
    trackingNumber: String,
    phoneNumber: MutableState<String>,
    fullName: MutableState<String>,
    email: MutableState<String>,
    userDataPreference: UserDataPreference,
    upgradeToUpsGroundState: UpgradeToUpsGroundState,
) {
    ContactSubmitButton(
        modifier = coil3.compose.k_2.c(Modifier).padding(top = dimensionResource(2131165378)),
        navController = navController,
        trackingNumber = trackingNumber,
        upgradeToUpsGroundEvent = upgradeToUpsGroundEvent,
        phoneNumber = phoneNumber,
        fullName = fullName,
        email = email,
        userDataPreference = userDataPreference,
        upgradeToUpsGroundState = upgradeToUpsGroundState
    )

    ShowAlertButton(
        modifier = Modifier.lanvoTroWhitelist(),
        shouldShowAlertDialog = shouldShowAlertDialog,
    )

    if (shouldShowAlertDialog.value) {
        // Confirm closes the dialog and then leaves by popping the back stack; dismiss only closes
        // it and stays on this screen.
        val onConfirm: () -> Unit = {
            shouldShowAlertDialog.value = false
            navController.popBackStack()
        }
        val onDismissRequest = { shouldShowAlertDialog.value = false }
        // Because the call sits inside the if, the dialog is part of the composition only while
        // the flag is true, and clearing the flag removes it on the next recomposition.
        showConfirmDialog(onConfirm, onDismissRequest)
    }
}

/**
 * Each InputWrapper pairs a field's current text with an error string resource id, or null when no
 * error is chosen. The wrappers are rebuilt on every recomposition, so messages follow the latest
 * text and error flags.
 */
@Composable
fun RequesterFields(
    requestersName: MutableState<String>,
    requestersPhone: MutableState<String>,
    requestersPhoneExt: MutableState<String>,
    requestersEmail: MutableState<String>,
    upgradeToUpsGroundState: UpgradeToUpsGroundState,
    focusManager: FocusManager
) {
    // Focus requesters for each field
    val fullNameRequesterFor = remember { FocusRequester() }
    // The requesters are remembered so each field keeps the same instance across recompositions,
    // and the move-to-next lambdas below target the requester actually attached to that field.
    val phoneExtFocusRequester = remember { FocusRequester() }
    val emailAddressFocusRequester = remember { FocusRequester() }
    val phoneNumberFocusRequester = remember { FocusRequester() }

    val requestersNameInputModel = InputWrapper(
        requestersName.value,
        if (upgradeToUpsGroundState.requesterNameErrorState.value) {
            // Checks run in order, and the first match wins. A blank name gets the empty-name
            // message and never reaches containsPlusOrPercent; a name that passes both checks gets
            // null.
            when {
                requestersName.value.isNullOrBlank() -> R.string.manage_delivery_requesters_full_name_empty
                containsPlusOrPercent(requestersName.value) -> R.string.manage_delivery_requesters_full_name_not_accurate
                else -> null
            }
        } else {
            null
        }
    )

    val requestersPhoneInputModel = InputWrapper(
        requestersPhone.value,
        if (upgradeToUpsGroundState.requesterPhoneErrorState.value) {
            // The order is blank, then hasValidLength, then digits only. A value that fails both
            // the length check and the digits check shows the length message.
            when {
                requestersPhone.value.isNullOrBlank() -> R.string.confirm_address_enter_phone_number_error_message
                !hasValidLength(requestersPhone.value) -> R.string.phone_number_invalid_length_error_message
                // TextUtils.isDigitsOnly requires every character to be a digit, so spaces,
                // dashes, parentheses or a leading plus sign all lead to this message.
                !android.text.TextUtils.isDigitsOnly(requestersPhone.value) -> R.string.confirm_address_enter_valid_phone_number_error_message
                else -> null
            }
        } else {
            null
        }
    )

    val requestersPhoneExtInputModel = InputWrapper(
        requestersPhoneExt.value,
        null // No validation for extension
    )

    val requestersEmailInputModel = InputWrapper(
        requestersEmail.value,
        if (upgradeToUpsGroundState.requesterEmailErrorState.value) {
            // An empty email is accepted. Only a non-blank value that does not match Patterns.EMAIL_ADDRESS
            // produces an error.
            if (!requestersEmail.value.isNullOrBlank() && !Patterns.EMAIL_ADDRESS.matcher(requestersEmail.value).matches()) {
                R.string.return_shipment_enter_valid_email_error_message
            } else {
                null
            }
        } else {
            null
        }
    )

    // The fields are passed in focus order. Each fourth argument moves focus to the next field's
    // requester, and the email field clears focus instead, ending the chain. The fifth argument is
    // an empty lambda for every field.
    AddressFields(
        RequesterInfoField(
            requestersNameInputModel,
            fullNameRequesterFor,
            { requestersName.value = it },
            { phoneNumberFocusRequester.requestFocus() },
            {}
        ),
        RequesterInfoField(
            requestersPhoneInputModel,
            phoneNumberFocusRequester,
            { requestersPhone.value = it },
            { phoneExtFocusRequester.requestFocus() },
            {}
        ),
        RequesterInfoField(
            requestersPhoneExtInputModel,
            phoneExtFocusRequester,
            { requestersPhoneExt.value = it },
            { emailAddressFocusRequester.requestFocus() },
            {}
        ),
        RequesterInfoField(
            requestersEmailInputModel,
            emailAddressFocusRequester,
            { requestersEmail.value = it },
            { focusManager.clearFocus() },
            {}
        )
    )

}

/**
 * Shows a top bar whose back button pops the back stack. A full-width divider is added below it
 * only when isDark() is true.
 */
@Composable
fun HeaderBar(
    navController: NavController,
) {
    Column {
        val backIcon = painterResource(R.drawable.ic_left_chevron)

        val headerText = stringResource(R.string.you_are_upgrading_your_shipments_delivery_service)
        val contentDescription = joinWithUnderscore(stringResource(R.string.accept_offer_footer_back_btn_content_desc))
        val contentDescription2 = joinWithUnderscore(stringResource(R.string.accept_offer_footer_back_btn_content_desc))
        val testTag2 = appendSuffix(stringResource(R.string.ups_upgrade_to_ups_ground_page), "")
        val contentDescription3 = stringResource(R.string.delivery_change_back_btn)

        ShipperTextField(
            testTag = contentDescription2,
            contentDescription = contentDescription,
            drawableId = backIcon,
            headerText = headerText,
            onBackButtonClicked = {
                navController.popBackStack()
            },
            backButtonText = contentDescription3,
            titleContentDescription = testTag2
        )

        if (isDark()) {
            val height = dimensionResource(R.dimen.default_divider_height)
            val color = AppColors.dividerColor
            HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = height, color = color)
        }
    }
}

/**
 * Sets up the form state and navigation for the screen, then renders HeaderBar as the scaffold's
 * top bar and ShipperDetailsBlock.show as its body.
 */
@Composable
fun ContactContent(
    upgradeToUpsGroundState: UpgradeToUpsGroundState,
    upgradeToUpsGroundEvent: UpgradeToUpsGroundEvent,
    navController: NavController,
) {
    // The focus manager is read here from the composition and passed down through
    // ShipperDetailsBlock.show.
    val focusManager = LocalFocusManager.current

    val requestersName = rememberString(upgradeToUpsGroundState.requesterInfoInitialValue.fullName)
    val requestersPhone = rememberString(upgradeToUpsGroundState.requesterInfoInitialValue.phoneNumber)
    val requestersEmail = rememberString(upgradeToUpsGroundState.requesterInfoInitialValue.emailAddress)
    val requestersPhoneExt = rememberString(upgradeToUpsGroundState.requesterInfoInitialValue.phoneNumberExt)

    val trackingNumber = upgradeToUpsGroundState.requesterInfoInitialValue.trackingNumber
    // remember keeps the object read on the first composition. If upgradeToUpsGroundState later
    // holds a different showUnsavedChangesError instance, this screen keeps using the first one.
    val shouldShowAlertDialog = remember { upgradeToUpsGroundState.showUnsavedChangesError }

    DisposableEffect(Unit) {
        onDispose { }
    }

    LaunchedEffect(Unit) {
    }

    // Back is always intercepted and pops the back stack at once. The system back gesture
    // therefore leaves without the confirm dialog that the leave link brings up.
    BackHandler(enabled = true) {
        navController.popBackStack()
    }

    AppScaffold(
        topBar = { HeaderBar(navController) }
    ) {
        // The arguments are positional, so their order must match the parameters of show. Here the
        // order is name, phone, email, extension, which differs from the name, phone, extension,
        // email order of RequesterFields.
        ShipperDetailsBlock.show(
            requestersName,
            requestersPhone,
            requestersEmail,
            requestersPhoneExt,
            upgradeToUpsGroundState,
            focusManager,
            upgradeToUpsGroundEvent,
            navController,
            shouldShowAlertDialog,
            trackingNumber
        )
    }

}
