/*
 * Builds the Compose delivery-instructions screen around a shared TrackingDetailsViewModel. The
 * composables read the view model's state holders (submit state, checkbox flags, dialog flags) and
 * send most user actions back as view-model calls; the two back actions call popBackStack
 * directly. DeliveryInstructionsScreen shows a top bar, then a scrolling column with an upper
 * group (submit handling, texts, terms link, checkbox row) and a lower group (add/edit button,
 * back link). Two dialogs are layered on top: an info dialog and a terms confirmation dialog whose
 * confirm action opens a URL built from the app's base URL and locale.
 */
@file:JvmName("DeliveryInstructionsContent")

package app.tracking.details

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavController
import app.colors.linkTextColor
import app.support.AppConfig
import app.support.LocaleConfig
import app.support.accessibilityLabel
import app.support.joinWithUnderscore as buildAutomationId
import app.support.joinAutomationId
import app.text.buildIconAnnotatedString
import app.text.iconInlineContent
import theme.isDarkTheme as isAppInDarkTheme
import app.tracking.dco.TrackingDetailsViewModel
import app.ui.AppButton
import app.ui.AppScaffold
import components.TopBar as AppTopBar
import app.ui.DeclineDialog as ConfirmationDialog
import app.ui.AlertDialogExtraParams as DialogModel
import app.ui.ErrorDialogButtons as InfoDialog
import app.ui.LoadingDialog
import buttons.ButtonStyle as ButtonType
import app.ui.theme2.AppColors
import com.lanvotro.instrument.lanvoTroWhitelist

/**
 * Header text supplied by the view model.
 */
@Composable
fun HeaderText(viewModel: TrackingDetailsViewModel) {
    // The title comes from the view model's deliveryInfo, so it changes with the loaded delivery
    // rather than coming from a resource.
    val title = viewModel.deliveryInfo.title()
    val modifier = coil3.compose.k_2.b(Modifier)
        .padding(
            start = dimensionResource(2131165318),
            top = dimensionResource(2131165378),
            end = dimensionResource(2131165318)
        )
    // Bold titleMedium, black on light theme and white on dark, so the header stays readable on
    // either background.
    val style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
    Text(
        text = title,
        modifier = modifier,
        color = if (!isAppInDarkTheme()) AppColors.Black else AppColors.White,
        style = style
    )
}

/**
 * Add/Edit Delivery Instructions button.
 */
@Composable
fun NavigateButton(viewModel: TrackingDetailsViewModel) {
    // The automation tag is built from the same string resource as the visible label, so tag and
    // text stay paired.
    val buttonTag = buildAutomationId(stringResource(2131821117))
    val buttonText = stringResource(2131821117)
    val modifier = Modifier
        .padding(
            start = dimensionResource(2131165318),
            top = dimensionResource(2131165318),
            end = dimensionResource(2131165318)
        )
        .semantics { testTag = buttonTag }
        .accessibilityLabel(stringResource(2131825448), stringResource(2131826271))
    val icon = painterResource(2131231406)
    val iconDescription = stringResource(2131823182)
    // The click only notifies the view model; any navigation to the add/edit flow happens there.
    AppButton(
        text = buttonText,
        modifier = modifier,
        buttonType = ButtonType.FILLED,
        onClick = { viewModel.onAddEditInstructionsClicked() },
        icon = icon,
        iconDescription = iconDescription
    )
}

/**
 * Row with a checkbox and its label; the whole row toggles the value.
 */
