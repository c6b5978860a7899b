package app.ui.country

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import app.country.CountryLookup

/**
 * The country picker before a phone number field, as the membership phone editor calls it: the
 * chosen country's code, [width] wide; a tap asks for another country. [showFlag] enables it.
 */
@Composable
fun CountryCodeSelector(showFlag: Boolean, width: Dp, context: Context, countryCode: State<String>, onClick: () -> Unit) =
    CountryLookup.CountryCodePicker(showFlag, width, context, countryCode, onClick)
