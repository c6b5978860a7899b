/*
 * Builds a screen for editing a shipment's delivery instructions: a drop-off location field shown
 * only for supported countries, a maskable security gate code field, a save button and a cancel
 * link, with a top bar, dialogs and a modal bottom sheet. SysaTorRoute is the entry point; it
 * reads view-model state, sets up lifecycle-aware event collection, back handling and the sheet,
 * then passes that state to SysaTorContent. User actions go to SysaTorViewModel methods, often
 * launched on a CoroutineScope passed down from the route. The view model holds the shared flags,
 * such as the exit dialog, the saved-code state and unsaved changes. The plain functions at the
 * end send analytics events and decide, on back, between an exit confirmation, popping the back
 * stack and going home.
 */
@file:JvmName("SysaTorScreenKt2")

package app.synorio

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import delivery.instructions.GetBrineRenState
import app.session.SessionManager
import app.support.Analytics as AnalyticsConfig
import app.support.AnalyticsMapper
import app.support.AppConfig
import app.support.AutomationStrings
import app.support.CountryUtils
import app.ui.AlertDialogData
import app.ui.AppAlertDialog
import app.ui.AppButton
import app.ui.AppScaffold
import components.TopBar as AppTopBar
import app.ui.IconTextRow
import app.ui.LoadingDialog
import app.ui.TextFieldConfig
import buttons.ButtonStyle as ButtonType
import theme.isDarkTheme as isAppInDarkTheme
import app.ui.theme2.AppColors
import com.lanvotro.instrument.LanvoTro
import com.lanvotro.instrument.lanvoTroMask
import com.galberio.mobile.android.core.model.CoreBuilder
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDeliveryInstructions
import sysator.SysaTorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale

/**
 * Underlined cancel link shown below the save button.
 */
@Composable
fun SysaTorScreen(
    navController: NavController,
    viewModel: SysaTorViewModel,
    isFromTrackList: Boolean,
    scope: CoroutineScope
) {
    // The accessibility description comes from the same string resource as the visible text,
    // through AutomationStrings.joinWithUnderscore, so the two stay in step when the string
    // changes.
    val cancelDescription = AutomationStrings.joinWithUnderscore(stringResource(2131821261))
    val cancelText = stringResource(2131821261)
    val style = MaterialTheme.typography.titleMedium
    // Both padding values come from dimension resources, so spacing follows resource qualifiers
    // instead of fixed dp values.
    val modifier = coil3.compose.k_2.c(Modifier)
        .padding(horizontal = dimensionResource(2131165318), vertical = dimensionResource(2131165390))
    // clickable comes after fillMaxWidth in the chain, so the whole row width takes the tap, not
    // just the glyphs of the centred text.
    Text(
        text = cancelText,
        modifier = modifier
            .semantics { contentDescription = cancelDescription }
            .testTag(AutomationStrings.appendSuffix(stringResource(2131821264), stringResource(2131826242)))
            .fillMaxWidth()
            .clickable(role = Role.Button) {
                // The same navController, isFromTrackList flag and scope the caller received are
                // passed on, so the view model, not this composable, decides where cancel
                // navigates.
                viewModel.onCancelClick(navController, isFromTrackList, scope)
            },
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
        style = style
    )
}

/**
 * Renders the body sections in a fixed order: the exit dialog when flagged, the drop-off section
 * for supported countries, a divider, the gate code section, the save button and the cancel link.
 * viewModel, navController and focusRequester are read from the builder with !!, so a builder
 * missing any of them throws NullPointerException during composition.
 */
