/*
 * Builds the Compose screen for a customer's preferences and its remove-data confirmation flow.
 * bottomSheetScreen composes a Scaffold with a title bar, email and name input fields, an email
 * action button (through contentBox and actionButton), a remove-data button and a back button. It
 * then adds a ModalBottomSheet that holds showConfirmDialog. The screen shares one coroutine scope
 * and one sheet state: the remove button hands PreferenceViewModel a lambda that launches
 * sheetState.show(), and the dialog's yes, no and close actions hand it a lambda that launches
 * sheetState.hide(). While the screen is at least started, events from EmailAlertViewModel either
 * move focus to one of the two fields or clear focus and hide the keyboard.
 */
@file:JvmName("DialogsKt")

package app.sylerix

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import app.R
import buttons.ButtonStyle as ButtonType
import app.ui.AppButton as CpButton
import app.components.showTitleBar
import app.sysator.PreferenceViewModel
import app.emailalerts.update.ActionEvent
import app.emailalerts.update.EmailAlertViewModel
import app.ui.theme2.AppColors
import app.userlogin.flow.LoginViewModel
import app.support.accessibilityText
import app.support.dpToSp
import app.support.joinWithUnderscore as testTagWithSuffix
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Displays a confirmation dialog with a confirm and a cancel button.
 *
 * @param scope Used to run [onCancel] from the close icon.
 * @param message Message to display in the dialog.
 * @param onCancel Triggered by the cancel button and by the close icon.
 * @param onClick Triggered by the confirm button.
 */
