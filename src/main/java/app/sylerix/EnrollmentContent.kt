/*
 * Builds a screen where the user types a name and an email address and then either saves them or
 * opens the list of alert destinations. EnrollmentScreen reads both inputs from
 * EmailAlertViewModel as Compose state and hands them to NameField and EmailField, which send
 * every edit, clear, focus change and IME action back to that same view model. The view model's
 * event flow is collected while the lifecycle is at least STARTED, and each event goes to
 * handleScreenEvent, which moves or clears focus, focuses one field, or shows or hides the
 * keyboard. Saving and the destinations link run on a coroutine scope tied to this composition and
 * are passed on to PreferenceViewModel together with the NavController.
 */
package app.sylerix

import android.content.Context
import androidx.compose.ui.focus.FocusDirection
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import coil3.compose.k_2
import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.core.model.TextFieldConfig
import app.support.FieldKey as TextFieldKey
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import app.analytics.trackScreenView as trackScreen
import buttons.ButtonStyle as ButtonType
import app.emailalerts.update.EmailAlertViewModel
import app.sysator.PreferenceViewModel
import components.TopBar as AppTopBar
import app.ui.AppButton as ShipperDetailsSection
import app.ui.TextField
import app.ui.ThemedScaffoldHelper.showThemedScaffold
import app.support.appendSuffix
import app.support.joinWithUnderscore as buildCntDesc
import kotlinx.coroutines.launch
import app.support.withTestTag as withStringTag

/**
 * Underlined, centred, full-width text that acts as a link. The top padding comes before clickable
 * in the chain, so that padded strip is not part of the tap target.
 */
@Composable
fun ClickableText(modifier: Modifier, isClicked: () -> Unit) {

    // The accessibility description and the visible label both come from the same string resource,
    // so screen readers hear the link text.
    val shipperDetailsCntDesc = buildCntDesc(stringResource(id = R.string.alert_destinations))
    val shipperDetailsTxt = stringResource(id = R.string.alert_destinations)
    val typography = MaterialTheme.typography
    Text(
        text = shipperDetailsTxt,
        modifier = modifier
            .padding(top = dimensionResource(id = R.dimen.padding_medium))
            .fillMaxWidth()
            .clickable(onClick = isClicked)
            .semantics { contentDescription = shipperDetailsCntDesc }
            .withStringTag(R.string.cnt_desc_tag, stringResource(id = R.string.alert_destinations_tag)),
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = typography.titleMedium
    )
}

/**
 * Filled save button with an icon. Its text and icon test tags are the save tag plus the error and
 * error-icon suffixes, so tests can tell the two apart.
 */
@Composable
fun SubmitButton(modifier: Modifier, onClick: () -> Unit) {

    val shipperDetailsCntDesc = buildCntDesc(stringResource(id = R.string.save))
    val shipperDetailsTxt = stringResource(id = R.string.save)
    ShipperDetailsSection(
        title = shipperDetailsTxt,
        modifier = modifier
            .padding(top = dimensionResource(id = R.dimen.submit_button_top_padding))
            .semantics { contentDescription = shipperDetailsCntDesc }
            .withStringTag(R.string.cnt_desc_tag, stringResource(id = R.string.save_tag)),
        buttonType = ButtonType.FILLED,
        onClick = onClick,
        icon = painterResource(id = R.drawable.ic_save_button),
        textTestTag = appendSuffix(
            stringResource(id = R.string.save_tag),
            stringResource(id = R.string.error)
        ),
        iconTestTag = appendSuffix(
            stringResource(id = R.string.save_tag),
            stringResource(id = R.string.error_icon)
        )
    )
}