@Composable
fun SysaTorScreenKt2(
    builder: CoreBuilder<SysaTorViewModel>,
    isFromTrackList: Boolean,
    instructions: ShipmentDeliveryInstructions?,
    trackingNumber: String,
    trackingSecurityGateCode: String,
    dropOffLocation: String?,
    openBottomSheet: () -> Job,
    scope: CoroutineScope
) {
    val viewModel = builder.viewModel!!
    // The state holder is kept and its value is read at each check below, so the divider and gate
    // code section both follow the same flag.
    val showSecurityGateCode = viewModel.showSecurityGateCode
    val navController = builder.navController!!
    val focusRequester = builder.focusRequester!!
    // The context is captured during composition because onSaveClick runs later from a click,
    // where LocalContext cannot be read.
    val context = LocalContext.current

    // handleBackNavigation sets showExitDialog when there are unsaved changes. Confirm and dismiss
    // each launch on scope so the view model's exit handlers can suspend.
    if (viewModel.showExitDialog.value) {
        ExitConfirmationDialog(
            { scope.launch { viewModel.onExitConfirmed(navController, isFromTrackList) } },
            { scope.launch { viewModel.onExitDismissed() } }
        )
    }

    // Without a country on the shipment, fall back to the country of the app locale
    val isDropOffSupported: Boolean = if (!viewModel.countryCode.isBlank()) {
        // Uppercasing with Locale.ROOT makes a code such as "de" compare as "DE" whatever the
        // device locale, so locale-specific case rules cannot change the match.
        CountryUtils.dropOffCountries().contains(viewModel.countryCode.uppercase(Locale.ROOT))
    } else {
        val localeTag = AppConfig.localeTag
        // Locale.forLanguageTag expects hyphenated tags, so "en_US" is rewritten to "en-US", whose
        // country is "US"; the underscore form would yield no country.
        val languageTag = if (localeTag.contains("_", false)) localeTag.replace("_", "-") else localeTag
        // Any exception from parsing the tag or looking up the list becomes false, so the drop-off
        // section is hidden instead of the screen crashing.
        runCatching {
            CountryUtils.dropOffCountries().contains(Locale.forLanguageTag(languageTag).country)
        }.getOrDefault(false)
    }

    // The divider and the drop-off section appear together, only when the country check above
    // passes.
    if (isDropOffSupported) {
        SectionDivider(
            Modifier.padding(
                horizontal = dimensionResource(2131165318),
                vertical = dimensionResource(2131165318)
            )
        )
        SysaTorToggleRow(viewModel, false)
    }

    // This divider needs both existing instructions and a visible gate code, independent of
    // whether the drop-off section was shown.
    if (viewModel.hasExistingInstructions.value && showSecurityGateCode.value) {
        SectionDivider(
            Modifier.padding(
                horizontal = dimensionResource(2131165318),
                vertical = dimensionResource(2131165318)
            )
        )
    }

    // The gate code section depends only on showSecurityGateCode, so it can appear even when the
    // drop-off section is hidden.
    if (showSecurityGateCode.value) {
        SecurityGateCodeSection(viewModel, focusRequester, trackingSecurityGateCode, scope)
    }
    // Save hands every piece of context to the view model, including openBottomSheet, so the view
    // model can show the sheet that SysaTorRoute owns.
    SaveButton(onSaveClick = {
        viewModel.onSaveClick(
            scope,
            trackingNumber,
            dropOffLocation,
            openBottomSheet,
            instructions,
            navController,
            isFromTrackList,
            context
        )
    })
    // The cancel link is always composed last, whatever the flags above.
    SysaTorScreen(navController, viewModel, isFromTrackList, scope)
}

/**
 * Stacks a label over the drop-off location section. viewModel is nullable, and every use below is
 * null-safe, so with null all callbacks do nothing and the field shows an empty value.
 */
@Composable
fun SysaTorToggleRow(viewModel: SysaTorViewModel?, isEnabled: Boolean = true) {
    AutomationStrings.appendSuffix(stringResource(2131820867), stringResource(2131826254))
    stringResource(2131820873)
    val labelTag = AutomationStrings.appendSuffix(stringResource(2131826106), stringResource(2131826254))
    val labelText = stringResource(2131826099)
    Column {
        LabeledText(labelTag, labelText)
        DropOffLocationSection(viewModel)
    }
}

