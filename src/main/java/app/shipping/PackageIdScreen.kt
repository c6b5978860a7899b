/*
 * Renders the package ID step of an options flow as a Compose column: a title, an ID text field,
 * one or two checkboxes, a note and a submit button. Typed text goes from the field's change
 * callback into validatePackageId. That function strips spaces, applies length limits that depend
 * on whether barcode scanning is selected, and reports the outcome through the
 * AdditionalOptionsUserEvent callbacks. Shared state lives in AdditionalOptionsUserState:
 * packageIDValue feeds the field, showBarCode picks the limits and drives the barcode checkbox,
 * and packageIdError decides whether the error row is drawn. PackageIdScreen seeds packageIDValue
 * and showBarCode from appliedOptions before any child reads them.
 */
package app.shipping

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.navigation.NavHostController
import app.additionaloptions.AdditionalOptionsUserEvent
import app.additionaloptions.AdditionalOptionsUserState
import analytics2.AnalyticsEvent
import app.analytics.AnalyticsManager
import app.analytics.UserActionTracker
import buttons.ButtonStyle as ButtonType
import app.ui.components.CustomButton
import app.ui.components.CustomIcon
import app.ui.components.CustomText
import app.ui.components.CustomTextField
import app.ui.model.IconModel
import app.ui.model.TextFieldModel
import app.ui.state.ButtonText as TextModel
import theme.DarkThemeChecker as ThemeUtils
import app.ui.theme2.AppColors
import app.util.buildAnalyticsData
import app.support.buildTestTag
import app.support.joinWithUnderscore as contentDescriptionOf
import app.support.dimenToSp
import app.util.isAnalyticsEnabled
import coil3.compose.k_2
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject

/**
 * Top-level screen composable. It copies the saved options into userState, then lays out the
 * title, field, checkboxes, note and button in that order with fixed spacers between them.
 */
@Composable
fun PackageIdScreen(
    showSnackBar: (Boolean, String, MutableState<Boolean>) -> Unit,
    navController: NavHostController,
    userEvents: AdditionalOptionsUserEvent,
    userState: AdditionalOptionsUserState
) {
    with(userState) {
        val additionalOptionsModel = userState.additionalOptionsModel
        val appliedOptions = userState.appliedOptions
        val packageIDValueFromState = appliedOptions.getPackageIDValue()
        val isScanBarCodeChecked = appliedOptions.isScanBarCodeApplied()

        // A stored ID overwrites the field value only when it is non-empty. A null or empty stored
        // value leaves whatever packageIDValue already holds.
        packageIDValueFromState?.let {
            if (it.isNotEmpty()) {
                userState.packageIDValue.value = it
            }
        }
        // This runs on every recomposition, so showBarCode is reassigned from appliedOptions each
        // time the screen recomposes. It must be set before showCheckboxes and validatePackageId
        // read it.
        userState.showBarCode = isScanBarCodeChecked

        val screenName = contentDescriptionOf(stringResource(2131824581))
        val verticalPadding = dimensionResource(2131165378)

        Column(
            modifier = k_2.c(
                Modifier.padding(horizontal = dimensionResource(2131165318), vertical = verticalPadding)
            )
        ) {
            val titleModel = TextModel()
            titleModel.updateText(stringResource(additionalOptionsModel.titlePackageId))
            // The title's test tag uses index 2 of the package option key, while both checkbox
            // rows use index 3.
            titleModel.updateModifier(
                Modifier
                    .testTag(
                        buildTestTag(
                            packageOptionTestTag(additionalOptionsModel.testTagKey, 2),
                            stringResource(2131826271)
                        )
                    )
                    .semantics { contentDescription = screenName }
            )
            val titleStyle = MaterialTheme.typography.titleMedium
            val titleFontSize = dimenToSp(dimensionResource(2131165276))
            // no explicit color in dark theme, the fallback below applies
            val titleColor: Color? = if (!ThemeUtils.isInDarkTheme()) AppColors.black else null
            // In light theme titleColor is AppColors.black; otherwise the elvis fallback gives
            // Color.White.
            titleModel.style = titleStyle.copy(
                color = titleColor ?: Color.White,
                fontSize = titleFontSize,
                fontWeight = FontWeight.Medium,
                lineHeight = dimenToSp(dimensionResource(2131165390))
            )
            CustomText(titleModel)

            Spacer(Modifier.height(dimensionResource(2131166002)))
            showPackageIdField(userState, userEvents)
            Spacer(Modifier.height(dimensionResource(2131166002)))
            showCheckboxes(userState, userEvents)
            Spacer(Modifier.height(dimensionResource(2131166002)))
            showPackageIdNote(userState, userEvents)
            showActionButton(userState, userEvents)
        }
    }
}

