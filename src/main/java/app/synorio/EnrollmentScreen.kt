/*
 * Builds a Compose screen for enrolling in delivery instructions, with its state held in
 * DeliveryInstructionsViewModel. ScreenContent is the entry point. It loads the saved user
 * preference, handles back presses, and lays out a scaffold with a top bar, the enrollment body,
 * an optional terms dialog, a submission-state handler and a modal bottom sheet. Children read
 * view-model state values during composition, so changes to confirmState, learseAtState,
 * resultState, submitted or userDataStateView recompose the matching parts. A tap on the
 * enrollment button saves the preference and opens the sheet. The sheet then records whether the
 * choice applies to all packages before calling the caller's callback and hiding itself.
 */
package app.synorio

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import theme.isDarkTheme as isAppInDarkTheme
import buttons.ButtonStyle
import coil3.compose.k_2
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.ui.AlertDialogExtraParams
import app.ui.AppScaffold
import components.TopBar as AppTopBar
import app.ui.ErrorDialogButtons as InfoDialog
import app.ui.LoadingDialog
import app.ui.AppButton as PrimaryButton
import app.ui.DeclineDialog as TermsDialog
import app.sysator.DeliveryInstructionsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.text.buildIconAnnotatedString as buildLinkText
import app.text.iconInlineContent as inlineContentMap
import app.synorio.ChangeLocationDialog as PackageSelectionSheet
import delivery.instructions.SubmitDeliveryState
import app.support.AppConfig
import app.support.automationId
import app.support.joinWithUnderscore as talkbackText
import app.ui.theme2.AppColors
import java.util.Locale
import androidx.compose.ui.text.intl.Locale as ComposeLocale

/**
 * Shows the caller's heading text in bold titleMedium, with the color chosen from the app's
 * dark-theme flag. The same text is set as its accessibility description, so screen readers
 * announce exactly what is shown.
 */
@Composable
private fun ShowInfoText(text: String) {
    Text(
        text = text,
        modifier = k_2.b(Modifier)
            .padding(top = dimensionResource(2131165318))
            .semantics { contentDescription = text }
            .testTag(automationId(stringResource(2131820897), stringResource(2131826271))),
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (!isAppInDarkTheme()) AppColors.textOnLight else AppColors.textOnDark,
            fontWeight = FontWeight.Bold
        )
    )
}

/**
 * Splits the content into two groups with SpaceBetween. When the content is shorter than the
 * screen, the informational block sits at the top and the two actions are pushed to the bottom.
 * When it is taller, verticalScroll lets the whole column scroll. The checkbox reads
 * isStateCheckBox and writes back through setStateCheckBox, so the view model keeps that value
 * across recompositions.
 */
@Composable
fun EnrollmentScreen(
    viewModel: DeliveryInstructionsViewModel,
    navController: NavController,
    openBottomSheet: () -> Job,
    enabled: Boolean,
    text: String,
    scope: CoroutineScope,
    userDataPreference: UserDataPreference
) {
    Column(
        modifier = k_2.c(Modifier)
            .fillMaxHeight()
            .fillMaxWidth()
            .padding(dimensionResource(2131165318))
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column {
            ShowInfoText(text)
            Instructions()
            // The link only sets learseAtState to true; ScreenContent watches that flag and then
            // composes LegalTermsSection.
            TermsLink(viewModel)
            ConsentCheckbox(
                viewModel.isStateCheckBox.value,
                stringResource(2131821119),
                { viewModel.setStateCheckBox(it) }, viewModel
            )
        }
        Column {
            EnrollmentSection(viewModel, openBottomSheet, scope, userDataPreference)
            ActionButton(navController, enabled, scope, userDataPreference)
        }
    }
}

/**
 * Renders the filled primary button and, while confirmState is true, the confirmation dialog. The
 * click launches saveUserDataPreference on the given scope and calls openBottomSheet straight away
 * without waiting for the save, so the sheet can start opening before the save finishes.
 */