@Composable
fun DropOffLocationSection(viewModel: SysaTorViewModel?) {
    // ImeAction.Done makes the keyboard's action key trigger the Done callback, routed below to
    // onDropOffLocationImeAction.
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
    val placeholder = stringResource(2131823627)
    val fieldTestTag = AutomationStrings.appendSuffix(stringResource(2131821759), stringResource(2131826242))
    // Arguments are positional and match the config built in SecurityGateCodeSection. Here the
    // visual transformation and trailing icon slots are null and the matching action is an empty
    // lambda, so this field has no visibility toggle, no error and is not enabled by the Boolean
    // flags; the last slot carries the placeholder.
    val config = TextFieldConfig(
        keyboardOptions,
        null,
        {},
        { viewModel?.onDropOffLocationFieldClick() },
        null,
        { viewModel?.onDropOffLocationImeAction() },
        null,
        null,
        false,
        false,
        fieldTestTag,
        null,
        placeholder
    )
    Box(
        modifier = Modifier
            .heightIn(min = dimensionResource(2131165953))
            .padding(horizontal = dimensionResource(2131165318), vertical = dimensionResource(2131165659)),
        contentAlignment = Alignment.CenterStart
    ) {
        var description = AutomationStrings.joinWithUnderscore(stringResource(2131824422))
        // The value falls back to "" when there is no view model or the selected location holds
        // null.
        val value = viewModel?.selectedDropOffLocation?.value ?: ""
        AutomationStrings.appendSuffix(stringResource(2131824422), stringResource(2131826254))
        description = AutomationStrings.joinWithUnderscore(stringResource(2131822828))
        // The content description and test tag both derive from the same string resource, so
        // automation lookups and screen-reader text stay paired for this field.
        val locationTestTag = AutomationStrings.appendSuffix(stringResource(2131822828), stringResource(2131826254))
        // clickable is the last modifier, so a tap anywhere on the field reports
        // onDropOffLocationClick, separately from the config's own field-click callback.
        val modifier = Modifier
            .lanvoTroMask()
            .fillMaxWidth()
            .semantics { contentDescription = description }
            .testTag(locationTestTag)
            .clickable { viewModel?.onDropOffLocationClick() }
        // The raw resource id is passed on as an Int for DropOffLocationTextField to resolve; a
        // chosen location is forwarded to onDropOffLocationSelected.
        DropOffLocationTextField(
            modifier,
            value,
            2131822849,
            { viewModel?.onDropOffLocationSelected(it) },
            config
        )
    }
}

@Composable
fun SysaTorTopBar(
    navController: NavHostController,
    viewModel: SysaTorViewModel,
    isFromTrackList: Boolean,
    savedInstruction: String,
    trackingNumber: String,
    scope: CoroutineScope
) {
    // Either source of saved instructions, the view model or the navigation argument, selects the
    // first title string; both must be empty for the second.
    var headerText = if (viewModel.savedInstructions.value.isNotEmpty() || savedInstruction.isNotEmpty()) {
        stringResource(2131822639)
    } else {
        stringResource(2131820744)
    }
    val subText: String
    // With no existing instructions, the title computed above is replaced by the tracking number
    // and a subtitle string is added. For example, with tracking number "123" the bar reads "123"
    // over that subtitle; otherwise the subtitle is empty.
    if (!viewModel.hasExistingInstructions.value) {
        subText = stringResource(2131822599)
        headerText = trackingNumber
    } else {
        subText = ""
    }
    Column {
        val navigationIcon = painterResource(2131231331)
        val titleDescription = AutomationStrings.joinWithUnderscore(stringResource(2131820744))
        val backDescription = AutomationStrings.joinWithUnderscore(stringResource(2131821146))
        val navigationIconTestTag = stringResource(2131821145)
        val titleTestTag = stringResource(2131820745)
        // The back arrow calls the same handleBackNavigation as the system back handler in
        // SysaTorRoute, so both paths log the tap and check for unsaved changes.
        AppTopBar(
            backContentDescription = backDescription,
            titleContentDescription = titleDescription,
            navigationIcon = navigationIcon,
            title = headerText,
            subtitle = subText,
            showNavigationIcon = true,
            onNavigationClick = { handleBackNavigation(viewModel, navController, isFromTrackList, scope) },
            navigationIconTestTag = navigationIconTestTag,
            titleTestTag = titleTestTag
        )
        // The divider under the bar is drawn only in dark theme.
        if (isAppInDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(2131166000),
                color = AppColors.DividerDark
            )
        }
    }
}

