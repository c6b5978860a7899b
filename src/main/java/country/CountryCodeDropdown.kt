package country

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.support.AppConfig
import com.galberio.mobile.android.globalization.model.Country

/** The calling code of [country] ("1" for the US), or the default one when there is none. */
fun callingCodeOf(country: Country?): String =
    country?.phoneCountryCode?.trimStart('+')?.ifEmpty { null } ?: AppConfig.DEFAULT_COUNTRY_CALLING_CODE

/**
 * The phone number's country: the selected country code with its calling code, [width] wide. A tap
 * opens the list of the app's countries (AppConfig.countries); picking one sets
 * [selectedCountryCode] and calls [onCountrySelected].
 */
@Composable
fun CountryCodeDropdown(
    enabled: Boolean,
    width: Dp,
    context: Context,
    selectedCountryCode: MutableState<String>,
    onCountrySelected: () -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    val countries = AppConfig.countries
    val selected = countries.firstOrNull { it.code == selectedCountryCode.value }
    Box(modifier = Modifier.width(width)) {
        OutlinedTextField(
            value = "${selectedCountryCode.value} +${callingCodeOf(selected)}",
            onValueChange = {},
            readOnly = true,
            enabled = enabled,
            modifier = Modifier.clickable(enabled = enabled) { expanded.value = true },
        )
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            for (country in countries) {
                DropdownMenuItem(
                    text = { Text("${country.code} +${callingCodeOf(country)}") },
                    onClick = {
                        selectedCountryCode.value = country.code
                        expanded.value = false
                        onCountrySelected()
                    },
                )
            }
        }
    }
}