@Suppress("LongMethod")
@Composable
fun EnrollmentScreen(
    screenModel: PreferencesDataModel,
    navController: NavController,
    enrollmentViewModel: EmailAlertViewModel,
    context: Context
) {
    // Keyed on Unit, so the screen view is logged once each time this screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        trackScreen("Add Email Address Notification Screen")
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val enrollmentVal = hiltViewModel<PreferenceViewModel>()
    val coroutineScope = rememberCoroutineScope()
    // Remembered so that recompositions reuse one lifecycle-aware wrapper. Upstream collection
    // stops below STARTED and restarts when the screen returns to the foreground.
    val screenEvents = remember(enrollmentViewModel.eventFlow, lifecycleOwner) {
        enrollmentViewModel.eventFlow.flowWithLifecycle(lifecycleOwner.lifecycle)
    }
    // collectAsState recomposes the readers each time the view model emits a new wrapper for this
    // field.
    val nameId by enrollmentViewModel.nameInput.collectAsState()
    // Remembered so that the field and handleScreenEvent share the same requester across
    // recompositions.
    val nameFocusRequester = remember { FocusRequester() }
    val emailId by enrollmentViewModel.emailInput.collectAsState()
    val emailFocusRequester = remember { FocusRequester() }
    // Read from the configuration at composition time and used only to pick the spacer height
    // below.
    val isLandscape =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // The collector lives as long as this composable. Each event is handled on the composition's
    // main-thread scope, which the focus and keyboard calls require.
    LaunchedEffect(Unit) {
        screenEvents.collect { event ->
            handleScreenEvent(
                event,
                focusManager,
                nameFocusRequester,
                emailFocusRequester,
                keyboardController
            )
        }
    }

    // System back pops one destination, the same as the toolbar arrow.
    BackHandler(enabled = true) {
        navController.popBackStack()
    }

    showThemedScaffold(
        topBar = {
            val title = stringResource(id = R.string.add_email_address)
            val backIcon = painterResource(id = R.drawable.ic_back_arrow)
            AppTopBar(
                navigationIconCntDesc = buildCntDesc(stringResource(id = R.string.back)),
                titleCntDesc = buildCntDesc(stringResource(id = R.string.add_email_address)),
                navigationIcon = backIcon,
                title = title,
                onNavigationClick = { navController.popBackStack() },
                navigationIconTestTag = stringResource(id = R.string.back_button_tag),
                titleTestTag = stringResource(id = R.string.toolbar_title_tag)
            )
        },
        contentContent = { paddingValues ->

            Column(
                modifier = k_2.c(Modifier)
                    .fillMaxWidth()
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(paddingValues)
                    // Tapping outside the fields drops the focus
                    .pointerInput(Unit) {
                        // Only taps that no child consumes reach this handler, so taps inside a
                        // text field keep their focus.
                        detectTapGestures(onTap = { focusManager.clearFocus() })
                    }
            ) {
                // This runs on every recomposition of this content, for example each time nameId
                // or emailId changes. The list is cleared first and then rebuilt from screenModel.
                enrollmentVal.alertDestinations.value = arrayListOf()
                enrollmentVal.buildAlertDestinations(screenModel)
                Column(
                    modifier = Modifier
                        .padding(dimensionResource(id = R.dimen.padding_medium))
                        .fillMaxWidth()
                ) {
                    // The name field comes before the email field. A Reset event's
                    // FocusDirection.Next therefore moves focus from name to email.
                    Box {
                        NameField(
                            nameFocusRequester = nameFocusRequester,
                            wrapper = nameId,
                            enrollmentViewModel = enrollmentViewModel
                        )
                    }
                    Box {
                        EmailField(
                            emailIdFocusRequester = emailFocusRequester,
                            emailId = emailId,
                            enrollmentViewModel = enrollmentViewModel
                        )
                    }
                    // A Spacer with only padding is as tall as that padding, so this picks a
                    // different gap above the save button for each orientation.
                    if (isLandscape) {
                        Spacer(
                            modifier = Modifier.padding(
                                bottom = dimensionResource(id = R.dimen.landscape_bottom_spacing)
                            )
                        )
                    } else {
                        Spacer(
                            modifier = Modifier.padding(
                                bottom = dimensionResource(id = R.dimen.portrait_bottom_spacing)
                            )
                        )
                    }
                    // The launched save is cancelled if the screen leaves composition. It receives
                    // the input view model, the screen data and the NavController.
                    SubmitButton(
                        Modifier,
                        onClick = {
                            coroutineScope.launch {
                                enrollmentVal.submitEnrollment(
                                    enrollmentViewModel,
                                    screenModel,
                                    navController
                                )
                            }
                        }
                    )
                    // Tapping the link starts saveAlerts on the same scope, with the NavController
                    // passed in.
                    ClickableText(Modifier) {
                        coroutineScope.launch {
                            enrollmentVal.saveAlerts(navController)
                        }
                    }
                }
            }
        }
    )
}

/**
 * Email input with an email keyboard and a Done action, capped at 50 characters. The clear action
 * sends an empty value through the same path as typing, so the view model sees one update route.
 * prePopulateValue comes from the default parameter. The error message tag is built from the
 * emailId resource, while both icon tags come from edt_email_id.
 */
