/*
 * Builds the package-protection part of a review screen in Compose. ReviewContent lays out a
 * title, a description row with a learn-more arrow, a declared-value field and a protection
 * button, reading AdditionalOptionsUserState and reporting through AdditionalOptionsUserEvent. It
 * creates one FocusRequester for the declared-value field and hands the current FocusManager to
 * the protection button, which clears focus before it updates protection status. The arrow and the
 * button both open the bottom sheet through the same openBottomSheet callback, and the arrow also
 * sends the tooltip analytics event. Test tags and content descriptions come from
 * AutomationStrings helpers over string resources.
 */
package app.shipping

import app.additionaloptions.AdditionalOptionsUserEvent
import app.additionaloptions.AdditionalOptionsUserState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import buttons.ButtonStyle
import app.ui.theme2.AppColors
import app.support.AutomationStrings
import app.support.CurrencyVisualTransformation
import app.support.dpToSp
import components.ButtonElement
import components.IconButtonElement
import app.ui.AppText as TextElement
import components.TextFieldElement
import app.ui.TypedButton
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import theme.DarkThemeChecker
import widgetmodels.ButtonIconValue
import app.ui.state.ComposeLabel
import app.ui.state.ButtonText as TextModel

/**
 * Renders a filled TypedButton with an add icon. Its click handler clears focus, launches the
 * status update, then calls onClick at once without waiting for the launched update. The Job that
 * onClick returns is not used here.
 */
@Composable
public fun PackageProtectionSection(
    userState: AdditionalOptionsUserState,
    userEvents: AdditionalOptionsUserEvent,
    focusRequester: FocusManager,
    onClick: () -> Job
) {
    // This scope is cancelled when the composable leaves composition, and an update still running
    // is cancelled with it.
    val scope = rememberCoroutineScope()
    val strResource = stringResource(R.string.package_protect_txt)
    val modifier = Modifier
        .padding(top = dimensionResource(R.dimen.margin_xsmall))
        .testTag(
            AutomationStrings.appendSuffix(
                stringResource(R.string.str_package_protection),
                stringResource(R.string.tag_package_protect)
            )
        )
    val buttonStyle = ButtonStyle.FILLED
    val iconId = painterResource(R.drawable.iii_add)
    val automationString = AutomationStrings.appendSuffix(
        stringResource(R.string.str_package_protection),
        stringResource(R.string.automator_toggle)
    )
    val automationString_0 = AutomationStrings.appendSuffix(
        stringResource(R.string.str_package_protection),
        stringResource(2131826254)
    )
    TypedButton(
        strResource,
        modifier,
        buttonStyle,
        {
            // Focus is cleared first so that whichever field holds it, such as the declared-value
            // field, loses it before the sheet opens.
            focusRequester.clearFocus()
            scope.launch { userEvents.updatePackageProtectionStatus(isSelected = true) }
            onClick()
        },
        iconId,
        contentDescription = automationString,
        description = automationString_0
    )
}

/**
 * Shows the package's total value as a read-only number field with a currency prefix. Edits go to
 * updateTotalPackageValue, and the field takes focus through the given FocusRequester.
 */
@Composable
public fun DeclaredValueField(
    userState: AdditionalOptionsUserState,
    userEvents: AdditionalOptionsUserEvent,
    focusRequester: FocusRequester
) {
    val automationString = AutomationStrings.joinWithUnderscore(stringResource(R.string.package_declared_value))
    val fieldTag = AutomationStrings.appendSuffix(stringResource(2131826457), stringResource(2131826272))
    val iconDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.package_id_text))
    val iconTag = AutomationStrings.appendSuffix(stringResource(2131821819), stringResource(R.string.tag_package_protect))
    // The label is built again on each recomposition from the current totalPackageValue, so the
    // text it shows follows state.
    val label = ComposeLabel(userState.totalPackageValue.value)
    label.onValueChange = { userEvents.updateTotalPackageValue(it) }
    label.modifier = Modifier
        .padding(top = dimensionResource(R.dimen.margin_padding_size_small))
        .fillMaxWidth()
        .focusRequester(focusRequester)
        .testTag(fieldTag)
    ComposeLabel.checkText(automationString)
    label.resourceId = R.string.package_declared_value
    // Trailing icon, shown only while a value is present.
    label.placeholder = {
        if (userState.totalPackageValue.value.isNotEmpty()) {
            // Clicking this icon writes an empty string, so the next recomposition finds the value
            // empty and drops the icon. For example, "250" becomes "" and the icon disappears.
            val icon = ButtonIconValue()
            icon.iconId = painterResource(R.drawable.iii_copy)
            icon.modifier = Modifier
                .padding(end = dimensionResource(2131165428))
                .clickable { userEvents.updateTotalPackageValue("") }
                .semantics { contentDescription = iconDescription }
                .testTag(iconTag)
            icon.itemId = iconDescription
            IconButtonElement(icon)
        }
    }
    label.readOnly = true
    label.keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
    // The remember block sets the "$" prefix on CurrencyVisualTransformation once while this
    // composable stays in composition, not on every recomposition.
    label.visualTransformation = remember { CurrencyVisualTransformation.apply { prefixText = "$" } }
    // The focused and unfocused container colours are the same, so focus does not change the
    // background: transparent in dark theme and Gray200 otherwise. Error states use
    // AppColors.Error.
    label.fieldColors = TextFieldDefaults.colors(
        focusedContainerColor = if (DarkThemeChecker.isDarkTheme()) Color.Transparent else AppColors.Gray200,
        unfocusedContainerColor = if (DarkThemeChecker.isDarkTheme()) Color.Transparent else AppColors.Gray200,
        errorCursorColor = AppColors.Error,
        errorIndicatorColor = AppColors.Error,
        errorLabelColor = AppColors.Error
    )
    TextFieldElement(label)
}