@Composable
fun showConfirmDialog(
    scope: CoroutineScope,
    message: String,
    onCancel: () -> Unit,
    onClick: () -> Unit,
    messageTestTag: String,
    yesBtnTestTag: String,
    cancelBtnTestTag: String,
) {
    // All four texts come from fixed resources, so only the caller's message changes between uses.
    // The fixed confirmMessage is shown above the subtitle, and the caller's message is shown
    // below it.
    val titleText = stringResource(R.string.txt_confirm_title)
    val confirmMessage = stringResource(R.string.txt_confirm_message)
    val yesBtnText = stringResource(R.string.txt_confirm_yes)
    val noBtnText = stringResource(R.string.txt_confirm_no)
    // The minimum height keeps the dialog at least dimen_112 tall even with short texts.
    // isSystemInDarkTheme() is read again for each colour below, so every part switches together
    // when the system theme changes.
    Column(
        modifier =
            Modifier.defaultMinSize(minHeight = dimensionResource(R.dimen.dimen_112))
                .background(
                    color =
                        if (isSystemInDarkTheme()) AppColors.cloudGrey400 else AppColors.cloudGrey50,
                    shape = RectangleShape,
                )
    ) {
        // The title, the spacer and the close icon share one row and are centred on the vertical
        // axis.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The title's test tag is built from a fixed resource plus the text suffix, so it is
            // the same for every caller. Only the message and the two buttons take caller-supplied
            // tags.
            Text(
                text = titleText,
                modifier =
                    Modifier.padding(dimensionResource(R.dimen.dimen_5))
                        .testTag(
                            testTagWithSuffix(
                                stringResource(R.string.dialog_title_test_tag),
                                stringResource(R.string.test_tag_suffix_text),
                            )
                        ),
                textAlign = TextAlign.Center,
                style =
                    MaterialTheme.typography.titleMedium.copy(
                        fontSize = dpToSp(dimensionResource(R.dimen.dimen_text_title)),
                        lineHeight = dpToSp(dimensionResource(R.dimen.dimen_line_height)),
                        color =
                            if (isSystemInDarkTheme()) AppColors.cloudGrey50 else AppColors.black,
                    ),
            )
            // The weighted spacer takes all the free width in the row, which pushes the close icon
            // to the far end.
            Spacer(modifier = Modifier.weight(1f))
            // The close icon runs onCancel inside a coroutine launched on the given scope. The
            // cancel button below passes onCancel directly, so onCancel runs through two different
            // paths.
            Icon(
                painter = painterResource(R.drawable.ic_submit_close),
                contentDescription = stringResource(R.string.close),
                modifier =
                    Modifier.size(dimensionResource(R.dimen.dimen_icon_size))
                        .clickable { scope.launch { onCancel() } }
                        .testTag(
                            testTagWithSuffix(
                                stringResource(R.string.close_icon_test_tag),
                                stringResource(R.string.test_tag_suffix_button),
                            )
                        ),
                tint =
                    if (isSystemInDarkTheme()) AppColors.cloudGrey50
                    else AppColors.cloudGrey900,
            )
        }
        // The divider separates the title row from the message body and uses its own pair of grey
        // colours for the light and dark themes.
        HorizontalDivider(
            color = if (isSystemInDarkTheme()) AppColors.ruleGrey200 else AppColors.ruleGrey100,
            thickness = dimensionResource(R.dimen.dimen_1),
        )
        // The accessibility description is computed once, before the semantics block. The block
        // then only assigns it, so screen readers hear this value rather than the raw text.
        val messageDescription = accessibilityText(confirmMessage)
        // The test tag for this text is the caller's messageTestTag joined with the text suffix.
        // The padding leaves only dimen_4 below it so that the subtitle block sits close
        // underneath.
        Text(
            text = confirmMessage,
            modifier =
                Modifier.padding(
                        start = dimensionResource(R.dimen.dimen_16),
                        top = dimensionResource(R.dimen.dimen_16),
                        end = dimensionResource(R.dimen.dimen_16),
                        bottom = dimensionResource(R.dimen.dimen_4),
                    )
                    .semantics { contentDescription = messageDescription }
                    .testTag(
                        testTagWithSuffix(
                            messageTestTag,
                            stringResource(R.string.test_tag_suffix_text),
                        )
                    ),
            style =
                MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(R.dimen.dimen_text_body)),
                    lineHeight = dpToSp(dimensionResource(R.dimen.dimen_line_height)),
                    color = if (isSystemInDarkTheme()) AppColors.cloudGrey50 else AppColors.black,
                ),
        )
        // This block is padded only at the start and the bottom. It holds a caption-sized subtitle
        // followed by the caller's message at body size.
        Column(
            modifier =
                Modifier.padding(
                    start = dimensionResource(R.dimen.dimen_16),
                    bottom = dimensionResource(R.dimen.dimen_16),
                )
        ) {
            // The subtitle uses the smaller caption size and line height, and a muted grey, to set
            // it apart from the message beneath it.
            Text(
                text = stringResource(R.string.txt_confirm_subtitle),
                style =
                    MaterialTheme.typography.titleMedium.copy(
                        fontSize = dpToSp(dimensionResource(R.dimen.dimen_text_caption)),
                        lineHeight = dpToSp(dimensionResource(R.dimen.dimen_line_height_small)),
                        color =
                            if (isSystemInDarkTheme()) AppColors.cloudGrey300
                            else AppColors.cloudGrey900,
                    ),
            )
            // The message parameter appears only here. It gets no test tag or custom semantics,
            // unlike the fixed confirmMessage above.
            Text(
                text = message,
                style =
                    MaterialTheme.typography.titleMedium.copy(
                        fontSize = dpToSp(dimensionResource(R.dimen.dimen_text_body)),
                        lineHeight = dpToSp(dimensionResource(R.dimen.dimen_line_height)),
                        color =
                            if (isSystemInDarkTheme()) AppColors.cloudGrey50 else AppColors.black,
                    ),
            )
        }
        // The confirm button is filled, so it stands out from the outlined cancel button below.
        // onClick is passed straight through. From the one base tag yesBtnTestTag it derives three
        // tags: with the button suffix for the whole button, and with the icon and text suffixes
        // for its parts.
        CpButton(
            label = yesBtnText,
            modifier =
                Modifier.padding(horizontal = dimensionResource(R.dimen.dimen_5))
                    .fillMaxWidth(1.0f)
                    .semantics { contentDescription = yesBtnText }
                    .testTag(
                        testTagWithSuffix(
                            yesBtnTestTag,
                            stringResource(R.string.test_tag_suffix_button),
                        )
                    ),
            type = ButtonType.FILLED,
            onClick = onClick,
            leadingIcon = painterResource(R.drawable.ic_chevron_right),
            iconTestTag =
                testTagWithSuffix(yesBtnTestTag, stringResource(R.string.test_tag_suffix_icon)),
            textTestTag =
                testTagWithSuffix(yesBtnTestTag, stringResource(R.string.test_tag_suffix_text)),
        )
        // The vertical padding of dimen_11 separates this outlined button from the confirm button.
        // Its three test tags are derived from cancelBtnTestTag in the same way.
        CpButton(
            label = noBtnText,
            modifier =
                Modifier.padding(
                        horizontal = dimensionResource(R.dimen.dimen_5),
                        vertical = dimensionResource(R.dimen.dimen_11),
                    )
                    .fillMaxWidth(1.0f)
                    .semantics { contentDescription = noBtnText }
                    .testTag(
                        testTagWithSuffix(
                            cancelBtnTestTag,
                            stringResource(R.string.test_tag_suffix_button),
                        )
                    ),
            type = ButtonType.OUTLINED,
            onClick = onCancel,
            leadingIcon = painterResource(R.drawable.ic_chevron_right),
            iconTestTag =
                testTagWithSuffix(cancelBtnTestTag, stringResource(R.string.test_tag_suffix_icon)),
            textTestTag =
                testTagWithSuffix(cancelBtnTestTag, stringResource(R.string.test_tag_suffix_text)),
        )
    }
}