@Composable
fun EnrollmentSection(
    enrollmentViewModel: DeliveryInstructionsViewModel,
    openBottomSheet: () -> Job,
    scope: CoroutineScope,
    userDataPreference: UserDataPreference
) {
    val buttonDescription = talkbackText(stringResource(2131821117))
    val isSubmitting = enrollmentViewModel.confirmState.value
    val buttonText = stringResource(2131821117)
    val buttonModifier = Modifier
        .padding(top = dimensionResource(2131165378))
        .semantics { contentDescription = buttonDescription }
        .testTag(automationId(stringResource(2131825448), stringResource(2131826242)))
    val icon = painterResource(2131231406)
    val iconTag = automationId(stringResource(2131825448), stringResource(2131826252))
    val textTag = automationId(stringResource(2131825448), stringResource(2131826271))
    PrimaryButton(
        buttonText,
        buttonModifier,
        ButtonStyle.FILLED,
        {
            scope.launch { enrollmentViewModel.saveUserDataPreference(userDataPreference) }
            openBottomSheet()
        },
        icon,
        iconTestTag = iconTag,
        textTestTag = textTag
    )
    // While confirmState is true, the dialog stays composed and submitted is set to true on each
    // such recomposition. ConsentCheckbox reads submitted to switch to its greyed-out colors.
    if (isSubmitting) {
        ConfirmationDialog(enrollmentViewModel)
        enrollmentViewModel.submitted.value = true
    }
}

/**
 * Renders an underlined, centered text link that leaves the screen. When enabled is true it pops
 * the back stack; otherwise it calls navigateUp. ScreenContent's BackHandler makes the same
 * choice, so the system back key and this link leave the screen the same way.
 */
@Composable
fun ActionButton(
    navController: NavController,
    enabled: Boolean,
    scope: CoroutineScope,
    userDataPreference: UserDataPreference
) {
    val description = talkbackText(stringResource(2131821261))
    val buttonText = stringResource(2131821261)
    Text(
        text = buttonText,
        modifier = Modifier
            .padding(top = dimensionResource(2131165389), bottom = dimensionResource(2131165317))
            .clickable {
                // Navigation runs in a coroutine on the screen's scope, so it happens after the
                // click handler has returned.
                scope.launch {
                    if (enabled) {
                        navController.popBackStack()
                    } else {
                        navController.navigateUp()
                    }
                }
            }
            .fillMaxWidth()
            .semantics { contentDescription = description }
            .testTag(automationId(stringResource(2131821264), stringResource(2131826242))),
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (!isAppInDarkTheme()) AppColors.textOnLight else AppColors.textOnDark,
            fontWeight = FontWeight.Bold
        )
    )
}

/**
 * Shows an information dialog with a title, a message and one button, each with its own
 * screen-reader description and test tag. Dismissing it calls dismissConfirmation.
 * EnrollmentSection keeps composing this dialog for as long as confirmState stays true.
 */
@Composable
fun ConfirmationDialog(viewModel: DeliveryInstructionsViewModel) {
    val titleDescription = talkbackText(stringResource(2131824079))
    val messageDescription = talkbackText(stringResource(2131826794))
    val buttonDescription = talkbackText(stringResource(2131824475))
    val title = stringResource(2131824079)
    val message = stringResource(2131826794)
    val titleTag = automationId(stringResource(2131824082), stringResource(2131826251))
    val messageTag = automationId(stringResource(2131824082), stringResource(2131826271))
    val buttonTag = automationId(stringResource(2131824081), stringResource(2131826242))
    InfoDialog(
        title,
        message,
        titleDescription,
        messageDescription,
        buttonDescription,
        titleTag,
        messageTag,
        buttonTag,
        onDismiss = { viewModel.dismissConfirmation() }
    )
}

/**
 * The whole row is the toggle target with Role.Checkbox, while the Checkbox gets onCheckedChange =
 * null. A null callback makes the box itself non-interactive, so a tap anywhere in the row goes
 * through the single toggleable handler.
 */
