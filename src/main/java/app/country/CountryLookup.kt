package app.country

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import app.support.AppConfig

/** The country of a phone number: its picker before the number and its mark in the number field. */
object CountryLookup {
    /** The chosen country's code as a button of the given height; a tap asks for another country. */
    @Composable
    fun CountryCodePicker(enabled: Boolean, iconSize: Dp, context: Context, countryCode: State<String>, onClick: () -> Unit) {
        Text(
            text = countryCode.value.ifEmpty { AppConfig.DEFAULT_COUNTRY_CODE },
            modifier = Modifier.clickable(enabled = enabled, onClick = onClick).padding(vertical = iconSize / 4),
            style = MaterialTheme.typography.titleMedium,
        )
    }

    /** The country's mark (its flag; a plain placeholder here), none while no country is chosen. */
    fun getLabel(countryCode: String): Painter? = if (countryCode.isEmpty()) null else ColorPainter(Color(0xFF1A5DAD))

    /** The text alerts' names for the picker and the mark. */
    @Composable
    fun CountryChoiceAction(enabled: Boolean, iconSize: Dp, context: Context, countryCode: State<String>, onClick: () -> Unit) =
        CountryCodePicker(enabled, iconSize, context, countryCode, onClick)

    fun lookup(countryCode: String): Painter? = getLabel(countryCode)
}