/**
 * Draws the fixed explanatory note under the checkboxes. Its colour switches between the dark and
 * light subtitle colours through the app's own theme check, not the system setting.
 */
@Composable
fun showPackageIdNote(
    userState: AdditionalOptionsUserState,
    userEvents: AdditionalOptionsUserEvent
) {
    val noteDescription = contentDescriptionOf(stringResource(2131824588))
    val noteModel = TextModel()
    noteModel.updateText(stringResource(2131824588))
    val modifier = Modifier
        .padding(top = dimensionResource(2131165397))
        .semantics { contentDescription = noteDescription }
    noteModel.updateModifier(
        modifier.testTag(buildTestTag(stringResource(2131824584), stringResource(2131826271)))
    )
    val noteStyle = MaterialTheme.typography.titleMedium
    val noteFontSize = dimenToSp(dimensionResource(2131165276))
    val noteLineHeight = dimenToSp(dimensionResource(2131165453))
    noteModel.style = noteStyle.copy(
        color = if (ThemeUtils.isInDarkTheme()) AppColors.subtitleDark else AppColors.subtitleLight,
        fontSize = noteFontSize,
        fontWeight = FontWeight.Medium,
        lineHeight = noteLineHeight
    )
    CustomText(noteModel)
}

/**
 * Error glyph shown beside the error text. Color.Unspecified keeps the drawable's own colours
 * instead of tinting it.
 */
@Composable
fun showErrorIcon() {
    val iconDescription = contentDescriptionOf(stringResource(2131824589))
    val iconTag = buildTestTag(stringResource(2131824583), stringResource(2131826252))
    Icon(
        painter = painterResource(2131231391),
        contentDescription = iconDescription,
        modifier = Modifier.testTag(iconTag),
        tint = Color.Unspecified
    )
}

/**
 * Maps an error code to its message. The three codes match the strings validatePackageId sends;
 * any other code, including the empty string, gets the same text as PACKAGE_ID_EMPTY. The content
 * description always comes from that same resource, whatever the code.
 */
@Composable
fun showErrorText(errorCode: String) {
    val errorDescription = contentDescriptionOf(stringResource(2131824589))
    val errorTag = buildTestTag(stringResource(2131824583), stringResource(2131826271))
    val errorModel = TextModel()
    val errorText = when (errorCode) {
        "PACKAGE_ID_EMPTY" -> stringResource(2131824589)
        "PACKAGE_ID_INVALID" -> stringResource(2131824586)
        "PACKAGE_ID_MAX_LIMIT" -> stringResource(2131824587)
        else -> stringResource(2131824589)
    }
    errorModel.updateText(errorText)
    val modifier = Modifier.padding(start = dimensionResource(2131165664))
    errorModel.updateModifier(
        modifier
            .semantics { contentDescription = errorDescription }
            .testTag(errorTag)
    )
    errorModel.style = MaterialTheme.typography.bodySmall.copy(color = AppColors.errorColor)
    CustomText(errorModel)
}

/**
 * Puts the icon and message side by side. It is only composed when packageIdError.first is true.
 */
