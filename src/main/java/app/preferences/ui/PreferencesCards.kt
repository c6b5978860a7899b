/*
 * Builds the Compose UI for a preferences card with rows for enrollment, nicknames and address.
 * showAddressCard draws a heading, then a bordered Card that always shows the enrollment row,
 * shows the nickname row only when the delivery addressLine1 passes ValidityChecks.isValid, and
 * shows the address row only when hasPickupAddress(model) is true. Each row function builds its
 * accessibility descriptions and test tags with AutomationStrings and passes them to
 * showAddressBlock. showAddressBlock lays out a label column and, when the row is editable, an
 * underlined edit link that writes to PreferenceViewModel and then navigates. The
 * PreferencesDataModel is only read here; the view model is the only state these functions change,
 * apart from local flags for a bottom sheet and a dialog.
 */
@file:JvmName("PreferencesCards")
package app.preferences.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.sysator.PreferenceViewModel
import app.support.AddressHelper
import app.support.AutomationStrings
import app.support.LinkBuilder
import app.support.LinkKeys
import app.support.dpToSp
import app.ui.theme2.AppColors
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import app.ui.ConfirmationDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.isDarkTheme as isDarkMode
import validation.ValidityChecks

/**
 * Draws the address row and then a divider. With a null model, deliveryAddress and
 * pickupAddressFormatted are both null, so neither let block runs and only the divider appears.
 * Which branch runs depends on hasVerifiedDeliveryAddress(model).
 */
@Composable
fun showAddressSection(
    model: PreferencesDataModel?,
    navController: NavHostController,
    editBtnText: String,
    preferencesViewModel: PreferenceViewModel,
    context: Context
) {
    // Inside the let, a local of the same name holds the raw address object. The outer
    // deliveryAddress receives only the formatted result from AddressHelper.formatAddress, whose
    // last flag comes from the view model's settings.
    val deliveryAddress = model?.let {
        val deliveryAddress = model.getEnrollmentsInfoResponse.deliveryAddress
        val showFullAddress = preferencesViewModel.settings.showFullAddress()

        AddressHelper.formatAddress(deliveryAddress, false, showFullAddress, context)
    }

    // hasPickup is used only in the verified branch, where it controls whether the primary name is
    // shown.
    val pickupAddress = preferencesViewModel.getPickupAddress()
    val hasPickup = pickupAddress.isNotEmpty()

    // This value is built from the formatted delivery address, not from pickupAddress. It is
    // non-null exactly when deliveryAddress is non-null.
    val pickupAddressFormatted = deliveryAddress?.let { AutomationStrings.joinWithUnderscore(it) }

    // Several of these locals are passed to showAddressBlock under different parameter names, for
    // example labelText as labelContentTestTag and editBtnTestTag as labelTestTag. Match them by
    // the named arguments below, not by the local names.
    val labelText = AutomationStrings.appendSuffix(
        stringResource(2131824216),
        stringResource(2131826271)
    )
    val labelContentText = AutomationStrings.joinWithUnderscore(stringResource(2131820703))
    val editBtnText1 = AutomationStrings.appendSuffix(
        stringResource(2131820878),
        stringResource(2131826242)
    )
    val editBtnText2 = AutomationStrings.joinWithUnderscore(stringResource(2131822631))
    val editBtnText3 = AutomationStrings.appendSuffix(
        stringResource(2131822630),
        stringResource(2131826242)
    )
    val labelTestTag = AutomationStrings.joinWithUnderscore(stringResource(2131824234))
    val editBtnTestTag = AutomationStrings.appendSuffix(
        stringResource(2131824234),
        stringResource(2131826254)
    )

    // In the verified branch, labelContentValue is "", so showAddressBlock skips the content line.
    // hasPickup = true makes a click on the edit link set the delivery-address prefill to true.
    // The button text resource is fixed and does not come from editBtnText.
    if (preferencesViewModel.hasVerifiedDeliveryAddress(model)) {
        pickupAddressFormatted?.let {
            showAddressBlock(
                labelContentText, navController, labelTestTag, pickupAddressFormatted,
                stringResource(2131824234), "", stringResource(2131820703), model, preferencesViewModel, context,
                hasPickup = true,
                labelContentTestTag = labelText,
                addOrEditBtnTestTag = editBtnText1,
                labelTestTag = editBtnTestTag,
                hasProfileAddress = hasPickup
            )
        }
    } else {
        // In this branch deliveryAddress is non-null, because we are inside the let on
        // pickupAddressFormatted, so toString() never yields the text "null". hasPickup keeps its
        // default of false, and the primary name is always shown.
        pickupAddressFormatted?.let {
            showAddressBlock(
                editBtnText2, navController, labelTestTag, pickupAddressFormatted,
                stringResource(2131824234), deliveryAddress.toString(), editBtnText, model, preferencesViewModel, context,
                labelContentTestTag = labelText,
                addOrEditBtnTestTag = editBtnText3,
                labelTestTag = editBtnTestTag,
                hasProfileAddress = true
            )
        }
    }
    // The divider is drawn even when neither branch drew a block.
    addDivider()
}