@Composable
fun CheckboxRow(
    checked: Boolean,
    text: String,
    disabled: Boolean,
    onCheckChanged: (Boolean) -> Unit,
    viewModel: TrackingDetailsViewModel
) {
    // The row writes into this shared state holder on toggle, while the displayed value still
    // comes from the checked parameter.
    val checkboxState = viewModel.checkboxState
    val rowTag = buildAutomationId(stringResource(2131821108))
    // The whole row is toggleable, so a tap on the label or the box flips the value. The handler
    // sets checkboxState, calls onCheckChanged and then onCheckboxToggled on the view model, in
    // that order.
    Row(
        modifier = Modifier
            .padding(
                start = dimensionResource(2131165318),
                top = dimensionResource(2131165390),
                end = dimensionResource(2131165318),
                bottom = dimensionResource(2131165318)
            )
            .toggleable(
                value = checked,
                role = Role.Checkbox,
                onValueChange = { isChecked ->
                    checkboxState.value = isChecked
                    onCheckChanged(isChecked)
                    viewModel.onCheckboxToggled()
                }
            )
    ) {
        // The checkbox carries the row's automation tag and its own accessibility label, separate
        // from the label text's.
        val checkboxModifier = Modifier
            .semantics { testTag = rowTag }
            .accessibilityLabel(stringResource(2131821111), stringResource(2131826244))
        // A disabled row gets a gray unchecked color; an enabled one gets the accent checked color
        // for the current theme with a white checkmark.
        val colors = if (disabled) {
            CheckboxDefaults.colors(uncheckedColor = AppColors.Gray)
        } else {
            CheckboxDefaults.colors(
                checkedColor = if (!isAppInDarkTheme()) AppColors.Accent else AppColors.AccentDark,
                checkmarkColor = AppColors.White
            )
        }
        // onCheckedChange is null so the checkbox is not a second click target; clicks are taken
        // only by the row's toggleable.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            modifier = checkboxModifier,
            colors = colors
        )
        val style = MaterialTheme.typography.titleMedium
        // Three cases: light and enabled gives Black, dark and enabled gives TextOnDark, and any
        // disabled row gives Gray whatever the theme.
        val textColor = if (!isAppInDarkTheme() && !disabled) {
            AppColors.Black
        } else if (isAppInDarkTheme() && !disabled) {
            AppColors.TextOnDark
        } else {
            AppColors.Gray
        }
        // The label's test tag is the label text itself, so a test finds the row label by its
        // visible string.
        val textModifier = Modifier
            .padding(start = dimensionResource(2131165318))
            .semantics { testTag = text }
        Text(
            text = text,
            modifier = textModifier.accessibilityLabel(stringResource(2131821111), stringResource(2131826271)),
            color = textColor,
            style = style
        )
    }
}

/**
 * Main delivery instructions screen.
 */
