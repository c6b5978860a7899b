/*
 * Builds the Compose screen where a user chooses how to verify their identity.
 * VerifyYourIdentityContent reads the destination's route arguments, parses the JSON list of
 * method codes with Gson, and renders one VerificationMethodCard per code, in reversed order,
 * below a help text. Tapping a card passes the method and enrollment arguments to
 * navigateByVerificationMethod. PinResponseContent then watches PinVerificationViewModel's PIN
 * send state and reacts to loading, to errors or to success. ProfilePhoneViewModel holds the flags
 * that decide which dialogs appear, and the too-many-attempts flag also travels through the back
 * stack entry's saved state.
 */
@file:JvmName("VerifyYourIdentityUIKt")

package com.galberio.mobile.android.verifyidentity.verifyyouridentity.presentation.ui

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.navigation.destination.IdentityVerificationDestination
import theme.DarkThemeChecker
import drabetra.ResendCodeState
import app.addphonenumber.PinVerificationViewModel
import app.support.UrlBuilder
import phoneverify.ProfilePhoneViewModel
import app.ui.AlertDialogExtraParams
import app.ui.AppDialogs
import app.ui.LoadingDialog
import app.ui.ShipperDetailsSection
import app.ui.AppScaffold as ThemedScaffold
import logging.AnalyticsLogger
import app.support.AutomationStrings
import app.support.ErrorMessageTables
import app.support.dpToSp
import app.ui.theme2.BlackWhiteScreens0
import app.ui.theme2.BlackWhiteScreens1
import app.ui.theme2.BlackWhiteScreens2
import app.ui.theme2.BlackWhiteScreens3
import app.ui.theme2.BlackWhiteScreens6
import app.ui.theme2.Green40127D2B
import app.ui.theme2.Green60ADC845
import app.ui.theme2.Grey8808085C
import app.ui.theme2.LocalPaddings

/**
 * Renders one full-width, centered, underlined heading that works as a link: tapping anywhere on
 * the text calls onBackClick. The semantics block marks it as an accessibility heading, and
 * applyStringTag attaches the automation tag.
 */
@Composable
fun BackHeader(onBackClick: () -> Unit) {
    // The back-button label is passed through joinWithUnderscore, and the result becomes the
    // text's content description instead of the visible heading string.
    val contentDescription =
        AutomationStrings.joinWithUnderscore(stringResource(R.string.content_description_back_button))

    Row {
        Text(
            text = stringResource(R.string.verify_your_identity_heading),
            style =
                MaterialTheme.typography.titleMedium.copy(
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Center,
                ),
            modifier =
                Modifier
                    .clickable { onBackClick() }
                    .fillMaxWidth()
                    .semantics {
                        this.contentDescription = "$contentDescription"
                        heading()
                    }
                    .applyStringTag(
                        stringResource(R.string.logoff_dialog_font_content_description),
                        stringResource(R.string.string_tag_back_button),
                    ).padding(all = LocalPaddings.current.defaultPadding),
        )
    }
}

/**
 * Bridges a flag written into the current back stack entry's saved state into the view model's
 * reset logic.
 */
@Composable
fun ObserveTooManyAttempts(
    navController: NavController,
    viewModel: ProfilePhoneViewModel,
) {
    // The flag is read from the current entry's saved state and is cleared on that same entry
    // below.
    val tooManyAttemptsState =
        navController.currentBackStackEntry
            ?.savedStateHandle
            ?.get<Boolean?>("kbqTooManyAttempts")
    // Keyed on Unit, this effect runs once when the composable enters composition. It works with
    // the value captured at that moment. If the saved-state entry changes later while the
    // composable stays composed, this effect does not read it again.
    LaunchedEffect(Unit) {
        // The callback resets the view model's too-many-attempts state and then writes null back
        // under the same key. A later read of the entry therefore finds null, and
        // handleTooManyAttempts receives null.
        handleTooManyAttempts(tooManyAttemptsState) {
            viewModel.resetTooManyAttemptsState()
            navController.currentBackStackEntry
                ?.savedStateHandle
                ?.set("kbqTooManyAttempts", null)
        }
    }
}

