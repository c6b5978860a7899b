/*
 * Compose UI and helpers for a text-alert enrollment bottom sheet: ModalBottomSheetContent stacks
 * a submit button (CountryPrefixField), an optional button that hides the sheet, a cancel link
 * and, when needed, a phone-number dialog. Tapping the submit button launches submitEnrollment,
 * which rebuilds every existing delivery alert through buildAlertDestinations, adds an SMS
 * destination holding the prefixed number, and passes one request to
 * PhoneAlertViewModel.submitEnrollment. The pieces share state through the view model
 * (isTermsAccepted, editing flags, alertSelections) and through the countryCode and countryPrefix
 * MutableStates supplied by the caller. EnrollmentEffect runs the enrollment-update handler once,
 * when it enters composition.
 */
@file:JvmName("TextNotificationsKt")

package app.alerts

import android.text.TextUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavController
import buttons.ButtonStyle
import app.sylerix.showConfirmationDialog as ConfirmationDialog
import app.dropdown.NotificationTextField
import app.flags.PhoneAlertViewModel
import app.talvetra.isValidPhoneNumber
import sms.PhoneCodeLists
import sms.PreferencesButtonsModel
import app.support.AppConfig
import app.support.AutomationStrings as ComposableScreens
import app.ui.AppDialogs
import app.ui.ActionIconButton
import com.galberio.mobile.android.R
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentAlertRequest
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentRequestInformation
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.preferences.userpreference.model.AlertDestination
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ComposeIndexTags as ComposeIndexUtils

/**
 * Underlined, centred text that acts as the cancel link. The modifier chain adds padding, then
 * click handling, then semantics, and last wraps everything in the automation tag so the tag
 * applies to the whole clickable element. The caller decides what a click does.
 */
@Composable
fun CancelButton(modifier: Modifier, onCancelClick: () -> Unit) {
    val cancelText = stringResource(R.string.preference_cancel_title)
    val cancelContentDescription = ComposableScreens.joinWithUnderscore(cancelText)
    val titleMediumTextStyle = MaterialTheme.typography.titleMedium
    val baseModifier = modifier.padding(top = dimensionResource(R.dimen.margins_10dp)).fillMaxWidth()
    val clickableModifier = baseModifier.clickable(onClick = onCancelClick)
    val semanticsModifier = clickableModifier.semantics(mergeDescendants = false) {
        contentDescription = cancelContentDescription
    }
    val finalModifier = ComposeIndexUtils.withStringTag(
        R.string.accessibility_tag, stringResource(R.string.cancel_button_automation_id), semanticsModifier
    )
    Text(
        text = cancelText,
        modifier = finalModifier,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = titleMediumTextStyle,
    )
}

/**
 * Builds the phone-number info dialog. The message is the first validation error that matches,
 * with the terms-accept text added when isTermsAccepted is true.
 */
