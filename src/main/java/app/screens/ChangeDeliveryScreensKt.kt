/*
 * Builds the Compose pieces of the change-delivery-date form: an optional header, a read-only date
 * dropdown and an inline error row. showChangeDeliveryDateContent composes them in that order and
 * passes them shared MutableState holders for the visible date, its matching original date and the
 * error flag. Picking a date writes both date states, clears the error flag and launches an
 * analytics call. The error row reads the same flag, so it disappears on the next recomposition
 * after a pick.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.support.AutomationStrings
import app.support.dpToSp
import app.ui.theme2.AppColors
import app.ui.theme2.LocalPaddings as PaddingsLocal
import coil3.compose.c
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import enrollment.model.PreferredDate
import kotlinx.coroutines.launch
import theme.isDarkTheme
import com.galberio.mobile.android.R as Res

/**
 * Draws nothing while the flag is false. When it is true, it shows a warning icon beside the
 * preferred-day error text, both tagged for UI automation.
 */
@Composable
fun showErrorMessage(errorState: MutableState<Boolean>) {
    // Screen readers get this joinWithUnderscore form of the message through the semantics block
    // below, not the visible text.
    val errorMessage = AutomationStrings.joinWithUnderscore(stringResource(Res.string.preferred_day_error_msg))

    if (errorState.value) {
        Row(
            modifier = Modifier.padding(
                top = PaddingsLocal.current.tinyPadding
            ).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
        ) {
            // Tint is Unspecified, so the drawable keeps its own colours instead of taking the
            // theme's content colour.
            Icon(
                painter = painterResource(Res.drawable.ic_warning_yellow),
                contentDescription = stringResource(Res.string.alert_icon),
                modifier = Modifier.testTag(
                    AutomationStrings.appendSuffix(
                        stringResource(Res.string.required),
                        stringResource(Res.string.automation_required_icon)
                    )
                ),
                tint = Color.Unspecified
            )
            Text(
                text = stringResource(Res.string.preferred_day_error_msg),
                modifier = Modifier.padding(start = PaddingsLocal.current.tinyPadding)
                    .semantics { contentDescription = errorMessage }
                    .testTag(
                        AutomationStrings.appendSuffix(
                            stringResource(Res.string.preferred_day_error_label),
                            stringResource(Res.string.automation_preferred_day_error)
                        )
                    ),
                color = AppColors.Red,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Shows each PreferredDate's parsedDate in a read-only dropdown. The chosen parsedDate goes into
 * selectedDate, and the matching originalDate goes into originalDate for the request payload.
 */
@Composable
fun showDatePickerContent(
    dateList: ArrayList<PreferredDate>,
    selectedDate: MutableState<String>,
    originalDate: MutableState<String>,
    errorState: MutableState<Boolean>,
    userDataPreference: UserDataPreference,
    countrycodeIndex: Int,
    countryCode: String,
    onValueChange: (String) -> Unit
) {
    // This is remembered so the dialog's open or closed state survives recomposition. It starts
    // closed and is shared with the handler as showDialog.
    val isDateExpanded = remember { mutableStateOf(false) }
    val dropdownText = AutomationStrings.joinWithUnderscore(stringResource(Res.string.select_date_and_time))
    // The scope is tied to this composition, so tracking launched from the dropdown click is
    // cancelled if the composable leaves the tree.
    val scope = rememberCoroutineScope()

    // Option order follows dateList. The field is red while errorState is true.
    DropdownSelectHandler(
        description = dateList.map { it.parsedDate }.toTypedArray(),
        titleRes = Res.string.select_date_and_time,
        text = dropdownText,
        validationString = selectedDate.value,
        showDialog = isDateExpanded,
        onClickAction = {
            selectedDate.value = it
            originalDate.value = dateList.firstOrNull { date -> date.parsedDate == it }?.originalDate ?: ""
            onValueChange(it)
            isDateExpanded.value = false
        },
        onTextChange = { selectedDate.value = it },
        readOnly = true,
        isError = errorState.value,
        automationTag = AutomationStrings.appendSuffix(
            stringResource(Res.string.date_dropdown_label),
            stringResource(Res.string.automation_date_dropdown)
        ),
        onDropdownClick = {
            scope.launch { trackDateDropdownClick(countrycodeIndex, countryCode, userDataPreference) }
        }
    )
}

/**
 * Shows the change-delivery title as an accessibility heading, sized from dimension resources and
 * coloured white in dark theme, black otherwise.
 */
@Composable
fun showChangeDeliveryHeader() {
    val titleText =
        AutomationStrings.appendSuffix(
            stringResource(Res.string.select_options_text),
            stringResource(Res.string.automation_Select_MultipleDeliveryOptionPickup)
        )
    // dpToSp turns the dp dimension resources into the sp units that fontSize and lineHeight need.
    val headerStyle = MaterialTheme.typography.titleMedium.copy(
        fontSize = dpToSp(dimensionResource(Res.dimen.header_text_size)),
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Start,
        lineHeight = dpToSp(dimensionResource(Res.dimen.header_line_height))
    )
    Text(
        stringResource(Res.string.change_delivery_header),
        modifier = Modifier.padding(
            top = dimensionResource(Res.dimen.header_vertical_padding),
            bottom = dimensionResource(Res.dimen.header_vertical_padding)
        )
            .semantics { heading() }
            .testTag(titleText),
        color = if (isDarkTheme()) AppColors.White else AppColors.Black,
        style = headerStyle
    )
}

/**
 * Puts together the header, date dropdown and error row in one column, sharing
 * preferredDayErrorState between the dropdown's error styling and the error row.
 */
@Composable
fun showChangeDeliveryDateContent(
    selectedDate: MutableState<String>,
    originalDate: MutableState<String>,
    dateList: ArrayList<PreferredDate>,
    preferredDayErrorState: MutableState<Boolean>,
    userDataPreference: UserDataPreference,
    countryCode: String,
    countryCodeIndex: Int
) {
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier.c()) {
        // The header is composed only when countryCodeIndex equals exactly 1. Any other index
        // shows the dropdown and error row alone.
        if (countryCodeIndex == 1) {
            showChangeDeliveryHeader()
        }

        showDatePickerContent(
            dateList = dateList,
            selectedDate = selectedDate,
            originalDate = originalDate,
            errorState = preferredDayErrorState,
            userDataPreference = userDataPreference,
            countrycodeIndex = countryCodeIndex,
            countryCode = countryCode,
            onValueChange = { date ->
                preferredDayErrorState.value = false
                scope.launch { trackPreferredDateSelected(countryCodeIndex, countryCode, userDataPreference, date) }
            }
        )
        // Placed after the dropdown so the message appears directly beneath the field it refers
        // to.
        showErrorMessage(preferredDayErrorState)
    }
}