/**
 * Picks exactly one branch from the PIN send state, in priority order: loading first, then a
 * non-blank errorCode, then the enrollment response. Only the first entry of the response's errors
 * list is examined.
 */
@Composable
fun PinResponseContent(
    pinSendState: ResendCodeState,
    context: Context,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    navController: NavController,
    enrollmentToken: String,
    pinVerificationViewModel: PinVerificationViewModel,
    verifyYourIdentityViewModel: ProfilePhoneViewModel,
) {
    val isSendingPin = pinSendState.loading
    val pinSendResponseState = pinSendState.enrollmentResponse

    if (isSendingPin) {
        // While loading is true, only a LoadingDialog with an empty callback is shown, and the
        // error and response branches are skipped.
        LoadingDialog {}
    } else if (!pinSendState.errorCode.isNullOrBlank()) {
        // Handle PIN send error
        LaunchedEffect(Unit) {
            // Keyed on Unit, this runs once each time the error branch enters composition. A
            // different error code that arrives while the branch stays composed does not relaunch
            // it.
            handlePinSendError(showSnackBar, context, pinSendState)
        }
    } else {
        val enrollmentResponse = pinSendResponseState?.responseStatus
        val enrollmentErrors = enrollmentResponse?.errors

        // All four checks must pass before index 0 is read. A response with an empty errors list
        // therefore falls through to the success path below instead of failing on the lookup.
        if (pinSendResponseState != null &&
            enrollmentResponse != null &&
            enrollmentErrors != null &&
            enrollmentErrors.isNotEmpty()
        ) {
            val error = enrollmentErrors[0]
            // Error code 1082 means too many attempts
            if (error.code == "1082") {
                // For this code no message is shown. The branch only raises the view model's
                // tooManyAttemptsError flag.
                verifyYourIdentityViewModel.tooManyAttemptsError.value = true
            } else {
                // This runs once per error response, not on every recomposition.
                LaunchedEffect(pinSendResponseState) {
                    // Any other error code is passed to ErrorMessageTables.showErrorMessage along
                    // with the context.
                    ErrorMessageTables.showErrorMessage(context, error.code)
                }
            }
        } else {
            // The string is resolved here during composition because stringResource is composable
            // and cannot be called inside the LaunchedEffect coroutine below.
            val messageSent = stringResource(R.string.key_pin_sent)

            // A non-null responseStatus whose errors are null or empty counts as a successful
            // send. For example, errors = [] leads to handleTransactionSuccess with the "PIN sent"
            // message.
            if (pinSendState.enrollmentResponse?.responseStatus != null) {
                LaunchedEffect(Unit) {
                    handleTransactionSuccess(
                        showMessage = showSnackBar,
                        message = messageSent,
                        navController = navController,
                        enrollmentToken = enrollmentToken,
                        verifyYourIdentityViewModel = verifyYourIdentityViewModel,
                        pinVerificationViewModel = pinVerificationViewModel,
                    )
                }
            } else {
                // When there is no response status at all, the current state is rebuilt through
                // ResendCodeState.withoutEnrollment and written back to the view model's
                // pinSendState.
                pinVerificationViewModel.pinSendState.value =
                    ResendCodeState.withoutEnrollment(pinVerificationViewModel.pinSendState.value)
            }
        }
    }
}

/**
 * Shows the leave-screen confirmation only while showLeaveDialog is true. The only action supplied
 * here is the left button, which calls logOffViaDetails with the SMS PIN view model.
 */
