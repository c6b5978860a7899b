package app.dallenor.home.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.claims.holddate.DateRangeType
import app.dallenor.home.DalleNorHomeEvent
import app.dallenor.home.DalleNorHomeState
import app.dates.DateRangeSelectableDates
import app.hold.TealiumTag
import app.eldaren.handleDalleNorOptions
import app.eldaren.handleDalleNorSubmit
import app.support.AppConfig
import app.ui.AppScaffold
import app.ui.AppToolbar
import com.galberio.mobile.android.R

/**
 * The delivery hold's home: the requester's name and phone, the hold's start and end dates (each
 * chosen in a date picker bounded by the event's selectable dates), and Continue, which checks the
 * inputs and asks for the hold options.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DalleNorHomeScreenContent(
    event: DalleNorHomeEvent,
    state: DalleNorHomeState,
    navController: NavController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    // The route rebuilds its initial values on each recomposition, so the typed texts are kept
    // here, starting from them.
    val name = remember { mutableStateOf(state.initialValues.requesterName.value) }
    val phone = remember { mutableStateOf(state.initialValues.requesterPhone.value) }
    val ext = remember { mutableStateOf(state.initialValues.requesterExt) }

    LaunchedEffect(Unit) {
        state.dalleNorTealiumUtil.tagActions[TealiumTag.SELECT_HOLD_DATE_SCREEN_TAG]?.invoke()
    }
    // The options answer opens the options screen (after the redirect charge when the enrollment
    // has no expiration), or shows the service's refusal.
    handleDalleNorOptions(showSnackBar, state, event, name.value, phone.value, navController)
    handleDalleNorSubmit(showSnackBar, name.value, phone.value, state, navController)

    if (state.showDatePicker.value) {
        val bounds = DateRangeSelectableDates().apply { rangeMode = state.inputType.value }
        val selectable = if (state.inputType.value == DateRangeType.END_DATE && state.startDate.value.isNotEmpty()) {
            event.setSelectableEndDates(state, bounds)
        } else {
            event.setSelectableStartDates(bounds)
        }
        val pickerState = rememberDatePickerState(initialDisplayMode = DisplayMode.Input, selectableDates = selectable)
        DatePickerDialog(
            onDismissRequest = { state.showDatePicker.value = false },
            confirmButton = {
                TextButton(onClick = { event.setCalendarDate(pickerState, selectable, state.showDatePicker) }) {
                    Text(stringResource(R.string.confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { state.showDatePicker.value = false }) { Text(stringResource(R.string.cancel)) }
            },
        ) {
            DatePicker(state = pickerState)
        }
    }

    AppScaffold(topBar = {
        AppToolbar(
            navigationIcon = painterResource(R.drawable.ic_back),
            navigationIconContentDescription = stringResource(R.string.back),
            title = stringResource(R.string.vacation),
            titleContentDescription = stringResource(R.string.vacation),
            navigationIconLabel = stringResource(R.string.back),
            navigationIconHint = stringResource(R.string.back),
            onNavigationIconClick = { navController.popBackStack() },
        )
    }) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp).fillMaxWidth().verticalScroll(rememberScrollState())
        ) {
            HoldField(stringResource(R.string.full_name), name.value, state.requesterNameErrorState.value) { name.value = it }
            HoldField(stringResource(R.string.phone_number_and_extension), phone.value, state.requesterPhoneErrorState.value) { phone.value = it }
            HoldField(stringResource(R.string.phone_ext_field_placeholder), ext.value, state.requesterExtErrorState.value) { ext.value = it }
            DateButton(stringResource(R.string.vacation_start_date_desc), state.startDate.value, state.startDateErrorState.value) {
                state.dalleNorTealiumUtil.tagActions[TealiumTag.SELECT_HOLD_START_DATE_CLICK_TAG]?.invoke()
                state.inputType.value = DateRangeType.START_DATE
                state.showDatePicker.value = true
            }
            DateButton(stringResource(R.string.vacation_end_date_desc), state.endDate.value, state.endDateErrorState.value) {
                state.dalleNorTealiumUtil.tagActions[TealiumTag.SELECT_HOLD_END_DATE_CLICK_TAG]?.invoke()
                state.inputType.value = DateRangeType.END_DATE
                state.showDatePicker.value = true
            }
            Button(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                onClick = {
                    state.dalleNorTealiumUtil.tagActions[TealiumTag.SELECT_HOLD_DATE_CONTINUE_CLICK_TAG]?.invoke()
                    state.initialValues.requesterExt = ext.value
                    val valid = event.validateInputs(
                        phone.value, name.value, ext.value, state.apiStartDate.value, state.apiEndDate.value,
                        state.initialValues.enrollmentCountryCode != "US"
                    )
                    if (valid) {
                        event.getDalleNorOptions(state.apiStartDate.value, state.apiEndDate.value, AppConfig.locale)
                    }
                }
            ) { Text(stringResource(R.string.continue_label)) }
        }
    }
}

@Composable
private fun HoldField(label: String, value: String, error: Boolean, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        label = { Text(label) },
        isError = error,
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
    )
}

@Composable
private fun DateButton(label: String, value: String, error: Boolean, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
        Text(if (value.isEmpty()) label else "$label: $value" + if (error) " *" else "")
    }
}