@Composable
fun ConsentCheckbox(
    isChecked: Boolean,
    text: String,
    onCheckChanged: (Boolean) -> Unit,
    viewModel: DeliveryInstructionsViewModel
) {
    val checkedState = viewModel.checkedState
    val isSubmitted = viewModel.submitted.value
    val textDescription = talkbackText(text)
    val checkboxDescription = talkbackText(stringResource(2131821108))
    // Each toggle writes the view model's checkedState and also calls onCheckChanged. The row
    // displays isChecked, which comes from the caller, so what is drawn here changes only through
    // the second write.
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(2131165390))
            .toggleable(
                value = isChecked,
                role = Role.Checkbox,
                onValueChange = { checked ->
                    checkedState.value = checked
                    onCheckChanged(checked)
                }
            )
            .testTag(automationId(stringResource(2131821110), stringResource(2131826244)))
    ) {
        // The box's test tag joins two strings into the first automationId argument, unlike the
        // row's tag, which passes them separately.
        Checkbox(
            checked = isChecked,
            onCheckedChange = null,
            modifier = Modifier
                .semantics { contentDescription = checkboxDescription }
                .testTag(
                    automationId(
                        stringResource(2131821110) + stringResource(2131826244),
                        stringResource(2131826252)
                    )
                ),
            colors = if (isSubmitted) {
                // After submission, only the unchecked color is overridden, with the disabled
                // color; the other colors stay at their defaults.
                CheckboxDefaults.colors(uncheckedColor = AppColors.disabled)
            } else {
                // Before submission, the checked fill follows the theme, while the checkmark uses
                // textOnDark in both themes.
                CheckboxDefaults.colors(
                    checkedColor = if (!isAppInDarkTheme()) AppColors.checkboxChecked else AppColors.checkboxCheckedDark,
                    checkmarkColor = AppColors.textOnDark
                )
            }
        )

        val style = MaterialTheme.typography.titleMedium
        // Light theme and not submitted gives textOnLight. Dark theme and not submitted gives
        // labelOnDark. Any submitted state gives disabled, whatever the theme.
        val labelColor = if (!isAppInDarkTheme() && !isSubmitted) {
            AppColors.textOnLight
        } else if (isAppInDarkTheme() && !isSubmitted) {
            AppColors.labelOnDark
        } else {
            AppColors.disabled
        }
        Text(
            text = text,
            modifier = Modifier
                .padding(start = dimensionResource(2131165318))
                .semantics { contentDescription = textDescription }
                .testTag(automationId(stringResource(2131821111), stringResource(2131826271))),
            color = labelColor,
            style = style
        )
    }
}

/**
 * Shows the terms dialog, built from AlertDialogExtraParams and three callbacks. One callback
 * opens the terms URL with the current context, one sets learseAtState to true, and one sets it to
 * false.
 */
@Composable
fun LegalTermsSection(
    viewModel: DeliveryInstructionsViewModel
) {
    val context = LocalContext.current
    // The locale path is the lowercase region, a slash and the language; for example, region US
    // and language en give us/en. If the locale has no region, the path starts with the slash.
    val countryCode = ComposeLocale.current.region.lowercase(Locale.ROOT)
    val localePath = countryCode + "/" + ComposeLocale.current.language

    // The path is appended directly after AppConfig.baseUrl with no separator, so baseUrl has to
    // end in a slash for the page path to form correctly.
    var url = AppConfig.baseUrl + localePath + "/support/shipping-support/legal-terms-conditions.page"
    url = if (!url.startsWith("https://") && !url.startsWith("http://")) {
        "http://$url"
    } else {
        url
    }
    val header = stringResource(2131823700)
    val title = stringResource(2131823699)
    val info = stringResource(2131822075)
    val positiveButton = stringResource(2131822518)
    val linkText = stringResource(2131823699)
    val positiveButtonTag = automationId(stringResource(2131824474), stringResource(2131826242))
    val negativeButtonTag = automationId(stringResource(2131822519), stringResource(2131826242))
    val headerTag = automationId(stringResource(2131821207), stringResource(2131826271))
    val titleTag = automationId(stringResource(2131821207), stringResource(2131826251))
    // The arguments are positional, so their order has to match the AlertDialogExtraParams
    // constructor; two of the slots receive null.
    val dialogData = AlertDialogExtraParams(
        3200,
        header,
        title,
        info,
        positiveButton,
        linkText,
        headerTag,
        titleTag,
        null,
        negativeButtonTag,
        positiveButtonTag,
        null
    )

    // The callbacks are positional, in this order: open the terms page, set learseAtState to true,
    // set learseAtState to false.
    TermsDialog(
        dialogData,
        { viewModel.openTermsLink(context, url) },
        { viewModel.setLearseAtState(true) },
        { viewModel.setLearseAtState(false) }
    )
}

/**
 * Builds an annotated string with inline icon content from a resource string and renders it with
 * the matching inline content map. Its accessibility description is built from the annotated
 * string's plain text. A tap sets learseAtState to true, which makes ScreenContent show the terms
 * dialog.
 */
@Composable
fun TermsLink(viewModel: DeliveryInstructionsViewModel) {
    val linkText = buildLinkText(stringResource(2131826346))
    val linkDescription = talkbackText(linkText.text)
    val inLineMap = inlineContentMap()
    Text(
        text = linkText,
        modifier = Modifier
            .padding(top = dimensionResource(2131165318))
            .semantics { contentDescription = linkDescription }
            .testTag(automationId(stringResource(2131825698), stringResource(2131826255)))
            .clickable { viewModel.setLearseAtState(true) },
        inlineContent = inLineMap,
        style = MaterialTheme.typography.bodyMedium.copy(
            color = if (isAppInDarkTheme()) AppColors.linkDark else AppColors.link,
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline
        )
    )
}