@Composable
fun TrackingNumberRow(trackingNumber: String) {
    // The description joins a string resource with the number itself through appendSuffix, so each
    // tracking number produces its own description.
    val trackingNumberDescription =
        AutomationStrings.appendSuffix(stringResource(2131826484), trackingNumber)
    val subtitleDescription = AutomationStrings.joinWithUnderscore(stringResource(2131822587))
    val trackingNumberModifier = coil3.compose.k_2.b(Modifier)
        .padding(
            start = dimensionResource(2131165318),
            top = dimensionResource(2131165378),
            end = dimensionResource(2131165318)
        )
        .semantics { contentDescription = trackingNumberDescription }
        .testTag(AutomationStrings.appendSuffix(stringResource(2131826484), stringResource(2131826271)))
    // The number uses weight W600 and the subtitle below uses Medium; both switch text colour with
    // the theme.
    Text(
        text = trackingNumber,
        modifier = trackingNumberModifier,
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (!isAppInDarkTheme()) AppColors.TextPrimary else AppColors.TextPrimaryDark,
            fontWeight = FontWeight.W600
        )
    )
    val subtitleModifier = Modifier
        .padding(
            start = dimensionResource(2131165318),
            top = dimensionResource(2131165390),
            end = dimensionResource(2131165318)
        )
        .semantics { contentDescription = subtitleDescription }
        .testTag(AutomationStrings.appendSuffix(stringResource(2131822585), stringResource(2131826271)))
    Text(
        text = stringResource(2131822587),
        modifier = subtitleModifier,
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (!isAppInDarkTheme()) AppColors.TextPrimary else AppColors.TextPrimaryDark,
            fontWeight = FontWeight.Medium
        )
    )
}

@Composable
fun ShipperDetailsRow() {
    // Equal spacers above and below frame the icon row.
    Spacer(Modifier.height(dimensionResource(2131165318)))
    val text = stringResource(2131822597)
    val icon = painterResource(2131231416)
    // The click callback is empty, so the row does nothing when tapped. The same string is used
    // for the visible text and the description argument.
    IconTextRow(
        text,
        icon,
        {},
        if (!isAppInDarkTheme()) AppColors.IconTint else AppColors.IconTintDark,
        false,
        stringResource(2131822597),
        AutomationStrings.appendSuffix(stringResource(2131822588), stringResource(2131826254))
    )
    Spacer(Modifier.height(dimensionResource(2131165318)))
}

/**
 * Shows the loading dialog while saving and handles a successful save.
 */
@Composable
fun SysaTorEffects(
    getDriverInstState: GetBrineRenState,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    navController: NavHostController
) {
    val context = LocalContext.current
    // Loading is checked first, so if both flags are true only the loading dialog shows. The
    // dialog gets an empty callback.
    if (getDriverInstState.isLoading) {
        LoadingDialog({})
    } else if (getDriverInstState.isSuccess) {
        // Keyed on Unit, the effect runs onSysaTorSaved once each time the success branch enters
        // composition. It is cancelled if the state leaves success, and runs again if success
        // returns.
        LaunchedEffect(Unit) {
            onSysaTorSaved(getDriverInstState, navController, showSnackBar, context)
        }
    }
}

@Composable
fun SaveButton(onSaveClick: () -> Unit) {
    // The button label and its accessibility description come from the same string resource.
    val description = AutomationStrings.joinWithUnderscore(stringResource(2131821117))
    val modifier = coil3.compose.k_2.c(Modifier)
        .padding(
            start = dimensionResource(2131165318),
            top = dimensionResource(2131165383),
            end = dimensionResource(2131165318)
        )
        .semantics { contentDescription = description }
        .testTag(AutomationStrings.appendSuffix(stringResource(2131825448), stringResource(2131826242)))
    // The button is FILLED style with a leading icon and calls onSaveClick directly; all save
    // logic lives in the caller.
    AppButton(
        stringResource(2131821117),
        modifier,
        ButtonType.FILLED,
        onSaveClick,
        painterResource(2131231406)
    )
}

/**
 * Asks whether the new drop-off location applies to this package only or to all future packages.
 */