@Composable
fun EmailField(
    emailIdFocusRequester: FocusRequester,
    emailId: InputWrapper,
    enrollmentViewModel: EmailAlertViewModel,
    default: String = ""
) {
    val emailCntDesc = buildCntDesc("")
    val emailFieldText = buildCntDesc("")
    TextField(
        TextFieldConfig(
            modifier = k_2.b(Modifier)
                .focusRequester(emailIdFocusRequester)
                .fillMaxWidth()
                .onFocusChanged {
                    // Compose calls onFocusChanged once when the modifier is attached and again on
                    // every focus change. The view model therefore also receives the initial
                    // unfocused state.
                    enrollmentViewModel.onEmailFocus(it)
                }
                .semantics { contentDescription = emailCntDesc }
                .withStringTag(R.string.zoom_text_tag, stringResource(id = R.string.email_id_tag))
                .padding(top = dimensionResource(id = R.dimen.padding_medium)),
            inputWrapper = emailId,
            labelResId = R.string.email_address,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            onValueChange = {
                enrollmentViewModel.onEmailEntered(it)
            },
            onClick = {},
            onClearText = {
                enrollmentViewModel.onEmailEntered("")
            },
            maxLength = 50,
            onImeAction = {
                enrollmentViewModel.onEmailImeActionClick()
            },
            prePopulateValue = default,
            cntDesc = emailFieldText,
            errorMessageTestTag = appendSuffix(
                stringResource(id = R.string.emailId),
                stringResource(id = R.string.error)
            ),
            errorIconTestTag = appendSuffix(
                stringResource(id = R.string.edt_email_id),
                stringResource(id = R.string.error_icon)
            ),
            showHidepwdIconTestTag = appendSuffix(
                stringResource(id = R.string.edt_email_id),
                stringResource(id = R.string.error)
            )
        )
    )
}

/**
 * Name input that capitalises each word and offers a Next action, capped at 35 characters. Edits,
 * clears and the IME action all go to the view model, which decides what happens next, for example
 * by emitting a focus event back to handleScreenEvent. The error message tag uses txt_name_field,
 * while the icon tags use edt_name_field.
 */
@Composable
fun NameField(
    nameFocusRequester: FocusRequester,
    wrapper: InputWrapper,
    enrollmentViewModel: EmailAlertViewModel,
    defaultNameField: String = ""
) {
    val nameCntDesc = buildCntDesc("")
    val nameFieldText = buildCntDesc("")
    TextField(
        TextFieldConfig(
            modifier = k_2.b(Modifier)
                .focusRequester(nameFocusRequester)
                .fillMaxWidth()
                .onFocusChanged {
                    // Reports every FocusState for the name field, including the initial one
                    // reported on attach.
                    enrollmentViewModel.onNameFocus(it)
                }
                .semantics { contentDescription = nameCntDesc }
                .withStringTag(R.string.zoom_text_tag, stringResource(id = R.string.name_field_tag)),
            inputWrapper = wrapper,
            labelResId = R.string.name,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            onValueChange = {
                enrollmentViewModel.onNameEntered(it)
            },
            onClick = {},
            onClearText = {
                enrollmentViewModel.onNameEntered("")
            },
            maxLength = 35,
            onImeAction = {
                enrollmentViewModel.onNameImeActionClick()
            },
            prePopulateValue = defaultNameField,
            cntDesc = nameFieldText,
            errorMessageTestTag = appendSuffix(
                stringResource(id = R.string.txt_name_field),
                stringResource(id = R.string.error)
            ),
            errorIconTestTag = appendSuffix(
                stringResource(id = R.string.edt_name_field),
                stringResource(id = R.string.error_icon)
            ),
            showHidepwdIconTestTag = appendSuffix(
                stringResource(id = R.string.edt_name_field),
                stringResource(id = R.string.error)
            )
        )
    )
}

/**
 * Turns one ScreenEvent into a single focus or keyboard action and returns nothing. It relies on
 * the requesters already being attached to composed fields. requestFocus on an unattached
 * requester does not focus anything.
 */
fun handleScreenEvent(
    event: ScreenEvent,
    focusManager: FocusManager,
    nameFocusRequester: FocusRequester,
    emailFocusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?
) {
    when (event) {
        ScreenEvent.Default -> {
            // force = false asks the focused node to give up focus without overriding a node that
            // refuses.
            focusManager.clearFocus(false)
        }

        is ScreenEvent.Reset -> {
            // The event's count is always 1, the value of FocusDirection.Next, the direction to move in.
            focusManager.moveFocus(FocusDirection.Next)
        }

        is ScreenEvent.TextFieldFocused -> {
            // Only the two known keys focus a field. Any other key leaves focus unchanged.
            when (event.textFieldKey) {
                TextFieldKey.EMAIL_ID -> {
                    emailFocusRequester.requestFocus()
                }

                TextFieldKey.EMAIL_NAME -> {
                    nameFocusRequester.requestFocus()
                }

                else -> {}
            }
        }

        is ScreenEvent.VisibilityChanged -> {
            // The keyboard controller can be null when no software keyboard controller is
            // provided. In that case neither branch has any effect.
            if (event.flag)
                keyboardController?.show()
            else
                keyboardController?.hide()
        }
    }
}