/**
 * Draws the underlined link that starts an edit. A click runs two view-model calls and then
 * navigates. The navigate call comes last, so any state those calls set is in place before the
 * route is entered.
 */
@Composable
fun editButton(
    btnType: String,
    context: Context,
    modifier: Modifier,
    navController: NavHostController,
    model: PreferencesDataModel?,
    labelValue: String,
    viewModel: PreferenceViewModel,
    hasPickup: Boolean,
    editBtnCntDesc: String,
    editBtnTestTag: String
) {
    // Picks the destination by whether the primary name has nicknames. A null model, a null list
    // or an empty list gives route 2131820852. A list such as ["x"] gives route 2131822693.
    val nickNames = model?.getEnrollmentsInfoResponse?.primaryName?.nicknames
    val hasVarNames = !nickNames.isNullOrEmpty()
    val nickNameRoute = if (hasVarNames) stringResource(2131822693) else stringResource(2131820852)
    // Chooses the displayed text by comparing btnType with the string of resource 2131822631. When
    // they match, that same string is shown; any other btnType shows resource 2131820703 instead.
    val nickNameDescription =
        if (btnType == stringResource(2131822631)) stringResource(2131822631) else stringResource(2131820703)

    Text(
        text = nickNameDescription,
        modifier = modifier
            .padding(end = dimensionResource(2131165318))
            .clickable(onClickLabel = "$btnType $labelValue", role = Role.Button) {
                // Prefill is set from hasPickup. It is true only for the verified address branch
                // and false for every other caller.
                viewModel.setDeliveryAddressPrefill(hasPickup)
                viewModel.setAddressType(context, labelValue, model)
                navController.navigate(nickNameRoute)
            }
            .semantics { contentDescription = editBtnCntDesc }
            .testTag(editBtnTestTag),
        color = if (isDarkMode()) AppColors.white else AppColors.textPrimary,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.End,
        style = MaterialTheme.typography.titleSmall.copy(
            fontSize = dpToSp(dimensionResource(2131165318)),
            lineHeight = dpToSp(dimensionResource(2131165453))
        )
    )
}

/**
 * Content of the information bottom sheet: a title row with a close icon, a divider, then a padded
 * body text. onCross is the caller's close action, and it runs inside the given scope.
 */