@Composable
fun ConfirmationDialog(
    s: CoroutineScope,
    keyToCheck: String,
    trackingNumber: String,
    viewModel: SysaTorViewModel,
    navOptions: NavController,
    modal: () -> Job
) {
    // dialogScope belongs to this composable's composition, so the save coroutines launched on it
    // are cancelled if the dialog leaves composition; modal runs on the caller's scope instead.
    val dialogScope = rememberCoroutineScope()
    Box(modifier = coil3.compose.k_2.c(Modifier).fillMaxSize()) {
        val title = stringResource(2131825461)
        // The question puts the location between a prompt and "?"; for keyToCheck "Front door" it
        // reads "<prompt> Front door?".
        val message = stringResource(2131825460) + " " + keyToCheck + "?"
        val confirmText = stringResource(2131820970)
        val dismissText = stringResource(2131823608)
        ChangeLocationDialog(
            s,
            title,
            message,
            confirmText,
            dismissText,
            trackingNumber,
            {
                // The first two callbacks differ only in the Boolean passed to
                // saveDropOffLocation, false here and true in the next. Both then run modal on s.
                dialogScope.launch {
                    viewModel.saveDropOffLocation(trackingNumber, false, navOptions)
                }
                s.launch { modal() }
            },
            {
                dialogScope.launch {
                    viewModel.saveDropOffLocation(trackingNumber, true, navOptions)
                }
                s.launch { modal() }
            },
            {
                // The third callback runs modal synchronously and only then launches the view
                // model's dismissal on s.
                modal()
                s.launch { viewModel.dismissChangeLocationDialog() }
            }
        )
    }
}

@Composable
fun SecurityGateCodeSection(
    viewModel: SysaTorViewModel,
    codeFocusRequester: FocusRequester,
    trackingSecurityGateCode: String,
    scope: CoroutineScope
) {
    // Once the code is saved, the field switches to a read-only display: no trailing icon,
    // disabled, and no error.
    val isSecurityCodeSaved = viewModel.isSecurityCodeSaved
    LabeledText(
        AutomationStrings.appendSuffix(stringResource(2131823246), stringResource(2131826254)),
        stringResource(2131823245)
    )
    val isCodeVisible = viewModel.isSecurityCodeVisible.value
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
    // Saved gives no icon; unsaved and visible gives one icon and unsaved and hidden gives the
    // other, so the icon reflects the action the tap will take.
    val trailingIcon = if (isSecurityCodeSaved.value) {
        null
    } else if (isCodeVisible) {
        painterResource(2131231456)
    } else {
        painterResource(2131231459)
    }
    // Hidden codes are drawn with password dots; visible ones use no transformation.
    val visualTransformation = if (isCodeVisible) VisualTransformation.None else PasswordVisualTransformation()
    // The error shows only while the code is unsaved and the view model flags an error, so a saved
    // code never shows one.
    val isError = !isSecurityCodeSaved.value && viewModel.isSecurityCodeError.value
    val isEnabled = !isSecurityCodeSaved.value
    val iconDescription = if (isCodeVisible) {
        AutomationStrings.joinWithUnderscore(stringResource(2131823368))
    } else {
        AutomationStrings.joinWithUnderscore(stringResource(2131825964))
    }
    val errorText = AutomationStrings.joinWithUnderscore(stringResource(2131821735))
    val iconTestTag = if (isCodeVisible) {
        AutomationStrings.appendSuffix(stringResource(2131823370), stringResource(2131826252))
    } else {
        AutomationStrings.appendSuffix(stringResource(2131825966), stringResource(2131826252))
    }
    val fieldTestTag = AutomationStrings.appendSuffix(stringResource(2131821739), stringResource(2131826252))
    // The trailing icon action toggles visibility and the Done key goes to
    // onSecurityGateCodeImeActionClick; the placeholder slot is null, unlike the drop-off config.
    val config = TextFieldConfig(
        keyboardOptions,
        visualTransformation,
        viewModel::toggleSecurityCodeVisibility,
        { viewModel.onSecurityCodeFieldClick() },
        trailingIcon,
        viewModel::onSecurityGateCodeImeActionClick,
        errorText,
        iconDescription,
        isError,
        isEnabled,
        fieldTestTag,
        iconTestTag,
        null
    )
    Box(
        modifier = Modifier
            .padding(top = dimensionResource(2131165659))
            .heightIn(min = dimensionResource(2131165953)),
        contentAlignment = Alignment.CenterStart
    ) {
        SecurityGateCodeField(viewModel, trackingSecurityGateCode, config, codeFocusRequester)
    }
    // The info dialog is composed while its flag is true and is removed once any of the three
    // callbacks clears the flag in the view model.
    if (viewModel.showSecurityCodeInfoDialog.value) {
        val dialogData = AlertDialogData(
            title = stringResource(2131822675),
            messageDescription = AutomationStrings.joinWithUnderscore(stringResource(2131822674)),
            confirmText = stringResource(2131827067),
            dismissText = stringResource(2131821263),
            message = stringResource(2131822674),
            titleTestTag = AutomationStrings.appendSuffix(stringResource(2131822673), stringResource(2131826271)),
            messageTestTag = AutomationStrings.appendSuffix(stringResource(2131822673), stringResource(2131826251)),
            confirmTestTag = AutomationStrings.appendSuffix(stringResource(2131827061), stringResource(2131826242)),
            dismissTestTag = AutomationStrings.appendSuffix(stringResource(2131821264), stringResource(2131826242))
        )
        AppAlertDialog(
            dialogData,
            {
                // The dismissal runs before the focus request. codeFocusRequester is attached to
                // the field by SecurityGateCodeField, which this section composes, so the request
                // has a target.
                scope.launch {
                    viewModel.dismissSecurityCodeInfoDialog()
                    codeFocusRequester.requestFocus()
                }
            },
            { viewModel.onSecurityCodeInfoCancel() },
            { viewModel.dismissSecurityCodeInfoDialog() }
        )
    }
}

