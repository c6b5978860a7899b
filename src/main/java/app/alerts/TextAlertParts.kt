package app.alerts

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flags.PhoneAlertViewModel
import app.support.AppConfig
import com.galberio.mobile.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The typed number is not the saved one: it counts as verified again only once it is saved. */
@Composable
fun ProgressContent(context: Context, viewModel: PhoneAlertViewModel) {
    viewModel.isPhoneVerified.value = false
}

/**
 * The country picker of the text alerts: the countries the app serves whose code or phone code
 * holds the search text; a tap chooses the country and its phone prefix and closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CountryCodeSheetContent(
    search: MutableState<String>,
    scope: CoroutineScope,
    sheetState: SheetState,
    viewModel: PhoneAlertViewModel,
    phoneNumber: String,
    countryCode: MutableState<String>,
    countryPrefix: MutableState<String>
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        OutlinedTextField(value = search.value, onValueChange = { search.value = it }, label = { Text(stringResource(R.string.common_enter_location)) })
        AppConfig.countries.filter { it.code.contains(search.value, true) || it.phoneCountryCode.contains(search.value) }.forEach { country ->
            Text(
                text = "${country.code} +${country.phoneCountryCode}",
                modifier = Modifier.fillMaxWidth().clickable {
                    countryCode.value = country.code
                    countryPrefix.value = country.phoneCountryCode
                    viewModel.onPhoneNumberEntered(phoneNumber)
                    scope.launch { sheetState.hide() }
                }.padding(vertical = 12.dp)
            )
        }
    }
}

/** Asks to confirm the number the text alerts go to: [onConfirm] sends it, [onCancel] leaves it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhoneNumberConfirmationSheet(
    scope: CoroutineScope,
    sheetState: SheetState,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    countryPrefix: String,
    phoneNumber: String
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text("+$countryPrefix $phoneNumber")
        Button(onClick = {
            scope.launch { sheetState.hide() }
            onConfirm()
        }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.common_confirm_text)) }
        TextButton(onClick = onCancel, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.preference_cancel_title)) }
    }
}