@Composable
fun PhoneNumberInput(phoneNumber: String, viewModel: PhoneAlertViewModel) {
    val termsChecked = viewModel.isTermsAccepted
    val semanticsId = ComposableScreens.joinWithUnderscore(stringResource(R.string.text_notifications_title_no_number))
    val contentTitle = ComposableScreens.joinWithUnderscore(
        stringResource(R.string.text_notifications_title), stringResource(R.string.Terms_Of_Use)
    )
    var supportV3Text = ""
    val header = ComposableScreens.joinWithUnderscore("")
    val dialogTitle = ComposableScreens.joinWithUnderscore(
        stringResource(R.string.accessibility_close_button), stringResource(R.string.accessibility_tag)
    )

    // The order of the checks decides which error is shown. "" is caught as blank before the
    // length check. "12345" fails the length check (5 < 10). "12345abcde" is long enough but fails
    // the digit check. Only a ten-plus-digit number reaches the supported-number test. If all
    // pass, the string is empty.
    val supportText = when {
        phoneNumber.isBlank() -> stringResource(R.string.error_incorrect_data)

        phoneNumber.length < 10 -> stringResource(R.string.error_short_number)

        !TextUtils.isDigitsOnly(phoneNumber) -> stringResource(R.string.invalid_number_error)

        viewModel.isNumberSupported.value != true -> stringResource(R.string.support6_phone_message)

        else -> ""
    }
    // A newline separates the accept text from an error only when an error is present. If
    // isTermsAccepted is not true, the message is just the error or "".
    if (termsChecked.value == true && supportText != "") {
        supportV3Text = "\n" + stringResource(R.string.delivery_alerts_tos_accept_button)
    }
    else if (termsChecked.value == true && supportText == "") {
        supportV3Text = stringResource(R.string.delivery_alerts_tos_accept_button)
    }
    val messageText = supportText + supportV3Text
    val messageContentDescription = ComposableScreens.joinWithUnderscore(messageText)
    val closeContentDescription = ComposableScreens.joinWithUnderscore(
        stringResource(R.string.accessibility_close_button), stringResource(R.string.Terms_Of_Use)
    )
    val titleText = stringResource(R.string.text_notifications_title_no_number)

    // Accepting the dialog sets isTermsAccepted to false. When no phone is required,
    // ModalBottomSheetContent shows this dialog only while that flag is true, so accepting also
    // removes the dialog.
    AppDialogs.InfoDialog(
        titleText, messageText, semanticsId, messageContentDescription, header, contentTitle, closeContentDescription,
        dialogTitle,
        onAcceptClicked = remember(viewModel) {
            { viewModel.isTermsAccepted.value = (false) }
        },
    )
}

/**
 * Lays out the bottom sheet from bottom to top alignment. Every button handler runs on one
 * coroutine scope remembered for this composition, so launched jobs are cancelled when the sheet
 * leaves composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheetContent(
    modalBottomSheetState: SheetState, openDialogStatus: MutableState<Boolean>,
    buttonsModel: PreferencesButtonsModel, countryCode: MutableState<String>, countryPrefix: MutableState<String>
) {
    val phoneNumber = buttonsModel.phoneNumber
    val preferenceViewModel = buttonsModel.viewModel
    val coroutineScope = rememberCoroutineScope()
    val sheetModifier = coil3.compose.k_2.c(Modifier.fillMaxSize())
    Column(
        modifier = sheetModifier,
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val isEditing = preferenceViewModel.editingState().value
        val isPhoneRequired = preferenceViewModel.isPhoneRequiredAlias.value
        // True only when all of these hold: the number passes isValidPhoneNumber, the prefix still
        // equals initialPrefix, the number matches either the stored mobile number or the number
        // the view model already has, and enrollmentNumberTextAlias is not "919". In that case the
        // submit button does nothing and the sheet-hiding button appears instead.
        val disableTextButton =
            isValidPhoneNumber(phoneNumber) && countryPrefix.value == buttonsModel.initialPrefix && (phoneNumber == buttonsModel.mobileNumber || phoneNumber == preferenceViewModel.enteredNumber) && preferenceViewModel.enrollmentNumberTextAlias.value != "919"
        CountryPrefixField(
            buttonsModel.preferenceData,
            preferenceViewModel,
            phoneNumber,
            disableTextButton,
            coroutineScope,
            countryCode,
            countryPrefix
        )

        if (disableTextButton) {
            // hide() is a suspend function, so it must run in a launched coroutine and cannot be
            // called directly from the click lambda.
            ActionButton(onClick = remember(coroutineScope, modalBottomSheetState) {
                {
                    coroutineScope.launch {
                        modalBottomSheetState.hide()
                    }
                }
            })
        }
        Box {
            CancelButton(modifier = Modifier.align(Alignment.TopCenter).padding(bottom = dimensionResource(R.dimen.margins_40dp)),
                onCancelClick = remember(isEditing, openDialogStatus, coroutineScope, buttonsModel) {
                    {
                        when {
                            isEditing -> openDialogStatus.value = (true)
                            else -> coroutineScope.launch {
                                buttonsModel.toggleLoading?.invoke(false)
                            }
                        }
                    }
                }, )
        }

        // If a phone is required, the dialog is always shown. If not, it appears only after
        // submitEnrollment sets isTermsAccepted because no alert was selected.
        if (isPhoneRequired) {
            PhoneNumberInput(
                phoneNumber = phoneNumber, viewModel = preferenceViewModel,
            )
        } else {
            if (preferenceViewModel.isTermsAccepted.value == true) {
                PhoneNumberInput(
                    phoneNumber = phoneNumber, viewModel = preferenceViewModel,
                )
            }
        }

        // openDialogStatus is set by the cancel link while editing. Dismissing the confirmation
        // dialog runs the caller's onSuccessLambda.
        if (openDialogStatus.value) {
            ConfirmationDialog(
                navController = buttonsModel.navController, openDialogStatus, onDismiss = remember(buttonsModel) {
                    {
                        buttonsModel.onSuccessLambda.invoke()
                    }
                }, )
        }
    }
}

/**
 * Outlined icon button with its own automation tag. The caller supplies the click action, which
 * here hides the sheet.
 */