@Composable
fun DeliveryInstructionsScreen(
    navController: NavController,
    context: Context,
    viewModel: TrackingDetailsViewModel,
    showSnackBar: (String, SnackbarDuration, String?) -> Unit
) {
    DisposableEffect(Unit) {
        onDispose { }
    }

    // The top bar's back action pops the navigation back stack without asking the view model.
    AppScaffold(
        topBar = {
            Column(modifier = coil3.compose.k_2.c(Modifier)) {
                val backIcon = painterResource(2131231332)
                val title = stringResource(2131821118)
                val backButtonTag = buildAutomationId(stringResource(2131824125))
                val backDescription = stringResource(2131824127)
                val titleTag = buildAutomationId(stringResource(2131821118))
                val titleDescription = stringResource(2131821112)
                AppTopBar(
                    backButtonTag = backButtonTag,
                    titleTag = titleTag,
                    navigationIcon = backIcon,
                    title = title,
                    onNavigationClick = { navController.popBackStack() },
                    navigationIconDescription = backDescription,
                    titleDescription = titleDescription
                )
            }
        }
    ) {
        // Applies the scaffold's content padding so the content starts below the top bar.
        Box(modifier = Modifier.padding(it)) {
            // SpaceBetween separates the upper content group from the lower button group; the
            // column scrolls when the content is taller than the screen.
            Column(
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Column {
                    // Placed first so the loading dialog, snackbar and back navigation tied to the
                    // submit state run while the screen is shown.
                    HandleSubmitResponse(viewModel, navController, showSnackBar)
                    HeaderText(viewModel)
                    InfoText()
                    FooterText()
                    LinkButton(viewModel)
                    // Checked and disabled values are read from the view model on each
                    // recomposition; changes go back through onCheckboxChanged.
                    CheckboxRow(
                        checked = viewModel.isCheckboxChecked.value,
                        text = stringResource(2131821119),
                        disabled = viewModel.isCheckboxDisabled.value,
                        onCheckChanged = { viewModel.onCheckboxChanged(it) },
                        viewModel = viewModel
                    )
                }

                // The three automation tags are computed on every composition, even while the
                // dialog is hidden.
                val showInfoDialog = viewModel.showInfoDialog.value
                val dialogTitleTag = buildAutomationId(stringResource(2131824079))
                val dialogMessageTag = buildAutomationId(stringResource(2131826794))
                val dialogButtonTag = buildAutomationId(stringResource(2131824475))
                // The info dialog stays visible while showInfoDialog is true; dismissing it calls
                // dismissInfoDialog, which is expected to clear that flag.
                if (showInfoDialog) {
                    val dialogTitle = stringResource(2131824079)
                    val dialogMessage = stringResource(2131826794)
                    val headingTag = joinAutomationId(stringResource(2131824082), stringResource(2131826251))
                    val textTag = joinAutomationId(stringResource(2131824082), stringResource(2131826271))
                    val linkTag = joinAutomationId(stringResource(2131824081), stringResource(2131826242))
                    InfoDialog(
                        dialogTitle,
                        dialogMessage,
                        dialogTitleTag,
                        dialogMessageTag,
                        dialogButtonTag,
                        headingTag,
                        textTag,
                        linkTag,
                        onDismiss = { viewModel.dismissInfoDialog() }
                    )
                }

                Column {
                    NavigateButton(viewModel)
                    NavigationLink(navController)
                }
            }
        }

        // The terms dialog is composed outside the scrolling Box, so it does not scroll with the
        // content.
        if (viewModel.showTermsDialog.value) {
            // The country code is lowercased before it goes into the path; for example, country
            // "US" becomes "us".
            val countryCode = AppConfig.localeFor(AppConfig.currentLocale).country.lowercase()
            val localePath = countryCode + "/" + LocaleConfig.resolveLocale(AppConfig.currentLocale).language
            // With country "us" and language "en", the URL becomes baseUrl +
            // "us/en/support/shipping-support/legal-terms-conditions.page".
            var termsUrl = AppConfig.baseUrl + localePath + "/support/shipping-support/legal-terms-conditions.page"
            // Prefix a scheme when the configured URL has none
            termsUrl = if (!termsUrl.startsWith("https://") && !termsUrl.startsWith("http://")) {
                "http://" + termsUrl
            } else {
                termsUrl
            }
            val title = stringResource(2131823700)
            val message = stringResource(2131823699)
            val confirmText = stringResource(2131822075)
            val dismissText = stringResource(2131822518)
            val messageContentDescription = stringResource(2131823699)
            val titleTextTag = joinAutomationId(stringResource(2131821207), stringResource(2131826271))
            val titleHeadingTag = joinAutomationId(stringResource(2131821207), stringResource(2131826251))
            val confirmButtonTag = joinAutomationId(stringResource(2131824474), stringResource(2131826242))
            val dismissButtonTag = joinAutomationId(stringResource(2131822519), stringResource(2131826242))
            val dialogModel = DialogModel(
                title = title,
                message = message,
                confirmText = confirmText,
                dismissText = dismissText,
                messageContentDescription = messageContentDescription,
                titleTextTag = titleTextTag,
                titleHeadingTag = titleHeadingTag,
                dismissButtonTag = dismissButtonTag,
                confirmButtonTag = confirmButtonTag
            )
            // The finished URL and the screen's context go to the view model, which opens the page
            // when the user confirms.
            val onConfirm = { viewModel.openTermsAndConditions(context, termsUrl) }
            // Arguments are positional: the model, the confirm action, then the decline lambda
            // routed to onTermsDeclined and the dismiss lambda routed to dismissTermsDialog.
            ConfirmationDialog(
                dialogModel,
                onConfirm,
                { viewModel.onTermsDeclined() },
                { viewModel.dismissTermsDialog() }
            )
        }
    }
}

/**
 * Underlined, centered link text that navigates back.
 */
@Composable
fun NavigationLink(navController: NavController) {
    // As with the other controls, the tag is derived from the same resource as the link text.
    val linkTag = buildAutomationId(stringResource(2131821261))
    val linkText = stringResource(2131821261)
    // Because the padding comes before clickable, the vertical padding is outside the touch area.
    // fillMaxWidth lets the centered text span the full row.
    val modifier = Modifier
        .padding(top = dimensionResource(2131165389), bottom = dimensionResource(2131165274))
        .clickable { navController.popBackStack() }
        .fillMaxWidth()
        .semantics { testTag = linkTag }
        .accessibilityLabel(stringResource(2131821264), stringResource(2131826242))
    // Uses the shared link color helper, bold, so it matches other link styling.
    val style = MaterialTheme.typography.titleMedium.copy(color = linkTextColor(), fontWeight = FontWeight.Bold)
    Text(
        text = linkText,
        modifier = modifier,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = style
    )
}

/**
 * Handle submit response state: loading dialog, error snackbar, or
 * success snackbar followed by navigating back.
 */