@Composable
fun bottomSheetContent(scope: CoroutineScope, onCross: () -> Unit) {
    Column(
        modifier = Modifier
            .defaultMinSize(minHeight = dimensionResource(2131166000))
            .background(if (!isDarkMode()) AppColors.white else AppColors.surfaceDark, RectangleShape)
            .fillMaxWidth()
    ) {
        val sheetTitle = AutomationStrings.joinWithUnderscore(stringResource(2131826904))
        // The already joined title is passed again as a one-element array to build the content
        // description.
        val sheetTitleCntDesc = AutomationStrings.joinWithUnderscore(arrayOf(sheetTitle))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = sheetTitle,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (!isDarkMode()) AppColors.textPrimary else AppColors.white,
                    fontSize = dpToSp(dimensionResource(2131165980)),
                    lineHeight = dpToSp(dimensionResource(2131165449))
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(dimensionResource(2131165318))
                    .semantics { contentDescription = sheetTitleCntDesc }
                    .testTag(AutomationStrings.appendSuffix(stringResource(2131823612), stringResource(2131826254)))
            )
            // The weighted spacer takes all free width, so the close icon sits at the end of the
            // row.
            Spacer(modifier = Modifier.weight(1f))
            // Padding comes before clickable in the chain, so the padding lies outside the
            // clickable area. Only the icon itself responds to taps.
            Icon(
                painter = painterResource(2131231354),
                contentDescription = stringResource(2131821261),
                modifier = Modifier
                    .testTag(AutomationStrings.appendSuffix(stringResource(2131821264), stringResource(2131826242)))
                    .semantics { role = Role.Button }
                    .padding(dimensionResource(2131165437))
                    .clickable(role = Role.Button) {
                        // In showSheetContent, onCross clears the visibility flag and launches its
                        // own hide, so this launch only wraps that call.
                        scope.launch { onCross() }
                    },
                tint = if (isDarkMode()) AppColors.white else AppColors.textPrimary
            )
        }
        HorizontalDivider(
            thickness = dimensionResource(2131165400),
            color = if (isDarkMode()) AppColors.sheetDividerDark else AppColors.sheetDividerLight
        )
        val sheetContent = AutomationStrings.joinWithUnderscore(stringResource(2131820699))
        val sheetContentCntDesc = AutomationStrings.joinWithUnderscore(arrayOf(sheetContent))
        Column(modifier = Modifier.padding(dimensionResource(2131165318))) {
            Text(
                text = sheetContent,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (!isDarkMode()) AppColors.textPrimary else AppColors.white,
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    lineHeight = dpToSp(dimensionResource(2131165450))
                ),
                modifier = Modifier
                    .semantics { contentDescription = sheetContentCntDesc }
                    .testTag(AutomationStrings.appendSuffix(stringResource(2131826577), stringResource(2131826246)))
            )
        }
    }
}

/**
 * Renders the underlined text and the icon that open, respectively, a confirmation dialog and an
 * information bottom sheet. Two remembered flags drive them: showSheet controls the dialog and
 * showBtmSheet controls the sheet. With skipPartiallyExpanded = true, the sheet opens straight to
 * its expanded state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showSheetContent(viewModel: PreferenceViewModel) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    var showBtmSheet by remember { mutableStateOf(false) }
    var showSheet by remember { mutableStateOf(false) }
    // The link is rebuilt on every recomposition because it is not wrapped in remember.
    val link = LinkBuilder.build(LinkKeys.IDENTITY_VERIFICATION).toString()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(2131165395), end = dimensionResource(2131165395))
            .fillMaxWidth()
    ) {
        Text(
            text = stringResource(2131826904),
            style = MaterialTheme.typography.titleSmall.copy(
                fontSize = dpToSp(dimensionResource(2131165318)),
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center,
                lineHeight = dpToSp(dimensionResource(2131165443))
            ),
            color = if (isDarkMode()) AppColors.white else AppColors.textPrimary,
            textDecoration = TextDecoration.Underline,
            modifier = Modifier
                .semantics { role = Role.Button }
                .clickable {
                    // The flag and the view-model call run in a launched coroutine, so the dialog
                    // appears on the recomposition that follows.
                    scope.launch {
                        showSheet = true
                        viewModel.createAlteredLink()
                    }
                }
                .testTag(AutomationStrings.appendSuffix(stringResource(2131824033), stringResource(2131826271)))
        )
        Icon(
            painter = painterResource(2131231416),
            contentDescription = AutomationStrings.joinWithUnderscore(""),
            modifier = Modifier
                .padding(start = dimensionResource(2131165661), end = dimensionResource(2131165315))
                .clickable { showBtmSheet = true }
                .testTag(AutomationStrings.appendSuffix(stringResource(2131824034), stringResource(2131826252))),
            tint = if (!isDarkMode()) AppColors.accent else AppColors.white
        )
    }
    if (showBtmSheet) {
        // On a swipe or outside tap, the hide animation runs first, and invokeOnCompletion clears
        // the flag only afterwards. This keeps the sheet in composition until it has slid away.
        // The close icon path below clears the flag first instead.
        ModalBottomSheet(
            onDismissRequest = {
                scope.launch { sheetState.hide() }.invokeOnCompletion { showBtmSheet = false }
            },
            sheetState = sheetState,
            containerColor = if (!isDarkMode()) AppColors.white else AppColors.surfaceDark,
            tonalElevation = 0.dp,
            dragHandle = null
        ) {
            // Clearing showBtmSheet removes the sheet from composition at once, and the launched
            // hide then acts on the shared sheetState.
            bottomSheetContent(scope) {
                showBtmSheet = false
                scope.launch { sheetState.hide() }
            }
        }
    }

    // Keep the sheet state in step with the visibility flag
    if (showBtmSheet) {
        // Both effects are keyed on Unit, but they sit at different call sites. Each change of
        // showBtmSheet therefore leaves one effect and starts the other, so show() or hide() runs
        // once per change and not on every recomposition.
        LaunchedEffect(Unit) {
            sheetState.show()
        }
    } else {
        LaunchedEffect(Unit) {
            sheetState.hide()
        }
    }

    // Confirm closes the dialog and opens the link with ACTION_VIEW. Dismiss and cancel only close
    // the dialog.
    if (showSheet) {
        ConfirmationDialog(
            title = stringResource(2131822484),
            text = stringResource(2131820700),
            confirmText = stringResource(2131820700),
            dismissText = stringResource(2131822157),
            cancelText = stringResource(2131821263),
            onConfirm = {
                showSheet = false
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            },
            onDismiss = { showSheet = false },
            onCancel = { showSheet = false }
        )
    }
}

/**
 * Shows the secondary value line of a row. wrapContentWidth lets the text size to its content, and
 * widthIn sets the minimum width from resource 2131166002.
 */