@Composable
fun PinVerificationDialog(
    viewModel: ProfilePhoneViewModel,
    smsPinVerificationViewModel: PinVerificationViewModel,
) {
    // The automation descriptions for the title and message come from the same strings the dialog
    // displays, joined with underscores.
    val titleDesc =
        AutomationStrings.joinWithUnderscore(stringResource(R.string.key_confirmation_text))
    val messageDesc =
        AutomationStrings.joinWithUnderscore(stringResource(R.string.key_do_u_still_wanna_leave_screen))
    val dialogVisibleDesc = AutomationStrings.joinWithUnderscore("")
    if (viewModel.showLeaveDialog.value) {
        AppDialogs.ConfirmationDialog(
            stringResource(R.string.key_confirmation_text),
            stringResource(R.string.key_do_u_still_wanna_leave_screen),
            titleDesc,
            messageDesc,
            dialogVisibleDesc,
            AutomationStrings.appendSuffix(
                stringResource(R.string.key_yes_please_desc),
                stringResource(R.string.automation_button),
            ),
            AutomationStrings.appendSuffix(
                stringResource(R.string.key_no_please_desc),
                stringResource(R.string.automation_button),
            ),
            stringResource(
                R.string.logoff_dialog_font_content_description,
                stringResource(R.string.logoff_dialog_back_content_description),
            ),
            onLeftButtonClick = {
                viewModel.logOffViaDetails(smsPinVerificationViewModel)
            },
        )
    }
}

/**
 * Turns one method code into a clickable card with a label, an accessibility description,
 * automation tags and a trailing arrow. Three codes are recognised: "PIN2PHONE_SMS",
 * "PIN2PHONE_VOICE" and "KBQ". Any other code gets empty text, but the card is still drawn and its
 * click still calls navigateByVerificationMethod.
 */