@Composable
fun HandleSubmitResponse(
    viewModel: TrackingDetailsViewModel,
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String?) -> Unit
) {
    // The context is needed to turn the submit state into an error message string.
    val context = LocalContext.current
    val submitState = viewModel.submitDeliveryInstructionState.value
    val submitResponse = submitState.response

    // Loading takes priority over error and success. The loading dialog's close callback does
    // nothing, so it stays until the submit state leaves the loading state.
    if (submitState.isLoading) {
        LoadingDialog(onClose = { })
    } else if (submitState.isError) {
        // Keyed on Unit, the snackbar is shown once when this branch enters composition, not on
        // every recomposition; leaving and re-entering the error state shows it again.
        LaunchedEffect(Unit) {
            showSnackBar(submitState.getErrorMessage(context), SnackbarDuration.Long, null)
        }
    } else {
        val response = submitResponse?.response
        if (response!!.success) {
            val statusMsg = submitResponse?.response?.statusMsg
            // A non-empty statusMsg from the server is shown as is; a null or empty one falls back
            // to the default success string resource.
            val message = if (!statusMsg.isNullOrEmpty()) {
                submitResponse?.response?.statusMsg ?: ""
            } else {
                stringResource(2131825816)
            }
            // Shows the success snackbar first, then pops the back stack. Keyed on Unit, this runs
            // once per entry into the success branch.
            LaunchedEffect(Unit) {
                showSnackBar(message, SnackbarDuration.Long, null)
                navController.popBackStack()
            }
        }
    }
}

/**
 * Info heading text.
 */
@Composable
fun InfoText() {
    // Marked as a heading below so screen readers can jump to it.
    val text = stringResource(2131821113)
    val modifier = Modifier.padding(
        start = dimensionResource(2131165318),
        top = dimensionResource(2131165390),
        end = dimensionResource(2131165318)
    )
    // labelLarge is black on light theme and white on dark, the same rule the header uses.
    Text(
        text = text,
        modifier = modifier.semantics { heading() },
        style = MaterialTheme.typography.labelLarge.copy(
            color = if (!isAppInDarkTheme()) AppColors.Black else AppColors.White
        )
    )
}

/**
 * Two heading paragraphs below the info text.
 */
@Composable
fun FooterText() {
    // The first paragraph carries heading semantics through its modifier chain.
    val firstText = stringResource(2131821114)
    val firstModifier = Modifier
        .padding(
            start = dimensionResource(2131165318),
            top = dimensionResource(2131165318),
            end = dimensionResource(2131165318)
        )
        .semantics { heading() }
    Text(
        text = firstText,
        modifier = firstModifier,
        style = MaterialTheme.typography.labelLarge.copy(
            color = if (!isAppInDarkTheme()) AppColors.Black else AppColors.White
        )
    )
    // The second paragraph gets heading semantics when its modifier is passed to Text; the result
    // matches the first paragraph.
    val secondText = stringResource(2131821115)
    val secondModifier = Modifier.padding(
        start = dimensionResource(2131165318),
        top = dimensionResource(2131165318),
        end = dimensionResource(2131165318)
    )
    Text(
        text = secondText,
        modifier = secondModifier.semantics { heading() },
        style = MaterialTheme.typography.labelLarge.copy(
            color = if (!isAppInDarkTheme()) AppColors.Black else AppColors.White
        )
    )
}

/**
 * Underlined terms link with inline icon content.
 */
@Composable
fun LinkButton(viewModel: TrackingDetailsViewModel) {
    // The label is an annotated string, and the inline content from iconInlineContent is passed
    // with it so its embedded content can be drawn.
    val termsLabel = buildIconAnnotatedString(stringResource(2131826346))
    val inlineContent = iconInlineContent()
    val modifier = Modifier.padding(
        start = dimensionResource(2131165318),
        top = dimensionResource(2131165318),
        end = dimensionResource(2131165318)
    )
    // A click only asks the view model to show the terms; the screen composes the terms dialog
    // while showTermsDialog is true. The link color switches between Link and LinkDark by theme.
    Text(
        text = termsLabel,
        modifier = modifier.clickable { viewModel.showTermsAndConditions() },
        inlineContent = inlineContent,
        style = MaterialTheme.typography.labelLarge.copy(
            color = if (isAppInDarkTheme()) AppColors.LinkDark else AppColors.Link,
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline
        )
    )
}