@Composable
fun SecurityGateCodeField(
    viewModel: SysaTorViewModel,
    trackingSecurityGateCode: String,
    config: TextFieldConfig?,
    codeFocusRequester: FocusRequester
) {
    val description = AutomationStrings.joinWithUnderscore(stringResource(2131823243))
    // After saving, a fixed string resource replaces the code, so the stored code is no longer
    // shown; before that, the field shows trackingSecurityGateCode from the caller.
    val text = if (viewModel.isSecurityCodeSaved.value) stringResource(2131822616) else trackingSecurityGateCode
    // focusRequester ties the field to the requester used by the info dialog, and onFocusChanged
    // reports every focus change to the view model.
    val modifier = coil3.compose.k_2.b(Modifier)
        .fillMaxWidth()
        .padding(horizontal = dimensionResource(2131165318))
        .focusRequester(codeFocusRequester)
        .onFocusChanged { viewModel.onSecurityCodeFocusChanged(it) }
        .semantics { contentDescription = description }
        .testTag(AutomationStrings.appendSuffix(stringResource(2131823244), stringResource(2131826254)))
        .clickable { viewModel.onSecurityCodeFieldClick() }
    // Typed text goes to onTrackingSecurityCodeEntered; the caller must pass the updated code back
    // in as trackingSecurityGateCode for the field to show it.
    SecurityCodeTextField(modifier, text, viewModel::onTrackingSecurityCodeEntered, config)
}