@Composable
fun VerificationMethodCard(
    method: String,
    navController: NavController,
    verifyYourIdentityViewModel: ProfilePhoneViewModel,
    smsPinVerificationViewModel: PinVerificationViewModel,
    enrollmentToken: String,
    enrollmentNumber: String,
    isUnauthorizedUser: Boolean,
    isFromOnboarding: Boolean,
) {
    // takeLast(4) keeps the last four characters: "5551234567" becomes "4567". A shorter number is
    // kept whole, and an empty number stays empty, which selects the no-number labels below.
    val phoneNo =
        verifyYourIdentityViewModel.fetchProfilePhoneNumber().takeLast(4)
    val methodName =
        when (method) {
            "PIN2PHONE_SMS" ->
                if (phoneNo.isEmpty()) {
                    stringResource(R.string.sms_pin_no_number_login)
                } else {
                    stringResource(R.string.sms_pin_last_four_digit, phoneNo)
                }

            "PIN2PHONE_VOICE" ->
                if (phoneNo.isEmpty()) {
                    stringResource(R.string.voice_pin_no_number_login)
                } else {
                    stringResource(R.string.voice_pin_last_four_digit, phoneNo)
                }

            "KBQ" -> stringResource(R.string.kbq_method_details)
            else -> ""
        }
    val contentDescription = AutomationStrings.joinWithUnderscore(methodName)
    val iconDescription = AutomationStrings.joinWithUnderscore("")
    // The scope is tied to this card's composition. It is passed to navigateByVerificationMethod
    // so the click handler has a scope in which to launch work.
    val coroutineScope = rememberCoroutineScope()

    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.container_padding_medium)),
    ) {
        Card(
            modifier =
                Modifier
                    .fillMaxWidth(),
            shape = RoundedCornerShape(dimensionResource(R.dimen.card_corner_radius)),
            border =
                if (!DarkThemeChecker.isDarkTheme()) {
                    BorderStroke(
                        width = dimensionResource(R.dimen.border_one_dp),
                        color = BlackWhiteScreens0,
                    )
                } else {
                    BorderStroke(
                        width = dimensionResource(R.dimen.border_one_dp),
                        color = BlackWhiteScreens2,
                    )
                },
        ) {
            // The lambda captures every navigation argument of this card. It is the Row's click
            // handler, so the whole row, arrow included, responds to a tap.
            val navigateFun = {
                navigateByVerificationMethod(
                    method = method,
                    navController = navController,
                    verifyYourIdentityViewModel = verifyYourIdentityViewModel,
                    smsPinVerificationViewModel = smsPinVerificationViewModel,
                    enrollmentToken = enrollmentToken,
                    enrollmentNumber = enrollmentNumber,
                    isUnauthorizedUser = isUnauthorizedUser,
                    coroutineScope = coroutineScope,
                    isFromOnboarding = isFromOnboarding,
                )
            }
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clickable(onClick = navigateFun)
                        .padding(
                            start = dimensionResource(R.dimen.container_padding_medium),
                            end = dimensionResource(R.dimen.container_padding_medium),
                        ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // These strings come from the view model's context rather than stringResource and
                // are used only as the text's automation tag. Their empty-number test matches the
                // label's test, because takeLast(4) of a non-empty number is never empty.
                val context = verifyYourIdentityViewModel.context
                val contentDescriptionText =
                    when (method) {
                        "PIN2PHONE_SMS" ->
                            if (verifyYourIdentityViewModel.fetchProfilePhoneNumber().isEmpty()) {
                                context.getString(R.string.key_send_via_sms)
                            } else {
                                context.getString(R.string.key_send_via_sms_to_number)
                            }

                        "PIN2PHONE_VOICE" ->
                            if (verifyYourIdentityViewModel.fetchProfilePhoneNumber().isEmpty()) {
                                context.getString(R.string.key_receive_a_voice_call)
                            } else {
                                context.getString(R.string.key_receive_a_voice_call_to_number)
                            }

                        "KBQ" -> context.getString(R.string.key_answer_security_questions)
                        else -> ""
                    }
                // weight(1f, true) lets the label take all remaining row width, which pushes the
                // arrow icon to the end. The label's colour depends on the theme.
                Text(
                    text = methodName,
                    color =
                        if (DarkThemeChecker.isDarkTheme()) BlackWhiteScreens6 else Grey8808085C,
                    style =
                        MaterialTheme.typography.titleSmall.copy(
                            fontSize = dpToSp(dimensionResource(R.dimen.text_size_normal)),
                            fontWeight = FontWeight(400),
                            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_normal)),
                        ),
                    modifier =
                        Modifier
                            .weight(1f, true)
                            .padding(
                                top = dimensionResource(R.dimen.container_padding_medium),
                                end = dimensionResource(R.dimen.container_padding_medium),
                                bottom = dimensionResource(R.dimen.container_padding_medium),
                            ).semantics {
                                // The visible label passed through joinWithUnderscore becomes the
                                // content description, so a card with an unknown code gets a
                                // description built from an empty string.
                                this.contentDescription = contentDescription
                            }.applyStringTag(stringResource(R.string.automation_button), contentDescriptionText),
                )
                // The arrow's automation tag is built by UrlBuilder.build from the next-arrow text
                // and the method code. Its tint depends on the theme.
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_next_black_24dp),
                    contentDescription = iconDescription,
                    tint = if (DarkThemeChecker.isDarkTheme()) BlackWhiteScreens6 else BlackWhiteScreens1,
                    modifier =
                        Modifier
                            .size(dimensionResource(R.dimen.container_padding_medium))
                            .applyStringTag(
                                stringResource(R.string.image_icon_cont_desc),
                                UrlBuilder.build(
                                    stringResource(id = R.string.next_arrow_text),
                                    method,
                                ),
                            ),
                )
            }
        }
    }
}

/**
 * Renders the help description as a styled heading. Its green shade depends on the theme, and its
 * accessibility description is the same text joined with underscores.
 */