/**
 * Emits three body paragraphs with no wrapping layout, so they stack inside the caller's Column.
 * The first paragraph uses a different top-padding resource from the other two, and every color
 * follows the dark-theme flag.
 */
@Composable
fun Instructions() {
    val headerDescription = talkbackText(stringResource(2131821116))
    val infoDescription = talkbackText(stringResource(2131821114))
    val termsDescription = talkbackText(stringResource(2131821115))
    Text(
        text = stringResource(2131821116),
        modifier = Modifier
            .padding(top = dimensionResource(2131165390))
            .semantics { contentDescription = headerDescription }
            .testTag(automationId(stringResource(2131825831), stringResource(2131826271))),
        style = MaterialTheme.typography.bodyMedium.copy(
            color = if (!isAppInDarkTheme()) AppColors.textOnLight else AppColors.textOnDark
        )
    )
    Text(
        text = stringResource(2131821114),
        modifier = Modifier
            .padding(top = dimensionResource(2131165318))
            .semantics { contentDescription = infoDescription }
            .testTag(automationId(stringResource(2131825832), stringResource(2131826271))),
        style = MaterialTheme.typography.bodyMedium.copy(
            color = if (!isAppInDarkTheme()) AppColors.textOnLight else AppColors.textOnDark
        )
    )
    Text(
        text = stringResource(2131821115),
        modifier = Modifier
            .padding(top = dimensionResource(2131165318))
            .semantics { contentDescription = termsDescription }
            .testTag(automationId(stringResource(2131825833), stringResource(2131826271))),
        style = MaterialTheme.typography.bodyMedium.copy(
            color = if (!isAppInDarkTheme()) AppColors.textOnLight else AppColors.textOnDark
        )
    )
}

/**
 * Renders the scaffold's top bar with a title, subtitle and icon taken from resources. Its back
 * action always pops the back stack, unlike the BackHandler in ScreenContent, which chooses
 * between popBackStack and navigateUp.
 */
@Composable
fun ErrorDialog(navController: NavController, openBottomSheet: Boolean) {
    val icon = painterResource(2131231332)
    val iconDescription = stringResource(2131821118)
    val titleDescription = talkbackText(stringResource(2131824125))
    val subtitleDescription = talkbackText(stringResource(2131821118))
    val backButtonText = stringResource(2131824127)
    val backButtonTag = stringResource(2131821112)
    AppTopBar(
        titleDescription,
        subtitle = subtitleDescription,
        icon = icon,
        iconDescription = iconDescription,
        onBackClick = { navController.popBackStack() },
        backButtonText = backButtonText,
        backButtonTag = backButtonTag
    )
}