@Composable
fun LabeledText(labelTag: String, text: String) {
    // The displayed text also serves as its own content description; only the test tag comes from
    // the caller.
    val modifier = Modifier
        .padding(horizontal = dimensionResource(2131165318))
        .semantics { contentDescription = text }
        .testTag(labelTag)
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.titleMedium.copy(
            color = if (!isAppInDarkTheme()) AppColors.TextPrimary else AppColors.TextPrimaryDark,
            fontWeight = FontWeight.W600
        )
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SysaTorRoute(
    navController: NavHostController,
    viewModel: SysaTorViewModel,
    instructions: ShipmentDeliveryInstructions?,
    trackingNumber: String,
    securityGateCode: String?,
    savedInstruction: String,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    isFromTrackList: Boolean,
    entry: NavBackStackEntry,
    shipmentStatus: Boolean
) {
    DisposableEffect(Unit) {
        onDispose { }
    }
    // The save state, sheet message and instructions text are read here at the top, so a change to
    // any of them recomposes the whole route.
    val driverInstState = viewModel.brineRenState.value
    val bottomSheetMessage = viewModel.loadBottomSheetMessage()
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // remember keeps one FocusRequester across recompositions, so the gate code field and the info
    // dialog always share the same instance.
    val focusRequester = remember { FocusRequester() }
    // Keyed on the flow and the lifecycle owner, the wrapped flow is rebuilt only when either
    // changes. flowWithLifecycle collects only while the lifecycle is at least STARTED.
    val events = remember(viewModel.events, lifecycleOwner) {
        viewModel.events.flowWithLifecycle(lifecycleOwner.lifecycle)
    }
    // skipPartiallyExpanded makes show() open the sheet fully, without a half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val sheetScope = rememberCoroutineScope()
    // Both helpers launch on sheetScope and return the Job, so callers may wait on or ignore the
    // animation.
    val closeBottomSheet: () -> Job = { sheetScope.launch { sheetState.hide() } }
    val openBottomSheet: () -> Job = { sheetScope.launch { sheetState.show() } }
    val instructionsText = viewModel.instructionsText.value
    // onScreenDisposed runs when the route leaves composition.
    DisposableEffect(Unit) {
        onDispose { viewModel.onScreenDisposed() }
    }
    LaunchedEffect(Unit) {
        // The event's content is ignored; every event only clears focus and hides the keyboard.
        events.collect {
            focusManager.clearFocus()
            keyboardController?.hide()
        }
    }
    // With the sheet visible, back only hides it; the analytics and unsaved-changes logic run only
    // when back is pressed with the sheet closed.
    BackHandler {
        if (sheetState.isVisible) {
            sheetScope.launch { sheetState.hide() }
        } else {
            handleBackNavigation(viewModel, navController, isFromTrackList, sheetScope)
        }
    }
    // Opened from a notification that asks to add driver instructions: handle it once
    if (!viewModel.isNotificationHandled.value) {
        // The flag is nullable, so == true treats a missing value as false.
        if (entry.toRoute<TrackDestination.TrackingSysaTorScreen>().notificationAddBrineRen == true) {
            LaunchedEffect(Unit) {
                viewModel.onNotificationAddBrineRen()
            }
            // toRoute decodes the route from this entry's arguments, so removing the key stops
            // later compositions from seeing the flag. If the branch is left while
            // onNotificationAddBrineRen is still suspended, its LaunchedEffect is cancelled.
            entry.arguments?.remove("notificationAddBrineRen")
        }
    }
    AppScaffold(
        topBar = {
            SysaTorTopBar(navController, viewModel, isFromTrackList, savedInstruction, trackingNumber, sheetScope)
        }
    ) { paddingValues ->
        SysaTorContent(
            paddingValues,
            focusManager,
            driverInstState,
            showSnackBar,
            navController,
            viewModel,
            trackingNumber,
            instructions,
            savedInstruction,
            isFromTrackList,
            shipmentStatus,
            instructionsText,
            securityGateCode,
            openBottomSheet,
            sheetScope,
            focusRequester
        )
    }
    // The sheet is composed only while its state is not Hidden. Dismissing it, by tapping outside
    // or swiping, hides it through sheetScope.
    if (sheetState.currentValue != SheetValue.Hidden) {
        ModalBottomSheet(
            onDismissRequest = { sheetScope.launch { sheetState.hide() } },
            sheetState = sheetState,
            scrimColor = Color.Transparent,
            dragHandle = null
        ) {
            // ActionTrayBottomSheetContent returns a composable block, which is invoked right here
            // inside the sheet's column scope; closeBottomSheet lets that content close the sheet.
            ActionTrayBottomSheetContent(
                viewModel,
                sheetScope,
                bottomSheetMessage,
                trackingNumber,
                navController,
                closeBottomSheet
            ).invoke(this, currentComposer, 0)
        }
    }
}

fun logMoreOptionsSysaTor(
    dropOffLocation: String,
    userDataPreference: UserDataPreference,
    isFromTrackList: Boolean
) {
    // For dropOffLocation "Porch" the event is "More Options - Driver Instructions: Porch"; the
    // page path is "TrackList/MoreOptions/SysaTor/Porch" from the track list and the TrackDetails
    // variant otherwise.
    val eventName = "More Options - Driver Instructions: " + dropOffLocation
    if (isFromTrackList) {
        val map = AnalyticsMapper.buildPageMap(
            userDataPreference,
            "TrackList/MoreOptions/SysaTor/" + dropOffLocation,
            eventName,
            "TrackList"
        )
        // Every analytics event is sent to LanvoTro; the second tracker only receives it when
        // AnalyticsConfig.isEnabled is true.
        LanvoTro.sendEvent(72, eventName, JSONObject(map))
        if (AnalyticsConfig.isEnabled) {
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent(eventName, map))
        }
    } else {
        val map = AnalyticsMapper.buildPageMap(
            userDataPreference,
            "TrackDetails/MoreOptions/SysaTor/" + dropOffLocation,
            eventName,
            "TrackDetails"
        )
        // Both trackers receive the same map, so only the page path and section differ between the
        // two branches.
        LanvoTro.sendEvent(72, eventName, JSONObject(map))
        if (AnalyticsConfig.isEnabled) {
            AnalyticsTracker.getInstance()?.track(AnalyticsEvent(eventName, map))
        }
    }
}