@Composable
fun HelpFooter() {
    val helpDescContentDescription =
        AutomationStrings.joinWithUnderscore(stringResource(R.string.help_desc))
    val helpDescText = stringResource(R.string.help_desc)
    val helpDescColor = if (DarkThemeChecker.isDarkTheme()) Green60ADC845 else Green40127D2B
    val helpDescStyle =
        MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(R.dimen.text_size_normal)),
            fontWeight = FontWeight.W400,
            lineHeight = dpToSp(dimensionResource(R.dimen.line_height_large)),
        )
    // Top padding uses normalTextPadding, while end and bottom use defaultPadding. No start
    // padding is set, so in VerifyYourIdentityContent the text lines up with the column's
    // horizontal padding.
    val footerModifier =
        Modifier
            .padding(
                top = LocalPaddings.current.normalTextPadding,
                end = LocalPaddings.current.defaultPadding,
                bottom = LocalPaddings.current.defaultPadding,
            ).semantics {
                contentDescription = helpDescContentDescription
                heading()
            }.applyStringTag(stringResource(R.string.automation_button), stringResource(R.string.contentDesc_help_footer))
    Text(
        helpDescText,
        color = helpDescColor,
        modifier = footerModifier,
        style = helpDescStyle,
    )
}

/**
 * Stacks the shipper details header, whose back icon calls onBackClicked, above a divider that is
 * drawn only in dark theme.
 */
@Composable
fun VerifyTopBar(onBackClicked: () -> Unit) {
    Column {
        ShipperDetailsSection(
            icon = painterResource(R.drawable.ic_arrow_left_3_black_24dp),
            title = stringResource(R.string.vyi_ups_my_choice),
            contentDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.back_btn_desc)),
            titleContentDescription = stringResource(R.string.vyi_ups_my_choice),
            iconContentDescription = stringResource(R.string.multi_shipper_back),
            containerTag = stringResource(R.string.contentDesc_back_button),
            onBackClicked = { onBackClicked() },
        )
        if (DarkThemeChecker.isDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = BlackWhiteScreens3,
                thickness = dimensionResource(id = R.dimen.border_one_dp),
            )
        }
    }
}

/**
 * Assembles the whole screen. It decodes the route arguments, hooks system back and the top-bar
 * arrow to handleBackButtonClick, and lists the method cards. It also mounts the observers and
 * dialogs driven by both view models, and ends with the back-header link and its confirmation
 * dialog.
 */