@Composable
fun showErrorRow(errorMessage: String) {
    Row(
        modifier = Modifier.padding(
            top = dimensionResource(2131166002),
            end = dimensionResource(2131165318)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        showErrorIcon()
        showErrorText(errorMessage)
    }
}

/**
 * Shows the "use number" checkbox only for shipments with more than one rated package, then always
 * shows the scan-barcode checkbox. For example, with two rated packages both rows appear; with one
 * package, or a null list (counted as 0), only the barcode row appears.
 */
@Composable
fun showCheckboxes(
    userState: AdditionalOptionsUserState,
    userEvents: AdditionalOptionsUserEvent
) {
    with(userState) {
        val packageCount =
            userState.appliedOptions.getRatedPackages()?.size ?: 0

        if (packageCount > 1) {
            showCheckBoxRow(
                contentDesc = contentDescriptionOf(stringResource(additionalOptionsModel.checkBoxTextUse)),
                checkBoxText = stringResource(additionalOptionsModel.checkBoxTextUse),
                testTag = packageOptionTestTag(additionalOptionsModel.testTagKey, 3),
                checked = isUseNumberChecked
            ) {
                userEvents.updateCheckedState(userState, it)
            }

            Spacer(Modifier.height(dimensionResource(2131166002)))
        }

        showCheckBoxRow(
            contentDesc = contentDescriptionOf(stringResource(additionalOptionsModel.checkBoxTextScanBarcode)),
            checkBoxText = stringResource(additionalOptionsModel.checkBoxTextScanBarcode),
            testTag = packageOptionTestTag(additionalOptionsModel.testTagKey, 3),
            checked = showBarCode
        ) {
            userEvents.updateCheckedStateScanBarCode(userState, it)
        }
    }
}

/**
 * Whole-row checkbox. The Row carries the toggleable modifier with Role.Checkbox, so taps and
 * accessibility actions anywhere on the row change the state.
 */
@Composable
fun showCheckBoxRow(
    contentDesc: String,
    checkBoxText: String,
    testTag: String,
    checked: Boolean,
    onCheckChanged: (Boolean) -> Unit
) {
    // onValueChange ignores the value it receives and passes !checked, which is the same toggled
    // value. The caller must update the state behind checked, or the box will not change.
    val rowModifier = Modifier
        .padding(top = dimensionResource(2131165318))
        .toggleable(
            value = checked,
            role = Role.Checkbox,
            onValueChange = { onCheckChanged(!checked) }
        )
        .testTag(buildTestTag(testTag, stringResource(2131826244)))

    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val checkBoxModifier = Modifier
            .semantics { }
            .testTag(buildTestTag(testTag, stringResource(2131826252)))
        // onCheckedChange is null so the Checkbox does not handle clicks itself. This avoids a
        // second toggle path next to the row's toggleable.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            modifier = checkBoxModifier,
            colors = CheckboxDefaults.colors(
                checkedColor = if (!ThemeUtils.isInDarkTheme()) AppColors.checkBoxBorder else AppColors.selectedWhiteTransparent15,
                checkmarkColor = AppColors.white
            )
        )

        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val textModel = TextModel()
            textModel.text = checkBoxText
            val textModifier = Modifier
                .padding(start = dimensionResource(2131166002))
                .semantics { contentDescription = contentDesc }
            textModel.updateModifier(
                textModifier.testTag(buildTestTag(testTag, stringResource(2131826271)))
            )
            val textStyle = MaterialTheme.typography.titleMedium
            val isDark = ThemeUtils.isInDarkTheme()
            // In the app's dark theme the label is white.
            val textColor = if (!isDark) {
                AppColors.wailBlack
            } else if (isSystemInDarkTheme()) {
                AppColors.white
            } else {
                AppColors.white
            }
            textModel.style = textStyle.copy(color = textColor)
            CustomText(textModel)
        }
    }
}