/**
 * Logs the back arrow tap, then asks for confirmation on unsaved changes or leaves the screen.
 */
fun handleBackNavigation(
    viewModel: SysaTorViewModel,
    navController: NavHostController,
    isFromTrackList: Boolean,
    scope: CoroutineScope
) {
    // Analytics is launched on its own coroutine and the navigation below does not wait for it;
    // userDataPreference is read when the coroutine runs.
    scope.launch {
        val userDataPreference = viewModel.userDataPreference.value
        val map = AnalyticsMapper.buildEventMap(
            userDataPreference,
            "SysaTor",
            "Driver Instructions: Tracking Details - Back Arrow",
            "SysaTor",
            null,
            null
        )
        LanvoTro.sendEvent(72, "Driver Instructions: Tracking Details - Back Arrow", JSONObject(map))
        if (AnalyticsConfig.isEnabled) {
            AnalyticsTracker.getInstance()
                ?.track(AnalyticsEvent("Driver Instructions: Tracking Details - Back Arrow", map))
        }
    }
    // Unsaved changes stop here: the flag makes SysaTorScreenKt2 show the exit dialog, and no
    // navigation happens until the user answers it.
    if (viewModel.hasUnsavedChanges.value) {
        viewModel.showExitDialog.value = true
        return
    }
    // Only a screen opened neither from the track list nor from a deep link pops back; if either
    // flag is true the user is sent to the home screen instead.
    if (!isFromTrackList && !AppConfig.isOpenedFromDeepLink) {
        SessionManager.getInstance()?.endFlow()
        navController.popBackStack()
        return
    }
    // The deep-link flag is cleared before going home, so the deep-link check above reads false on
    // later back presses.
    AppConfig.clearDeepLink()
    SessionManager.getInstance()?.endFlow()
    navController.navigate(HomeDestination.HomeScreen())
}

fun logExitModalEvent(userDataPreference: UserDataPreference, option: String) {
    // The option is appended after " - -", so option "Yes" yields "Driver Instructions: Tracking
    // Details - Exit Modal - -Yes". The same string is used as the event name and in the map.
    val eventName = "Driver Instructions: Tracking Details - Exit Modal - -" + option
    val map = AnalyticsMapper.buildEventMap(
        userDataPreference,
        "SysaTor",
        "Driver Instructions: Tracking Details - Exit Modal - -" + option,
        "SysaTor",
        null,
        null
    )
    LanvoTro.sendEvent(72, eventName, JSONObject(map))
    if (AnalyticsConfig.isEnabled) {
        AnalyticsTracker.getInstance()?.track(AnalyticsEvent(eventName, map))
    }
}