@Composable
fun ActionButton(onClick: () -> Unit) {
    val buttonContentDescription = ComposableScreens.joinWithUnderscore("")
    ActionIconButton(
        buttonText = stringResource(R.string.halo_notifications_text), modifier = ComposeIndexUtils.withStringTag(
            R.string.accessibility_tag,
            stringResource(R.string.halo_notifications),
            Modifier.padding(top = dimensionResource(R.dimen.margins_10dp))
                .semantics(mergeDescendants = false) {
                    contentDescription = buttonContentDescription
                }, ),
        style = ButtonStyle.OUTLINED, onButtonClicked = onClick,
        iconResId = painterResource(R.drawable.ic_tablet_icon),
    )
}

/**
 * Filled submit button. Its click starts submitEnrollment unless disableTextButton is true.
 */
@Composable
fun CountryPrefixField(
    preferenceData: PreferencesDataModel, viewModel: PhoneAlertViewModel, phoneNumber: String,
    disableTextButton: Boolean, coroutineScope: CoroutineScope, countryCode: MutableState<String>,
    countryPrefix: MutableState<String>
) {
    val phoneContentDescription = ComposableScreens.joinWithUnderscore("")
    // The prefix is recomputed on every composition from the country whose code equals
    // countryCode, so a later submit reads the prefix for the currently selected country.
    countryPrefix.value = NotificationTextField.prefixFor(AppConfig.countries.find { it.code == countryCode.value })
    ActionIconButton(
        buttonText = stringResource(R.string.country_text_number_pre), modifier = ComposeIndexUtils.withStringTag(
            R.string.accessibility_tag,
            stringResource(R.string.cancel_none_option_button_automation_id),
            Modifier.padding(top = dimensionResource(R.dimen.margins_10dp))
                .semantics(mergeDescendants = false) {
                    contentDescription = phoneContentDescription
                }, ),
        style = ButtonStyle.FILLED,
        onButtonClicked = remember(
            viewModel, preferenceData, disableTextButton, phoneNumber, countryCode, countryPrefix,
            coroutineScope,
        ) {
            {
                if (!disableTextButton) {
                    coroutineScope.launch {
                        submitEnrollment(
                            viewModel = viewModel,
                            phoneNumber = phoneNumber,
                            preferenceData = preferenceData,
                            countryCode = countryCode,
                            countryPrefix = countryPrefix
                        )
                    }
                }
            }
        },
        iconResId = painterResource(R.drawable.selected_country_name_icon),
        accessibilityDataOne = ComposableScreens.joinWithUnderscore(
            stringResource(R.string.cancel_none_option_button_automation_id), stringResource(R.string.Request_code)
        ),
        accessibilityDataThree = ComposableScreens.joinWithUnderscore(
            stringResource(R.string.cancel_none_option_button_automation_id), stringResource(R.string.Send_code_button_text)
        ),
    )
}