/**
 * Reports a barcode-checkbox event outside composition. The same params map goes to the
 * instrumentation SDK with event type 72, and also to AnalyticsManager when isAnalyticsEnabled is
 * true.
 */
fun trackBarcodeCheckbox(
    userState: AdditionalOptionsUserState,
    eventName: String,
    pageSuffix: String
) {
    // The page name is the fixed PackageID path with pageSuffix appended, so callers choose the
    // last path segment.
    val params = buildAnalyticsData(
        userState.analyticsData,
        "ShipAPackage/ReviewAndPay/PackageDetail/PackageID/$pageSuffix",
        eventName,
        "ShipAPackage"
    )
    LanvoTro.sendEvent(72, eventName, JSONObject(params))
    if (isAnalyticsEnabled) {
        val analyticsEvent = AnalyticsEvent(eventName, params)
        // getInstance() may return null; the safe call then skips tracking without failing.
        AnalyticsManager.getInstance()?.track(analyticsEvent)
    }
    // The user action is entered and left at once, recording a single point-in-time action rather
    // than a timed span.
    UserActionTracker.enterAction("Ship a package - Package Details - Package Id - Add Barcode Checkbox").leaveAction()
}

/**
 * Validates every change to the field and pushes the results to userEvents. Spaces are removed
 * before lengths are counted, so "AB 12" is checked as "AB12" (length 4).
 */
fun validatePackageId(
    packageIdEntered: String,
    userState: AdditionalOptionsUserState,
    userEvents: AdditionalOptionsUserEvent
) {
    // Both patterns with ^ and $ must match the whole string, even though containsMatchIn is used.
    val alphaNumericPatternWithOneAlphabet = Regex("^\\d*[a-zA-Z][a-zA-Z0-9]*$")
    val alphaNumericPattern = Regex("^[a-zA-Z0-9 ]*$")
    val alphaNumericPatternWithOnlyNumbers = Regex("[0-9 ]*$")
    // The whole block runs only when the entire input is letters, digits and spaces.
    if (alphaNumericPattern.containsMatchIn(packageIdEntered)) {

        var packageId = packageIdEntered.replace(" ", "")
        // barcode IDs have separate limits for alphanumeric and numeric-only entries
        if (userState.showBarCode) {
            // Barcode limits: a 15-character ID that has a letter, such as "A12345678901234",
            // gives INVALID because 15 > 14. A 25-digit ID fails the first clause (no letter), but
            // 25 > 24 and it matches the digits pattern, so it is INVALID too.
            if (packageId.length > 14 && alphaNumericPatternWithOneAlphabet.containsMatchIn(packageId) ||
                packageId.length > 24 && alphaNumericPatternWithOnlyNumbers.containsMatchIn(packageId)
            ) {
                userEvents.errorMessage.invoke(true, "PACKAGE_ID_INVALID")
            } else {
                userEvents.errorMessage.invoke(false, "")
            }
            // The Continue button is enabled for any non-empty ID, even when an error was just
            // reported. The cleaned ID without spaces is what gets passed on.
            userEvents.saveContinueButtonState.invoke(packageId.isNotEmpty(), packageId)
            userEvents.showPackageIDChange.invoke(packageId)
            // This early return keeps the barcode path from falling through to the 35-character
            // limit below.
            return
        } else if (packageId.length > 35) {
            userEvents.errorMessage.invoke(true, "PACKAGE_ID_MAX_LIMIT")
        } else {
            userEvents.errorMessage.invoke(false, "")
        }
        userEvents.saveContinueButtonState.invoke(packageId.isNotEmpty(), packageId)
        userEvents.showPackageIDChange.invoke(packageId)
    }
}

/**
 * Builds the ID text field from packageIDValue on each recomposition. Every edit is routed through
 * validatePackageId, so the shown text changes only through the userEvents callbacks.
 */