@Composable
fun labelContentText(labelContentCntDesc: String, labelContentValue: String, labelContentTestTag: String) {
    Text(
        text = labelContentValue,
        modifier = Modifier
            .padding(end = dimensionResource(2131165318))
            .wrapContentWidth()
            .widthIn(min = dimensionResource(2131166002))
            .semantics { contentDescription = labelContentCntDesc }
            .testTag(labelContentTestTag),
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165318)),
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(2131165452))
        ),
        color = if (isDarkMode()) AppColors.textSecondaryDark else AppColors.textSecondaryLight
    )
}

/**
 * Shows the primary label of a row. Its padding sits below the text, above the value line.
 */
@Composable
fun labelText(labelText: String, labelCntDesc: String, labelTestTag: String) {
    Text(
        text = labelText,
        style = MaterialTheme.typography.titleSmall.copy(
            fontSize = dpToSp(dimensionResource(2131165318)),
            textAlign = TextAlign.Center,
            lineHeight = dpToSp(dimensionResource(2131165443))
        ),
        modifier = Modifier
            .padding(bottom = dimensionResource(2131165394))
            .semantics { contentDescription = labelCntDesc }
            .testTag(labelTestTag),
        color = if (isDarkMode()) AppColors.white else AppColors.textPrimary
    )
}

/**
 * Shared layout for every row. A 0.7-weight column holds the label, an animated primary name, the
 * value, and the conditional extras. An optional 0.3-weight edit link sits beside it. Callers
 * choose the row kind only through labelValue, so the string comparisons below decide which extras
 * appear and whether the row can be edited.
 */
