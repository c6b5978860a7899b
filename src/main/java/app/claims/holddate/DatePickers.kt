/*
 * Assembles the hold-date picker. showDatePickerDialog shows a DatePickerDialog inside a Popup,
 * with confirm wired to onConfirmDate and dismissal acting on the shared visible flag.
 * showDateTypeLabel draws the title for the current DateRangeType, and the two colour functions
 * supply the palette DarkThemeChecker picks. resolveDisplayedDate builds the DatePickerState,
 * choosing the initial selection and selectable range from the home state. JvmName exposes these
 * top-level functions to Java as static members of DatePickers.
 */
@file:JvmName("DatePickers")

package app.claims.holddate

import android.content.res.Configuration
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.D0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import app.claims.holddate.SemanticsTagLambda as SemanticsTagSetter
import app.claims.holddate.ResetFlagAction as FieldStringBuilder
import app.claims.holddate.StateResetAction as AddressType2
import app.claims.holddate.SemanticsSetterLambda as ClaimUrlFor42Provider
import app.support.AutomationStrings
import app.ui.theme2.AppColors
import coil3.compose.k_2
import app.dallenor.home.DalleNorHomeEvent
import app.dallenor.home.DalleNorHomeState
import app.dates.DateRangeSelectableDates
import resources.DimensionResources
import resources.StringResources
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.semantics
import theme.DarkThemeChecker

@Composable
fun showDatePickerDialog(
    visible: MutableState<Boolean>,
    onConfirmDate: () -> Unit,
    datePickerState: DatePickerState,
    inputType: MutableState<DateRangeType>,
) {
    // Each button gets a label, a joinWithUnderscore description of it and an appendSuffix test
    // tag built from two resource strings; contentDesc and contentTag do the same for the dialog
    // body.
    val confirmLabel = StringResources.text(2131822075)
    val confirmDesc = AutomationStrings.joinWithUnderscore(confirmLabel)
    val confirmTag = AutomationStrings.appendSuffix(StringResources.text(2131824477), StringResources.text(2131826242))
    val dismissLabel = StringResources.text(2131821261)
    val dismissDesc = AutomationStrings.joinWithUnderscore(dismissLabel)
    val dismissTag = AutomationStrings.appendSuffix(StringResources.text(2131821280), StringResources.text(2131826242))
    val contentDesc = AutomationStrings.joinWithUnderscore(StringResources.text(2131821223))
    val contentTag = AutomationStrings.appendSuffix(StringResources.text(2131821223), StringResources.text(2131826258))
    val configuration = LocalConfiguration.current

    // The Popup's dismiss request runs ResetFlagAction on visible; remember(visible) keeps one
    // lambda until a different state object arrives.
    val dismissDialog = remember(visible) { { FieldStringBuilder(visible).invoke(); Unit } }
    Popup(Alignment.TopStart, IntOffset(0, 0), dismissDialog, PopupProperties(15)) {

        val colors: DatePickerColors = if (DarkThemeChecker.isDarkTheme())
        {
            darkDatePickerColors()
        } else
        {
            lightDatePickerColors()
        }

        val baseModifier = k_2.c(Modifier)
        // Narrower dialog in landscape
        val modifier = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            // Example: a dialog measured 400 dp wide draws at 320 dp; scale changes drawing only,
            // so it still takes 400 dp of layout.
            baseModifier.scale(0.8f)
        } else
        {
            baseModifier.scale(1f)
        }

        val contentSemantics = remember(contentDesc) { SemanticsTagSetter(contentDesc, 1) }
        // Semantics and test tag attach to the scaled element; the two scroll modifiers, each with
        // its own state, let oversized content scroll both ways.
        val dialogModifier = modifier.semantics(false, contentSemantics).testTag(contentTag)
            .horizontalScroll(rememberScrollState())
            .verticalScroll(rememberScrollState())
        // The dialog's own dismiss runs AddressType2 with 0 on visible, a different action from
        // the Popup's, so changing dismiss behaviour touches both lambdas.
        val dismissRequest = remember(visible) { { AddressType2(visible, 0).invoke(); Unit } }
        // ButtonContent gets onConfirmDate and no visible state; the dismiss button is
        // ConfirmButtonContent, which takes visible.
        DatePickerDialog(
            onDismissRequest = dismissRequest,
            confirmButton = { ButtonContent(onConfirmDate, confirmDesc, confirmTag, confirmLabel).invoke() },
            modifier = dialogModifier,
            dismissButton = { ConfirmButtonContent(visible, dismissDesc, dismissTag, dismissLabel).invoke() },
            colors = colors,
        ) {
            DatePickerDialogContent(datePickerState, inputType).invoke(this)
        }
    }
}

@Composable
fun showDateTypeLabel(dateType: DateRangeType)
{
    // Selects by ordinal, not by constant: ordinals 0 and 2 each have a title and any other
    // ordinal gets the third, so reordering DateRangeType changes the text.
    val text = when (dateType.ordinal)
    {
        0 -> StringResources.text(2131822406)
        2 -> StringResources.text(2131822301)
        else -> StringResources.text(2131822396)
    }

    val contentDesc = AutomationStrings.joinWithUnderscore(text)
    // The test tag prefix uses the same ordinal mapping.
    val tagLabel = when (dateType.ordinal)
    {
        0 -> StringResources.text(2131825628)
        2 -> StringResources.text(2131825605)
        else -> StringResources.text(2131825603)
    }

    val start = DimensionResources.size(2131165390)
    val end = DimensionResources.size(2131165659)
    val inputModifier = Modifier.padding(start = start, top = DimensionResources.size(2131165318), end = end)
    val semanticsSetter = remember(contentDesc) { ClaimUrlFor42Provider(contentDesc, 0) }
    Text(
        text = text,
        modifier = inputModifier.semantics(false, semanticsSetter)
            .testTag(AutomationStrings.appendSuffix(tagLabel, StringResources.text(2131826254))),
    )
}