/**
 * Button to open the dialog.
 *
 * @param onRemoveDialogClick Triggered when the button is clicked.
 */
@Composable
fun removeDialogButton(modifier: Modifier, onRemoveDialogClick: () -> Unit) {
    // The label and the accessibility description come from the same resource, so both change
    // together when that string changes.
    val contentDescription = accessibilityText(stringResource(id = R.string.txt_remove_persinal_data))
    val text = stringResource(id = R.string.txt_remove_persinal_data)
    // The caller's modifier comes first, so the top padding, semantics and test tag added here are
    // applied after whatever the caller supplied. The icon and text tags reuse the button's base
    // tag with their own suffixes.
    CpButton(
        label = text,
        modifier =
            modifier
                .padding(top = dimensionResource(id = R.dimen.dimen_5))
                .semantics {
                    // The Button role is set explicitly, next to the custom content description,
                    // so screen readers announce this element as a button.
                    role = Role.Button
                    this.contentDescription = contentDescription
                }
                .testTag(
                    testTagWithSuffix(
                        stringResource(R.string.remove_data_button_test_tag),
                        stringResource(R.string.test_tag_suffix_button),
                    )
                ),
        type = ButtonType.OUTLINED,
        onClick = onRemoveDialogClick,
        leadingIcon = painterResource(R.drawable.ic_remove_customer),
        iconTestTag =
            testTagWithSuffix(
                stringResource(R.string.remove_data_button_test_tag),
                stringResource(R.string.test_tag_suffix_icon),
            ),
        textTestTag =
            testTagWithSuffix(
                stringResource(R.string.remove_data_button_test_tag),
                stringResource(R.string.test_tag_suffix_text),
            ),
    )
}

/**
 * Wraps actionButton in a Box so that it can be aligned to the bottom centre. The click is
 * forwarded to EmailAlertViewModel.onEmailDataClick with the customer index, the NavController,
 * the scope and the user preference.
 */