@Composable
fun showAddressBlock(
    editBtnCntDesc: String,
    navController: NavHostController,
    labelCntDesc: String,
    labelContentCntDesc: String,
    labelValue: String,
    labelContentValue: String,
    btnType: String,
    model: PreferencesDataModel?,
    viewModel: PreferenceViewModel,
    context: Context,
    hasPickup: Boolean = false,
    labelContentTestTag: String,
    addOrEditBtnTestTag: String,
    labelTestTag: String,
    hasProfileAddress: Boolean = false
) {
    val primaryName = model?.getEnrollmentsInfoResponse?.primaryName
    val enrollmentsInfo = model?.getEnrollmentsInfoResponse
    // True only for the row labelled with resource 2131824234 whose addressLine1 is non-null and
    // empty. A null line gives false because of the == true comparison, and that row then gets the
    // normal bottom padding.
    val isAddressEmpty = labelValue == context.getString(2131824234) &&
        enrollmentsInfo?.deliveryAddress?.addressLine1?.isEmpty() == true
    val bottomPadding = if (isAddressEmpty) {
        dimensionResource(2131165861)
    } else {
        dimensionResource(2131165318)
    }

    Row(
        modifier = Modifier.padding(top = dimensionResource(2131165318), bottom = bottomPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With mergeDescendants, accessibility services read the label, name and value as a single
        // node. If the edit link is absent, this column is the only weighted child and fills the
        // row.
        Column(
            modifier = Modifier
                .weight(0.7f)
                .semantics(mergeDescendants = true) {}
        ) {
            labelText(
                labelValue,
                labelCntDesc,
                labelTestTag
            )
            // hasProfileAddress is true only when showAddressSection sets it, so the other rows
            // never show the primary name. renderPrimaryName runs only when the model has one.
            AnimatedVisibility(visible = hasProfileAddress) {
                primaryName?.let { renderPrimaryName(it) }
            }
            if (labelContentValue.isNotEmpty()) {
                labelContentText(
                    labelContentCntDesc,
                    labelContentValue,
                    labelContentTestTag
                )
            }

            // The identity-verification link appears only on this label's row, only when
            // addressLine1 passes isValid, and only when the status equals the literal "02".
            if (labelValue == context.getString(2131824234)) {
                if (ValidityChecks.isValid(model?.getEnrollmentsInfoResponse?.deliveryAddress?.addressLine1)) {
                    if (model?.getEnrollmentsInfoResponse?.identityVerificationStatus == "02") {
                        showSheetContent(viewModel)
                    }
                }
            }

            if (labelValue == context.getString(2131824231)) {
                // Nicknames are joined with ", ". For example, ["a","b"] gives "<text of
                // 2131824221>: a, b". An empty list joins to "", so nameVariation stays empty and
                // the line is skipped.
                val nicknames = model?.getEnrollmentsInfoResponse?.primaryName?.nicknames?.joinToString(", ")
                val nameVariation = if (!nicknames.isNullOrEmpty()) {
                    "${stringResource(2131824221)}: $nicknames"
                } else {
                    ""
                }
                if (nameVariation.isNotEmpty()) {
                    showNameVariation(nameVariation)
                }
            }
        }

        // Rows labelled with one of these three resources are editable only when addressLine1 is
        // non-null and non-empty. Any other label, such as the address row's 2131824234, asks
        // hasPickupAddress(model) instead.
        val isNicknameOrAddress = labelValue == context.getString(2131824221) ||
            labelValue == stringResource(2131823755) ||
            labelValue == stringResource(2131822734)
        val isEditable = if (isNicknameOrAddress) {
            !model?.getEnrollmentsInfoResponse?.deliveryAddress?.addressLine1.isNullOrEmpty()
        } else {
            viewModel.hasPickupAddress(model)
        }
        if (isEditable) {
            val text = model?.getEnrollmentsInfoResponse?.deliveryAddress?.addressLine1
            // When addressLine1 is null or empty, the link is pinned to the top of the row instead
            // of being centered vertically.
            val buttonModifier = if (!text.isNullOrEmpty()) {
                Modifier.weight(0.3f)
            } else {
                Modifier
                    .weight(0.3f)
                    .align(Alignment.Top)
            }

            editButton(
                btnType,
                context,
                buttonModifier,
                navController,
                model,
                labelValue,
                viewModel,
                hasPickup,
                editBtnCntDesc,
                addOrEditBtnTestTag
            )
        }
    }
}

/**
 * Draws the enrollment-description row and then a divider. With no enrollmentDescription, only the
 * divider appears. hasPickup and hasProfileAddress keep their false defaults here, so the primary
 * name is hidden and the prefill is set to false.
 */
@Composable
fun showEnrollmentSection(
    model: PreferencesDataModel?,
    navController: NavHostController,
    btnType: String,
    preferencesViewModel: PreferenceViewModel,
    context: Context
) {
    // hasAddress chooses the labels; when true, the block's label is resource 2131822734,
    // otherwise 2131823755.
    val hasAddress = ValidityChecks.isValid(model?.getEnrollmentsInfoResponse?.deliveryAddress?.addressLine1)
    val enrollmentDescription = model?.getEnrollmentsInfoResponse?.enrollmentDescription

    val editBtnCntDesc = AutomationStrings.joinWithUnderscore(stringResource(2131822631))
    val addOrEditBtnTestTag = AutomationStrings.appendSuffix(
        if (hasAddress) stringResource(2131822734) else stringResource(2131822734),
        stringResource(2131826242)
    )
    val labelCntDesc = AutomationStrings.joinWithUnderscore(
        if (hasAddress) stringResource(2131822734) else stringResource(2131823755)
    )
    val labelTestTag = AutomationStrings.appendSuffix(
        if (hasAddress) stringResource(2131822734) else stringResource(2131823756),
        stringResource(2131826254)
    )
    // This is null whenever enrollmentDescription is null, so the block below requires both
    // values.
    val labelContentCntDesc = enrollmentDescription?.let { AutomationStrings.joinWithUnderscore(it) }
    val labelContentTestTag = AutomationStrings.appendSuffix(
        if (hasAddress) stringResource(2131822734) else stringResource(2131823759),
        stringResource(2131826271)
    )

    if (enrollmentDescription != null && labelContentCntDesc != null) {
        // The label passed here is one of the three values that make showAddressBlock test
        // addressLine1 for editability.
        showAddressBlock(
            editBtnCntDesc, navController, labelCntDesc, labelContentCntDesc,
            if (hasAddress) stringResource(2131822734) else stringResource(2131823755),
            enrollmentDescription, btnType, model, preferencesViewModel, context,
            labelContentTestTag = labelContentTestTag,
            addOrEditBtnTestTag = addOrEditBtnTestTag,
            labelTestTag = labelTestTag
        )
    }
    addDivider()
}

/**
 * Top-level entry point. It draws the heading outside the card, then the rows inside it, all
 * sharing one button text and one context.
 */
@Composable
fun showAddressCard(navController: NavHostController, model: PreferencesDataModel?, preferencesViewModel: PreferenceViewModel){
    showActionButton()
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The border width uses the same dimension resource as the divider thickness in
        // addDivider; only the colour follows the theme.
        val border = if (!isDarkMode()) {
            BorderStroke(dimensionResource(2131166000), AppColors.dividerLight)
        } else {
            BorderStroke(dimensionResource(2131166000), AppColors.dividerDark)
        }
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(dimensionResource(2131165659)),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            border = border
        ) {
            Column(
                modifier = Modifier
                    .padding(start = dimensionResource(2131165318))
            ) {
                // This string becomes btnType or editBtnText in the rows. In editButton, a btnType
                // equal to it is shown as the link text.
                val message = stringResource(2131822631)
                val context = LocalContext.current

                showEnrollmentSection(
                    model,
                    navController,
                    message,
                    preferencesViewModel,
                    context
                )

                // The nickname row is shown only when addressLine1 passes ValidityChecks.isValid.
                if (ValidityChecks.isValid(model?.getEnrollmentsInfoResponse?.deliveryAddress?.addressLine1)) {
                    showNicknameSection(
                        model,
                        navController,
                        message,
                        preferencesViewModel,
                        context
                    )
                }

                // This uses the same hasPickupAddress check that showNicknameSection uses for its
                // trailing divider, so a divider is drawn there only when this row follows.
                if (preferencesViewModel.hasPickupAddress(model)) {
                    showAddressSection(model, navController, message, preferencesViewModel, context)
                }
            }
        }
    }
}