/**
 * Runs the enrollment-update handler that reports success or failure through showSnackBar and
 * navController.
 */
@Composable
fun EnrollmentEffect(
    preferenceData: PreferencesDataModel, enrollmentData: EnrollmentUpdatesResponse, navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit, enrollmentUpdatesResponse: EnrollmentUpdatesResponse,
    enrollmentSuccess: MutableState<Boolean>, textNotificationsViewModel: PhoneAlertViewModel
) {
    // This runs on every recomposition, not just once, and refreshes the view model's alert list
    // from preferenceData whenever the response lists any alerts.
    if (enrollmentData.enrollmentInformation.syleRix.isNotEmpty()) {

        textNotificationsViewModel.updateSyleRix(preferenceData.getEnrollmentsInfoResponse.syleRix)
    }
    // stringResource is composable and cannot be called inside the suspend LaunchedEffect block,
    // so the text is resolved here and captured.
    val enrollmentText = stringResource(R.string.enrollment_text)

    // The Unit key makes the effect start once on entering composition. Later changes to the
    // parameters do not restart it; it keeps the values captured at first composition. The handler
    // is built and then invoked at once with the effect's CoroutineScope.
    LaunchedEffect(Unit) {
        HandleEnrollmentUpdateLambda(
            enrollmentData, showSnackBar, navController, enrollmentSuccess, preferenceData, enrollmentUpdatesResponse,
            textNotificationsViewModel,
            successMessage = enrollmentText
        )(this)
    }
}

/**
 * Builds the full alert list and sends it in one request, or, when a new enrollment has no alerts
 * selected, shows the terms dialog instead of sending.
 */
fun submitEnrollment(
    preferenceData: PreferencesDataModel, viewModel: PhoneAlertViewModel, phoneNumber: String,
    countryCode: MutableState<String>, countryPrefix: MutableState<String>
) {
    val toggleStatus = viewModel.alertSelections
    val syleRix = ArrayList<DeliveryAlert>()
    // Builds one DeliveryAlert per existing enrollment alert, in the same order, so index i is
    // shared with viewModel.alertSelections; that list must be at least as long as syleRix
    // or toggleStatus[i] throws.
    for (i in preferenceData.getEnrollmentsInfoResponse.syleRix.indices) {
        // Per alert: when not editing, an unselected alert gives true and a selected one gives
        // false, unless the phone is verified, which forces true. While editing, only verification
        // decides.
        val newPhoneStatus = (!viewModel.isEditing && !toggleStatus[i]) || viewModel.isPhoneVerified.value == true
        // The prefix is joined directly to the number with no separator. For prefix P and number
        // N, the result is "PN".
        val fullPhoneNumber = countryPrefix.value + phoneNumber
            val alertDestinations: ArrayList<AlertDestination> = buildAlertDestinations(preferenceData, i)

            // Alert types in codesGroupThree get only the placeholder destinations from
            // buildAlertDestinations. Every other type gets the copied non-SMS destinations plus
            // this new "12" entry. Because the old "12" entries were filtered out, resubmitting
            // replaces the SMS destination rather than adding a second one.
            if (!PhoneCodeLists.codesGroupThree.contains(preferenceData.getEnrollmentsInfoResponse.syleRix[i].type)) {
                alertDestinations.add(
                    AlertDestination(
                        "12", "SMS Text", listOf(fullPhoneNumber), newPhoneStatus,
                        "", AppConfig.locale
                        ),
                )
            }
            syleRix.add(
                DeliveryAlert(
                    alertDestinations = alertDestinations,
                    type = preferenceData.getEnrollmentsInfoResponse.syleRix[i].type,
                    typeDescription = preferenceData.getEnrollmentsInfoResponse.syleRix[i].typeDescription,
                ),
            )
    }
    // anySelected matters only for a new enrollment; the editing branch submits regardless.
    val anySelected = toggleStatus.any { status-> status }
    // isUS is true only for the exact code "US". The raw country code is also sent as the request
    // locale.
    val isUS = countryCode.value == "US"
    val region = countryCode.value
        when {
            !viewModel.isEditing -> {
                if (anySelected) {
                    viewModel.submitEnrollment(
                        phoneNumber = phoneNumber, isUS = isUS, EnrollmentAlertRequest(
                            listOf("04", "05", "12"),
                            EnrollmentRequestInformation(
                                viewModel.loadEnrollmentNumber(),
                                syleRix.toList(),
                            )
                        ), locale = region
                    )
                    // After a request is sent, lastInput is set to "API Call". The terms-dialog
                    // branch leaves lastInput unchanged.
                    viewModel.lastInput = "API Call"
                } else {
                    // No alert is selected, so nothing is sent. Setting the flag makes
                    // ModalBottomSheetContent show PhoneNumberInput, and accepting that dialog
                    // clears the flag again.
                    viewModel.isTermsAccepted.value = true
                }
            }

            else -> {
                viewModel.submitEnrollment(
                    phoneNumber = phoneNumber, isUS = isUS, EnrollmentAlertRequest(
                        listOf(
                            "04", "05", "12"
                        ), EnrollmentRequestInformation(
                        viewModel.loadEnrollmentNumber(), syleRix.toList()
                    )
                    ), locale = region
                )
                viewModel.lastInput = "API Call"
            }
        }
}

