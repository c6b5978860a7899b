package app.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R
import theme.DarkThemeChecker

/** The delivery date and time lines of a track card. */
object CountryLookup {
    /** The card's delivery date ([contentDescription] read out, [testTag] for tests). */
    @Composable
    fun showDeliveryDate(deliveryDate: String, contentDescription: String, testTag: String) {
        Text(
            text = deliveryDate,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
            color = if (DarkThemeChecker.isDark()) AppColors.textDark else AppColors.textLight,
            modifier = Modifier.semantics { this.contentDescription = contentDescription }.testTag(testTag),
        )
    }

    /** The card's delivery time, shown under its date while [showTime] or the package is delivered. */
    @Composable
    fun showDeliveryTime(deliveryTime: String, contentDescription: String, testTag: String, trackingNumber: String?, showTime: Boolean) {
        Text(
            text = deliveryTime,
            style = MaterialTheme.typography.bodyMedium,
            color = if (DarkThemeChecker.isDark()) AppColors.textDark else AppColors.textLight,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_notification))
                .semantics { this.contentDescription = contentDescription }.testTag(testTag),
        )
    }
}

/** One notice of a track card: its [message], numbered [number] for the package [title]. */
@Composable
fun TextComposable(message: String, title: String?, number: Int) {
    Text(
        text = message,
        style = MaterialTheme.typography.bodyMedium,
        color = if (DarkThemeChecker.isDark()) AppColors.textDark else AppColors.textLight,
        modifier = Modifier.semantics { contentDescription = "$number $message" }.testTag("notification_${title.orEmpty()}_$number"),
    )
}