/**
 * Owns the sheet state and the coroutine scope shared by every child. Composes the enrollment
 * body, the conditional terms dialog, the submission-state handler and the package-choice bottom
 * sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenContent(
    navController: NavController,
    ctx: Context,
    viewModel: DeliveryInstructionsViewModel,
    showSnackBar: (msg: String, duration: SnackbarDuration, target: String) -> Unit,
    setOpenTimeSlotSnackbar: String,
    justPackageClick: () -> Unit,
    allPackagesClick: () -> Unit,
    enabled: Boolean
) {
    DisposableEffect(Unit) {
        onDispose { }
    }
    // LaunchedEffect(Unit) runs loadUserDataPreference once, when this composable enters
    // composition, and not on each recomposition. Its result is read below through
    // userDataStateView.
    LaunchedEffect(Unit) {
        viewModel.loadUserDataPreference()
    }
    val updateASRState = viewModel.resultState.value
    // skipPartiallyExpanded makes show() go straight to the fully expanded state, with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // Both helpers return the launched Job, which is why EnrollmentScreen takes openBottomSheet as
    // () -> Job.
    val hideSheet = { coroutineScope.launch { sheetState.hide() } }
    val showSheet = { coroutineScope.launch { sheetState.show() } }

    // Filled in by the launch when it completes without suspending
    var trackingNumber = ""
    viewModel.viewModelScope.launch {
        trackingNumber = viewModel.getTrackingNumber()
    }
    val sheetTrackingNumber = trackingNumber

    // Back first closes a visible sheet. Only when the sheet is hidden does it leave the screen:
    // it pops the back stack when enabled is true and navigates up otherwise.
    BackHandler {
        if (sheetState.isVisible) {
            coroutineScope.launch { sheetState.hide() }
        } else if (enabled) {
            navController.popBackStack()
        } else {
            navController.navigateUp()
        }
    }

    AppScaffold(
        topBar = { ErrorDialog(navController, enabled) }
    ) {
        Box(modifier = Modifier.padding(it)) {
            // Reading userDataStateView here makes the enrollment body recompose with the
            // preference once loadUserDataPreference has filled it in.
            val userDataPreference = viewModel.userDataStateView.value
            EnrollmentScreen(
                viewModel = viewModel,
                navController = navController,
                openBottomSheet = showSheet,
                enabled = enabled,
                text = setOpenTimeSlotSnackbar,
                scope = coroutineScope,
                userDataPreference = userDataPreference
            )
        }
        // The terms dialog stays composed while learseAtState is true. TermsLink turns the flag
        // on, and the dialog's callbacks set it either way.
        if (viewModel.learseAtState.value) {
            LegalTermsSection(viewModel)
        }
        // This resolved string becomes the success snackbar message in HandleUpdateState.
        val resultHandled = stringResource(2131827072)
        // enabled is passed as HandleUpdateState's justPackageClick flag, which decides whether a
        // successful submission also pops the back stack.
        HandleUpdateState(
            updateASRState,
            showSnackBar,
            ctx,
            viewModel,
            resultHandled,
            navController,
            enabled
        )
    }

    // The ModalBottomSheet is composed only while the sheet's current value is not Hidden, so it
    // leaves composition once hide() completes.
    if (sheetState.currentValue != SheetValue.Hidden) {
        ModalBottomSheet(
            onDismissRequest = { coroutineScope.launch { sheetState.hide() } },
            sheetState = sheetState,
            dragHandle = null
        ) {
            // The box has a minimum height and grows to fit the sheet's content.
            Box(modifier = Modifier.heightIn(min = dimensionResource(2131166000))) {
                val title = stringResource(2131825461)
                // The question joins a resource string, a space, the tracking number captured
                // above and a question mark.
                val message = stringResource(2131825460) + " " + sheetTrackingNumber + "?"
                val justThisPackageText = stringResource(2131820970)
                val allPackagesText = stringResource(2131823608)
                // The callbacks are positional, in this order: just this package, all packages,
                // dismiss. The first two call setApplyToAllPackages with false or true before the
                // caller's handler, and all three hide the sheet.
                PackageSelectionSheet(
                    coroutineScope,
                    title,
                    message,
                    justThisPackageText,
                    allPackagesText,
                    setOpenTimeSlotSnackbar,
                    {
                        viewModel.setApplyToAllPackages(false)
                        justPackageClick()
                        hideSheet()
                    },
                    {
                        viewModel.setApplyToAllPackages(true)
                        allPackagesClick()
                        hideSheet()
                    },
                    { hideSheet() }
                )
            }
        }
    }
}

/**
 * Maps the submission state to UI in priority order. Loading shows a dialog. An error shows a
 * short snackbar with the state's message. Otherwise, a non-empty submittedText shows the success
 * snackbar. Each snackbar sits in LaunchedEffect(Unit), so it fires once when its branch enters
 * composition, and again only if the branch leaves and comes back.
 */
@Composable
fun HandleUpdateState(
    updateASRState: SubmitDeliveryState,
    showSnackBar: (msg: String, duration: SnackbarDuration, target: String) -> Unit,
    context: Context,
    viewModel: DeliveryInstructionsViewModel,
    successMsg: String,
    navController: NavController,
    justPackageClick: Boolean
) {
    // Loading, error and success states of the submission
    if (updateASRState.loading) {
        // An empty callback is passed, so dismissing the loading dialog triggers nothing here.
        LoadingDialog({})
    } else if (updateASRState.error) {
        LaunchedEffect(Unit) {
            showSnackBar(updateASRState.errorMessage(context), SnackbarDuration.Short, "")
        }
    } else if (viewModel.submittedText.isNotEmpty()) {
        LaunchedEffect(Unit) {
            showSnackBar(successMsg, SnackbarDuration.Short, "")
            // showSnackBar is a plain function rather than a suspending call, so the pop follows
            // right after the message is handed over. The pop happens only when the flag is true.
            if (justPackageClick) {
                navController.popBackStack()
            }
        }
    }
}