@Composable
fun showPackageIdField(
    userState: AdditionalOptionsUserState,
    userEvents: AdditionalOptionsUserEvent
) {
    with(userState) {
        val fieldDescription = contentDescriptionOf(stringResource(2131824654))
        val fieldTag = buildTestTag(stringResource(2131824582), stringResource(2131826272))
        val clearDescription = contentDescriptionOf(stringResource(2131821832))
        val clearTag = buildTestTag(stringResource(2131821841), stringResource(2131826242))

        val fieldModel = TextFieldModel(packageIDValue.value, 6)
        fieldModel.updateOnValueChange {
            validatePackageId(it, userState, userEvents)
        }
        fieldModel.updateModifier(
            Modifier
                .padding(top = dimensionResource(2131165390))
                .fillMaxWidth(1f)
                .testTag(fieldTag)
        )
        TextFieldModel.registerContentDescription(fieldDescription)
        fieldModel.labelRes = 2131824654
        // The clear icon appears only while the field has text. Clicking it validates an empty
        // string: the error is cleared, the button gets false with "", and "" is sent as the new
        // ID.
        fieldModel.trailingIcon = {
            if (packageIDValue.value.isNotEmpty()) {
                val iconModel = IconModel()
                iconModel.updatePainter(painterResource(2131231351))
                val iconModifier = Modifier
                    .padding(end = dimensionResource(2131165428))
                    .clickable(onClick = {
                        validatePackageId("", userState, userEvents)
                    })
                iconModel.updateModifier(
                    iconModifier
                        .semantics { contentDescription = clearDescription }
                        .testTag(clearTag)
                )
                iconModel.updateContentDescription(clearDescription)
                CustomIcon(iconModel)
            }
        }
        // packageIdError is a pair. first turns on the field's error styling and the error row
        // below it, and second is the code that showErrorText maps to a message.
        fieldModel.isError = packageIdError.first
        fieldModel.singleLine = true
        fieldModel.maxLines = -1
        // Capitalization.Characters makes the keyboard offer capitals. Lowercase letters can still
        // arrive, and the validation patterns accept both cases.
        fieldModel.keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            keyboardType = KeyboardType.Text
        )
        val errorColor = AppColors.errorColor
        fieldModel.colors = TextFieldDefaults.colors(
            focusedContainerColor = if (ThemeUtils.isInDarkTheme()) Color.Transparent else AppColors.white,
            unfocusedContainerColor = if (ThemeUtils.isInDarkTheme()) Color.Transparent else AppColors.white,
            errorCursorColor = errorColor,
            errorIndicatorColor = errorColor,
            unfocusedLeadingIconColor = errorColor
        )
        CustomTextField(fieldModel)
        if (packageIdError.first) {
            showErrorRow(packageIdError.second)
        }
    }
}

/**
 * Submit button. The click hands a composition-bound coroutine scope and the current state to
 * userEvents.onSubmit.
 */
@Composable
fun showActionButton(
    userState: AdditionalOptionsUserState,
    userEvents: AdditionalOptionsUserEvent
) {
    // rememberCoroutineScope ties the scope to this composable, so coroutines launched with it in
    // onSubmit are cancelled when the button leaves composition.
    val coroutineScope = rememberCoroutineScope()

    val buttonText = stringResource(2131825440)
    val buttonModifier = Modifier
        .padding(top = dimensionResource(2131165378))
        .testTag(buildTestTag(stringResource(2131825442), stringResource(2131826242)))
    val buttonIcon = painterResource(2131231406)
    val iconTestTag = buildTestTag(stringResource(2131825442), stringResource(2131826252))
    val textTestTag = buildTestTag(stringResource(2131825442), stringResource(2131826254))
    CustomButton(
        text = buttonText,
        modifier = buttonModifier,
        type = ButtonType.FILLED,
        onClick = {
            userEvents.onSubmit(
                coroutineScope,
                userState
            )
        },
        icon = buttonIcon,
        iconTestTag = iconTestTag,
        textTestTag = textTestTag
    )
}