@Composable
fun contentBox(
    viewModel: EmailAlertViewModel,
    selectedCustomerIndex: Int,
    navController: NavController,
    scope: CoroutineScope,
    userDataPreference: UserDataPreference,
) {
    Box {
        // The lambda is remembered with all five values it captures as keys. A new lambda is built
        // only when one of them changes, and a value left out of the keys would stay stale inside
        // the old lambda.
        val onClick =
            remember(selectedCustomerIndex, viewModel, navController, scope, userDataPreference) {
                {
                    viewModel.onEmailDataClick(
                        selectedCustomerIndex,
                        navController,
                        scope,
                        userDataPreference,
                    )
                }
            }
        // align(Alignment.BottomCenter) is available only because this call sits inside the Box's
        // scope. Full width plus the top padding places the button under the fields.
        actionButton(
            onClick = onClick,
            modifier =
                Modifier.fillMaxWidth(1f)
                    .padding(top = dimensionResource(R.dimen.dimen_25))
                    .align(Alignment.BottomCenter),
        )
    }
}

/**
 * A filled button labelled from txt_email_data. All three of its test tags share the base string
 * mail_prefer_desc and differ only in suffix.
 */
@Composable
fun actionButton(onClick: () -> Unit, modifier: Modifier) {
    // The description is passed through accessibilityText, while the label uses the raw string
    // from the same resource.
    val contentDescription = accessibilityText(stringResource(R.string.txt_email_data))
    val btnText = stringResource(R.string.txt_email_data)
    CpButton(
        label = btnText,
        modifier =
            modifier
                .semantics {
                    this.contentDescription = contentDescription
                    // The email action is announced with the Button role, like the remove
                    // button.
                    role = Role.Button
                }
                .testTag(
                    testTagWithSuffix(
                        stringResource(R.string.mail_prefer_desc),
                        stringResource(R.string.test_tag_suffix_button),
                    )
                ),
        type = ButtonType.FILLED,
        onClick = onClick,
        leadingIcon = painterResource(R.drawable.ic_chevron_right),
        iconTestTag =
            testTagWithSuffix(
                stringResource(R.string.mail_prefer_desc),
                stringResource(R.string.test_tag_suffix_icon),
            ),
        textTestTag =
            testTagWithSuffix(
                stringResource(R.string.mail_prefer_desc),
                stringResource(R.string.test_tag_suffix_text),
            ),
    )
}

/**
 * A filled button labelled from txt_rebuild_token. Its click calls verifyUserCredential on the
 * given scope first and then the caller's onClick, so the caller's action always comes after the
 * verification call is issued.
 */
@Composable
fun userActionButton(
    modifier: Modifier,
    coroutineScope: CoroutineScope,
    userViewModel: LoginViewModel,
    onClick: () -> Unit,
) {
    // As in the other buttons, the spoken description and the visible label share one resource.
    val contentDescription = accessibilityText(stringResource(R.string.txt_rebuild_token))
    val btnText = stringResource(R.string.txt_rebuild_token)
    CpButton(
        label = btnText,
        modifier =
            modifier
                .padding(top = dimensionResource(id = R.dimen.dimen_25))
                .semantics { this.contentDescription = contentDescription }
                .testTag(
                    testTagWithSuffix(
                        stringResource(R.string.rebuild_token_test_tag),
                        stringResource(R.string.test_tag_suffix_button),
                    )
                ),
        type = ButtonType.FILLED,
        onClick = {
            userViewModel.verifyUserCredential(coroutineScope)
            onClick()
        },
        leadingIcon = painterResource(R.drawable.ic_chevron_right),
        iconTestTag =
            testTagWithSuffix(
                stringResource(R.string.rebuild_token_test_tag),
                stringResource(R.string.test_tag_suffix_icon),
            ),
        textTestTag =
            testTagWithSuffix(
                stringResource(R.string.rebuild_token_test_tag),
                stringResource(R.string.test_tag_suffix_text),
            ),
    )
}