@Composable
fun lightDatePickerColors(): DatePickerColors
{
    val defaults = DatePickerDefaults.colors()
    // accent takes six slots: current year content, selected year container, selected and disabled
    // selected day containers, today content and today border.
    val accent = AppColors.lightAccent
    val fieldColor = AppColors.lightContent
    // Only four focused-state text field colours change; the rest keep their defaults.
    val dateFieldColors = DatePickerDefaults.colors().dateTextFieldColors.copy(
        cursorColor = fieldColor,
        focusedIndicatorColor = fieldColor,
        focusedLabelColor = fieldColor,
        focusedSupportingTextColor = fieldColor,
    )
    // An unspecified accent keeps the default colour
    return DatePickerColors(
        defaults.containerColor, defaults.titleContentColor, defaults.headlineContentColor, defaults.weekdayContentColor, defaults.subheadContentColor, defaults.navigationContentColor, defaults.yearContentColor, defaults.disabledYearContentColor,
        if (accent != Color.Unspecified) accent else defaults.currentYearContentColor,
        defaults.selectedYearContentColor, defaults.disabledSelectedYearContentColor,
        if (accent != Color.Unspecified) accent else defaults.selectedYearContainerColor,
        defaults.disabledSelectedYearContainerColor, defaults.dayContentColor, defaults.disabledDayContentColor, defaults.selectedDayContentColor, defaults.disabledSelectedDayContentColor,
        if (accent != Color.Unspecified) accent else defaults.selectedDayContainerColor,
        if (accent != Color.Unspecified) accent else defaults.disabledSelectedDayContainerColor,
        if (accent != Color.Unspecified) accent else defaults.todayContentColor,
        if (accent != Color.Unspecified) accent else defaults.todayDateBorderColor,
        defaults.dayInSelectionRangeContainerColor, defaults.dayInSelectionRangeContentColor, defaults.dividerColor,
        dateFieldColors,
    )
}

@Composable
fun darkDatePickerColors(): DatePickerColors
{
    val container = AppColors.darkContainer
    val content = AppColors.darkContent
    val secondary = AppColors.darkSecondary
    val accent = AppColors.darkAccent
    val dateFieldColors = DatePickerDefaults.colors().dateTextFieldColors.copy(
        focusedTextColor = content,
        unfocusedTextColor = content,
        errorTextColor = content,
        cursorColor = content,
        focusedIndicatorColor = content,
        focusedLabelColor = content,
        unfocusedLabelColor = secondary,
        unfocusedPlaceholderColor = secondary,
        focusedSupportingTextColor = content,
        unfocusedSupportingTextColor = secondary,
    )
    // Positional, in DatePickerColors order: secondary fills disabled year, disabled selected year
    // container, disabled day and divider; accent fills current year, disabled selected year
    // content, selected year container, both selected day containers, today content and border;
    // container the background; content the rest.
    return DatePickerColors(
        container, content, content, content, content, content, content, secondary,
        accent, content, accent, accent, secondary, content, secondary, content,
        content, accent, accent, accent, accent, content, content, secondary,
        dateFieldColors,
    )
}

@Composable
fun resolveDisplayedDate(
    data: DateRangeSelectableDates,
    state: DalleNorHomeState,
    handlers: DalleNorHomeEvent
): DatePickerState {
    return when {
        // END_DATE with an empty startDate takes this branch, so asking for an end date before any
        // start date gives a start-date picker state.
        state.inputType.value == DateRangeType.START_DATE || (state.inputType.value == DateRangeType.END_DATE && state.startDate.value.isEmpty())->
        {
            // A start epoch equal to TODAY_START_MILLIS counts as no saved choice: the picker
            // opens at data.initialMillis with data as the range; any other epoch reopens there
            // with the range from setSelectableStartDates.
            val displayedDate = state.startEpoch.value.toLong().takeIf { it != DateRangeSelectableDates.TODAY_START_MILLIS }?.let {
                // rememberDatePickerState keeps the state first made at each call site, so later
                // epoch changes do not move the selection while the same branch stays composed; a
                // different branch means a fresh state.
                rememberDatePickerState(initialSelectedDateMillis = state.startEpoch.value, selectableDates = handlers.setSelectableStartDates.invoke(data))
            } ?: rememberDatePickerState(initialSelectedDateMillis = data.initialMillis, selectableDates = data)


            displayedDate
        }
        else -> {
            val selectableDates = handlers.setSelectableEndDates.invoke(state, data)
            // With no end date yet the picker opens at that range's initialMillis; otherwise at
            // the saved endEpoch.
            if (state.endDate.value.isEmpty()) {
                rememberDatePickerState(initialSelectedDateMillis = selectableDates.initialMillis, selectableDates = selectableDates)
            } else {
                rememberDatePickerState(initialSelectedDateMillis = state.endEpoch.value, selectableDates = selectableDates)
            }
        }
    }
}