@Composable
fun VerifyYourIdentityContent(
    navController: NavController,
    entry: NavBackStackEntry,
    verifyYourIdentityViewModel: ProfilePhoneViewModel,
    smsPinVerificationViewModel: PinVerificationViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    context: Context,
) {
    // Keyed on Unit, this logs the screen view once each time the content enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        AnalyticsLogger.trackScreen(Unit, "Verify Your Identity Screen")
    }
    val coroutineScope = rememberCoroutineScope()
    // The system back gesture and the top-bar arrow call handleBackButtonClick with the same
    // arguments, so both behave the same way.
    BackHandler {
        handleBackButtonClick(coroutineScope, smsPinVerificationViewModel, navController)
    }
    // Reading .value during composition subscribes this composable to pinSendState. Each new state
    // triggers a recomposition that hands the fresh value to PinResponseContent.
    val pinSendState = smsPinVerificationViewModel.pinSendState.value

    // toRoute decodes the typed destination arguments stored in this back stack entry.
    val verifyYourIdentityScreen = entry.toRoute<IdentityVerificationDestination.VerifyYourIdentityScreen>()

    val authenticationMethodsList: String = verifyYourIdentityScreen.authenticationMethods
    val enrollmentToken = verifyYourIdentityScreen.enrollmentTokenIVUI
    val enrollmentNumber = verifyYourIdentityScreen.enrollmentNumber
    val isUnauthorizedUser = verifyYourIdentityScreen.isUnauthorizedUser
    val isFromOnboarding = verifyYourIdentityScreen.isFromOnboarding

    // authenticationMethods holds a JSON array of method codes. For example,
    // "[\"KBQ\",\"PIN2PHONE_SMS\"]" parses into a list of two strings. The result is typed
    // nullable, and a null list renders no cards.
    val authenticationMethods: ArrayList<String>? =
        GsonBuilder().create().fromJson(authenticationMethodsList, object : TypeToken<ArrayList<String>>() {}.type)
    ThemedScaffold(
        topBar = {
            VerifyTopBar {
                handleBackButtonClick(coroutineScope, smsPinVerificationViewModel, navController)
            }
        },
    ) { paddingValues ->
        Box(
            modifier =
                Modifier
                    .padding(paddingValues),
        ) {
            Column(
                modifier =
                    Modifier
                        .lanvoTroWhitelist()
                        .fillMaxWidth()
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(
                            horizontal = dimensionResource(R.dimen.container_padding_medium),
                        ),
            ) {
                // The help text is placed first, above all method cards.
                HelpFooter()

                authenticationMethods?.apply {
                    // reverse() works in place. Because the list is parsed again on every
                    // composition, it is reversed exactly once before the cards are emitted:
                    // ["KBQ","PIN2PHONE_SMS"] shows the SMS card first.
                    reverse()
                    forEach { method ->
                        VerificationMethodCard(
                            method = method,
                            navController = navController,
                            verifyYourIdentityViewModel = verifyYourIdentityViewModel,
                            smsPinVerificationViewModel = smsPinVerificationViewModel,
                            enrollmentToken = enrollmentToken,
                            enrollmentNumber = enrollmentNumber,
                            isUnauthorizedUser = isUnauthorizedUser,
                            isFromOnboarding = isFromOnboarding,
                        )
                    }
                }

                // This is composed on every pass, but its effect acts only on the composable's
                // first composition.
                ObserveTooManyAttempts(
                    navController = navController,
                    viewModel = verifyYourIdentityViewModel,
                )

                PinVerificationDialog(
                    viewModel = verifyYourIdentityViewModel,
                    smsPinVerificationViewModel = smsPinVerificationViewModel,
                )

                // Placed inside the scrolling column, this shows the loading dialog and launches
                // the effects for the current PIN send state.
                PinResponseContent(
                    pinSendState = pinSendState,
                    context = context,
                    showSnackBar = showSnackBar,
                    navController = navController,
                    enrollmentToken = enrollmentToken,
                    pinVerificationViewModel = smsPinVerificationViewModel,
                    verifyYourIdentityViewModel = verifyYourIdentityViewModel,
                )

                Box(
                    Modifier
                        .padding(
                            top = dimensionResource(R.dimen.container_padding_medium),
                        ),
                ) {
                    // The bottom link uses handleBackHeaderClick, a different handler from the
                    // top-bar arrow and the system back gesture.
                    BackHeader {
                        handleBackHeaderClick(
                            verifyYourIdentityViewModel = verifyYourIdentityViewModel,
                            coroutineScope = coroutineScope,
                            smsPinVerificationViewModel = smsPinVerificationViewModel,
                        )
                    }

                    // The dialog stays visible while showConfirmDialog is true. Confirming clears
                    // the flag and then pops the back stack. Dismissing only clears the flag, so
                    // the user stays on this screen.
                    if (verifyYourIdentityViewModel.showConfirmDialog.value) {
                        ConfirmDialog(
                            onConfirmClick = {
                                verifyYourIdentityViewModel.showConfirmDialog.value = false
                                navController.popBackStack()
                            },
                            onDismissClick = {
                                verifyYourIdentityViewModel.showConfirmDialog.value = false
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Adapts AppDialogs.DeclineDialog to two callbacks. The first lambda confirms, and the second and
 * third both dismiss. windowText reuses the subheading string.
 */
@Composable
fun ConfirmDialog(
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit,
) {
    AppDialogs.DeclineDialog(
        AlertDialogExtraParams(
            title = stringResource(R.string.confirm_dialog_heading),
            desc = stringResource(R.string.confirm_dialog_subheading),
            positive = stringResource(R.string.log_off_confirm),
            negative = stringResource(R.string.logoff_dialog_content_description),
            windowText = stringResource(R.string.confirm_dialog_subheading),
        ),
        {
            onConfirmClick()
        },
        {
            onDismissClick()
        },
        {
            onDismissClick()
        },
    )
}