/**
 * Composes the preference screen and its confirmation bottom sheet. onConfirmButtonClick and
 * onCancelButtonClick are strings despite their names: both seed the view model's inputs and are
 * passed to the input fields, and onCancelButtonClick also becomes the dialog's message. index
 * selects the customer for the email and remove-data actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun bottomSheetScreen(
    index: Int,
    customersData: PreferencesDataModel,
    navController: NavController,
    onConfirmButtonClick: String,
    onCancelButtonClick: String,
    viewModel: EmailAlertViewModel,
) {
    // The event flow, the lifecycle owner, the focus manager and the keyboard controller are
    // captured here because the LaunchedEffect below uses them outside composition.
    val uiEvents = viewModel.eventFlow
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Events are only collected while the screen is at least started
    val lifecycleAwareEvents =
        remember(uiEvents, lifecycleOwner) { uiEvents.flowWithLifecycle(lifecycleOwner.lifecycle) }

    // collectAsState recomposes the screen each time the email or name input in the view model
    // changes, and the fields receive the current .value.
    val conformEmailAddress = viewModel.emailInput.collectAsState()
    // Each FocusRequester is remembered, so the same instance is given to its field and used by
    // the event handler across recompositions.
    val emailFocusRequester = remember { FocusRequester() }
    val conformName = viewModel.nameInput.collectAsState()
    val nameFocusRequester = remember { FocusRequester() }

    // hiltViewModel() gets the PreferenceViewModel from the current ViewModelStoreOwner, so
    // recomposition returns the same instance.
    val preferenceViewModel: PreferenceViewModel = hiltViewModel()

    // With skipPartiallyExpanded set to true, the sheet moves between hidden and fully expanded
    // only.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val coroutineScope = rememberCoroutineScope()

    // hide() and show() are suspend functions, so each lambda launches them on the remembered
    // scope. Both are keyed on the scope and the sheet state, so they stay the same objects when
    // passed to the view model.
    val hideSheet =
        remember(coroutineScope, sheetState) {
            { coroutineScope.launch { sheetState.hide() } } // To hide the sheet
        }
    val showSheetContent =
        remember(coroutineScope, sheetState) {
            { coroutineScope.launch { sheetState.show() } } // To show the sheet
        }

    // Keyed on Unit, this effect starts once when the screen enters composition. The initial
    // inputs are set before collection begins. collect then suspends for as long as the effect
    // lives, so any code placed after it would never run.
    LaunchedEffect(Unit) {
        viewModel.setInitialInputs(onConfirmButtonClick, onCancelButtonClick)
        // Only FocusEmail and FocusName move focus. Every other event clears focus and hides the
        // keyboard; the keyboard controller can be null, in which case only focus is cleared.
        lifecycleAwareEvents.collect { event ->
            when (event) {
                is ActionEvent.FocusEmail -> emailFocusRequester.requestFocus()
                is ActionEvent.FocusName -> nameFocusRequester.requestFocus()
                else -> {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
            }
        }
    }

    // System back pops the back stack twice, as the title bar's back icon does. The backButton
    // lower down pops only once.
    BackHandler(enabled = true) {
        navController.popBackStack()
        navController.popBackStack()
    }

    // The Scaffold's padding values are applied inside the scrolling column, so the content starts
    // below the title bar.
    Scaffold(
        topBar = {
            val titleText = stringResource(R.string.txt_preference)
            val titleIcon = painterResource(R.drawable.dlpreferencesthumbnail)
            val backIconDescription =
                accessibilityText(stringResource(R.string.back_button_description))
            val titleDescription =
                accessibilityText(stringResource(R.string.txt_preference_description))
            val backIconTestTag = stringResource(R.string.back_button_test_tag)
            val titleTestTag = stringResource(R.string.txt_preference_test_tag)
            showTitleBar(
                backIconDescription = backIconDescription,
                titleDescription = titleDescription,
                titleIcon = titleIcon,
                titleText = titleText,
                onBackClick = {
                    navController.popBackStack()
                    navController.popBackStack()
                },
                backIconTestTag = backIconTestTag,
                titleTestTag = titleTestTag,
            )
        },
    ) { paddingValues ->
        // Keyed on customersData, so selectedItems is reset to an empty list and the preference
        // data is set when the content enters composition or the data changes, not on every
        // recomposition.
        LaunchedEffect(customersData) {
            // selectedItems is replaced with a new empty list before the preference data is set,
            // so no selection carries over from the earlier customersData.
            preferenceViewModel.selectedItems.value = ArrayList()
            preferenceViewModel.setPreferencesData(customersData)
        }
        // Any tap on the column that the input fields do not consume clears focus, which lets the
        // user dismiss editing by tapping empty space.
        Column(
            modifier =
                Modifier.fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(paddingValues)
                    .pointerInput(Unit) {
                        detectTapGestures(onTap = { focusManager.clearFocus() })
                    }
        ) {
            Column(
                modifier =
                    Modifier.padding(dimensionResource(R.dimen.dimen_5)).fillMaxWidth(1f)
            ) {
                // Each field gets its own FocusRequester and the current value collected from the
                // view model, so FocusEmail and FocusName events can reach it.
                Box {
                    emailInputField(
                        emailFocusRequester,
                        conformEmailAddress.value,
                        viewModel,
                        onConfirmButtonClick,
                    )
                }
                Box {
                    nameInputField(
                        nameFocusRequester,
                        conformName.value,
                        viewModel,
                        onCancelButtonClick,
                    )
                }
            }
            // The weighted spacer takes the free height between the input fields and the action
            // buttons.
            Spacer(modifier = Modifier.weight(1f))
            // userDataPreference.value is read during composition, so contentBox gets a new value,
            // and a new click lambda, only when this scope recomposes.
            contentBox(
                viewModel,
                index,
                navController,
                coroutineScope,
                preferenceViewModel.userDataPreference.value,
            )
            // The remove button passes showSheetContent, so PreferenceViewModel gets a lambda that
            // expands the sheet when it is invoked.
            removeDialogButton(
                Modifier,
                onRemoveDialogClick = {
                    preferenceViewModel.onRemoveDataClick(
                        coroutineScope,
                        showSheetContent,
                        viewModel,
                    )
                },
            )
            // The back button pops a single entry, unlike system back and the title bar.
            backButton(Modifier, onClick = { navController.popBackStack() })
        }
    }

    // Confirmation dialog shown inside the bottom sheet
    if (sheetState.currentValue != SheetValue.Hidden) {
        // onDismissRequest is empty and dragHandle is null, so dismissing does nothing. The sheet
        // goes away only through hideSheet, which the view model receives.
        ModalBottomSheet(
            onDismissRequest = {},
            sheetState = sheetState,
            dragHandle = null,
        ) {
            // The minimum height of 1.dp keeps the Box from measuring at zero height.
            Box(modifier = Modifier.defaultMinSize(minHeight = 1.dp)) {
                // The no action is keyed on the three values it captures. showConfirmDialog uses
                // it both for the cancel button and, through its scope, for the close icon.
                val onNoButtonClick =
                    remember(coroutineScope, preferenceViewModel, hideSheet) {
                        {
                            preferenceViewModel.onRemoveDataCancel(coroutineScope, hideSheet)
                        }
                    }
                // The yes action is keyed on all six captured values, so a new index or
                // NavController gives onRemoveDataConfirm current arguments.
                val onYesButtonClick =
                    remember(
                        coroutineScope,
                        preferenceViewModel,
                        viewModel,
                        hideSheet,
                        index,
                        navController,
                    ) {
                        {
                            preferenceViewModel.onRemoveDataConfirm(
                                coroutineScope,
                                viewModel,
                                hideSheet,
                                index,
                                navController,
                            )
                        }
                    }

                // These three strings serve as test tags for the message, the confirm button and
                // the cancel button, in showConfirmDialog's parameter order.
                val labelTestTag = stringResource(R.string.txt_menu_shipment_cancel)
                val confirmLabelTestTag = stringResource(R.string.txt_menu_shipment_track)
                val cancelLabelTestTag = stringResource(R.string.txt_menu_shipment_consignee)

                // The arguments are positional: onCancelButtonClick fills the message parameter,
                // onNoButtonClick fills onCancel, and onYesButtonClick fills onClick.
                showConfirmDialog(
                    coroutineScope,
                    onCancelButtonClick,
                    onNoButtonClick,
                    onYesButtonClick,
                    labelTestTag,
                    confirmLabelTestTag,
                    cancelLabelTestTag,
                )
            }
        }
    }
}