/**
 * Lays out the widget's title, its description with a learn-more arrow, the declared-value field
 * and the protection button in one padded column. The widget's resources and automationKey decide
 * the texts and test tags.
 */
@Composable
public fun ReviewContent(
    userState: AdditionalOptionsUserState,
    userEvents: AdditionalOptionsUserEvent,
    openBottomSheet: () -> Job
) {
    val widget = userState.additionalWidget
    val scope = rememberCoroutineScope()
    val automationString = AutomationStrings.joinWithUnderscore(stringResource(R.string.fill_address))
    Column(
        modifier = Modifier.padding(
            vertical = dimensionResource(R.dimen.margin_xsmall),
            horizontal = dimensionResource(R.dimen.padding_size_media)
        )
    ) {
        val title = TextModel()
        title.text = stringResource(widget.titleRes)
        title.modifier = Modifier
            .testTag(AutomationStrings.appendSuffix(automationLabel(widget.automationKey), stringResource(2131826271)))
            .semantics { contentDescription = automationString }
        // takeUnless gives Blue in light theme and null in dark theme. The elvis operator then
        // turns null into Color.Unspecified, so the text uses its default colour.
        title.style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165276)),
            fontWeight = FontWeight.Medium,
            color = AppColors.Blue.takeUnless { DarkThemeChecker.isDarkTheme() } ?: Color.Unspecified,
            lineHeight = dpToSp(dimensionResource(R.dimen.margin_padding_size_small))
        )
        TextElement(title)
        Spacer(Modifier.height(dimensionResource(2131166002)))
        Row(verticalAlignment = Alignment.CenterVertically) {
            val description = TextModel()
            description.text = stringResource(widget.descriptionRes)
            description.modifier = Modifier
                .testTag(AutomationStrings.appendSuffix(automationLabel(widget.automationKey), stringResource(2131826271)))
                .semantics { contentDescription = automationString }
                .weight(1f)
            description.style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.W600,
                color = AppColors.Blue.takeIf { !DarkThemeChecker.isDarkTheme() } ?: Color.Unspecified,
                lineHeight = dpToSp(dimensionResource(2131165453))
            )
            TextElement(description)
            // This string serves as the arrow's content description, so screen readers announce
            // the arrow as a learn-more action.
            val learnMore = stringResource(R.string.start_learn_more)
            val precedingSectionWidget = ButtonIconValue()
            precedingSectionWidget.iconId = painterResource(R.drawable.iii_arrow_right)
            precedingSectionWidget.color = if (!DarkThemeChecker.isDarkTheme()) AppColors.Blue600 else AppColors.Gray200
            precedingSectionWidget.modifier = Modifier
                .semantics { contentDescription = learnMore }
                .padding(horizontal = dimensionResource(2131165664))
                .testTag(AutomationStrings.appendSuffix(stringResource(2131823508), stringResource(2131823443)))
                .clickable {
                    // The tooltip event is launched and not awaited, so the bottom sheet opens
                    // without waiting for the analytics call to finish.
                    scope.launch { sendProtectTooltipEvent(userState) }
                    openBottomSheet()
                }
            ButtonElement(precedingSectionWidget)
        }
        // remember keeps the same FocusRequester across recompositions, so the modifier in
        // DeclaredValueField stays bound to one requester.
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        DeclaredValueField(userState, userEvents, focusRequester)
        // openBottomSheet acts as the button's onClick, so this button and the learn-more arrow
        // open the same sheet.
        PackageProtectionSection(userState, userEvents, focusManager, openBottomSheet)
    }
}