/**
 * Draws the card heading. The heading() semantics let accessibility services jump to it when
 * moving by heading. Both semantics modifiers apply to the same node.
 */
@Composable
fun showActionButton() {
    val nicknameOptional = stringResource(2131824214)
    val textAuto = AutomationStrings.joinWithUnderscore(nicknameOptional)
    Text(
        text = nicknameOptional,
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165386)),
            textAlign = TextAlign.Center,
            lineHeight = dpToSp(dimensionResource(2131165449))
        ),
        modifier = Modifier
            .padding(
                top = dimensionResource(2131165390),
                bottom = dimensionResource(2131165390)
            )
            .semantics { contentDescription = textAuto }
            .semantics { heading() }
            .testTag(AutomationStrings.appendSuffix(stringResource(2131824216), stringResource(2131826254)))
    )
}

/**
 * Draws the nicknames row. Its label is resource 2131824221, so showAddressBlock makes it editable
 * only when addressLine1 is non-empty.
 */
@Composable
fun showNicknameSection(
    model: PreferencesDataModel?,
    navController: NavHostController,
    editBtnText: String,
    preferencesViewModel: PreferenceViewModel,
    context: Context
){
    val nicknameList = model?.getEnrollmentsInfoResponse?.primaryName?.nicknames
    // A null list becomes "". A list such as ["a","b"] becomes "a, b", because joinToString
    // defaults to ", ". An empty result makes showAddressBlock skip the value line.
    val nickname = if (nicknameList != null) {
        nicknameList.joinToString()
    } else {
        ""
    }

    val nicknameFormatted = AutomationStrings.joinWithUnderscore(nickname)
    val labelText = AutomationStrings.appendSuffix(
        stringResource(2131824231),
        stringResource(2131826271)
    )
    val ideText = AutomationStrings.joinWithUnderscore(stringResource(2131822631))
    val ideText1 = AutomationStrings.appendSuffix(
        stringResource(2131824221),
        stringResource(2131826242)
    )
    val nicknameCntDesc = AutomationStrings.joinWithUnderscore(stringResource(2131824221))
    val cntDesc = AutomationStrings.appendSuffix(
        stringResource(2131824221),
        stringResource(2131826254)
    )
    // With at least one nickname, the link uses the caller's text; otherwise it uses resource
    // 2131820703. Through editButton's comparison, this decides the visible link text.
    val btntType: String = if (!nicknameList.isNullOrEmpty()) {
        editBtnText
    } else {
        stringResource(2131820703)
    }
    val nicknameText = stringResource(2131824221)

    showAddressBlock(
        ideText,
        navController,
        nicknameCntDesc,
        nicknameFormatted,
        nicknameText,
        nickname,
        btntType,
        model,
        preferencesViewModel,
        context,
        labelContentTestTag = labelText,
        addOrEditBtnTestTag = ideText1,
        labelTestTag = cntDesc
    )

    // showAddressSection draws its own closing divider, so this one only separates the nickname
    // row from the address row.
    if (preferencesViewModel.hasPickupAddress(model)) {
        addDivider()
    }
}

/**
 * Shows the joined name-variation line under the label. Its content description and test tag are
 * built from the same text.
 */
@Composable
fun showNameVariation(nameVariationContentValue: String){
    val nameVariationLabel = AutomationStrings.joinWithUnderscore(nameVariationContentValue)

    val modifier = Modifier.padding(end = dimensionResource(2131165318), bottom = dimensionResource(2131165394))

    Text(
        text = nameVariationContentValue,
        modifier = modifier
            .semantics { contentDescription = nameVariationLabel }
            .testTag(AutomationStrings.appendSuffix(stringResource(2131824228), stringResource(2131826271))),
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165318)),
            fontWeight = FontWeight.Medium,
            lineHeight = dpToSp(dimensionResource(2131165443))
        ),
        color = if (isDarkMode()) AppColors.textSecondaryDark else AppColors.textSecondaryLight
    )
}

/**
 * Row separator. Its end padding matches the card's start padding, so the line is inset on both
 * sides.
 */
@Composable
fun addDivider(){
    HorizontalDivider(
        modifier = Modifier
            .padding(end = dimensionResource(2131165318)),
        thickness = dimensionResource(2131166000),
        color = if (!isDarkMode()) AppColors.dividerLight else AppColors.dividerDark
    )
}