/**
 * Returns the carried-over destinations for the alert at alertIndex, which must be a valid index
 * into syleRix. An alert with no destinations yields an empty list.
 */
fun buildAlertDestinations(preferenceData: PreferencesDataModel, alertIndex: Int): ArrayList<AlertDestination> {
    val alertDestinations: ArrayList<AlertDestination> = ArrayList()
    for (j in preferenceData.getEnrollmentsInfoResponse.syleRix[alertIndex].alertDestinations.indices) {
        // The type test does not depend on j. For codesGroupThree types, the result therefore
        // holds one "OO"/"None" placeholder (no recipients, status true) per existing destination,
        // for example three placeholders for three destinations.
        if (PhoneCodeLists.codesGroupThree.contains(preferenceData.getEnrollmentsInfoResponse.syleRix[alertIndex].type)) {
            alertDestinations.add(
                AlertDestination(
                    "OO",
                    "None",
                    emptyList(),
                    true,
                    "",
                    AppConfig.locale
                )
            )
        } else {
            // Existing "12" and "OO" destinations are dropped. The caller adds a fresh "12"
            // destination, and placeholders are rebuilt only for codesGroupThree types. Every
            // other destination is copied field by field into a new AlertDestination.
            if (preferenceData.getEnrollmentsInfoResponse.syleRix[alertIndex].alertDestinations[j].sendBy != "12" && preferenceData.getEnrollmentsInfoResponse.syleRix[alertIndex].alertDestinations[j].sendBy != "OO"
            ) {
                alertDestinations.add(
                    AlertDestination(
                        sendBy = preferenceData.getEnrollmentsInfoResponse.syleRix[alertIndex].alertDestinations[j].sendBy,
                        sendByDescription = preferenceData.getEnrollmentsInfoResponse.syleRix[alertIndex].alertDestinations[j].sendByDescription,
                        sendTo = preferenceData.getEnrollmentsInfoResponse.syleRix[alertIndex].alertDestinations[j].sendTo,
                        name = preferenceData.getEnrollmentsInfoResponse.syleRix[alertIndex].alertDestinations[j].name,
                        locale = preferenceData.getEnrollmentsInfoResponse.syleRix[alertIndex].alertDestinations[j].locale,
                    )
                )
            }
        }
    }
    return alertDestinations
}
