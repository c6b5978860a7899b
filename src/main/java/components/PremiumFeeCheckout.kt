package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.galberio.mobile.android.R
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * The checkout block under the upgrade's options (PeltaTixScreens' GetPriceForCheckout): its title,
 * its subtitle and the button that continues to the checkout, each read aloud by its description
 * and found by its test tag.
 */
@Composable
fun PremiumFeeCheckout(
    title: String,
    subtitle: String,
    titleDescription: String,
    subtitleDescription: String,
    buttonDescription: String,
    titleTag: String,
    priceTag: String,
    buttonTag: String,
    onContinueClick: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(vertical = dimensionResource(2131165318))) {
        Text(title, Modifier.semantics { contentDescription = titleDescription }.testTag(titleTag),
            style = MaterialTheme.typography.titleMedium)
        Text(subtitle, Modifier.semantics { contentDescription = subtitleDescription }.testTag(priceTag),
            style = MaterialTheme.typography.bodyMedium)
        Button(onClick = onContinueClick,
            modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(2131165318))
                .semantics { contentDescription = buttonDescription }.testTag(buttonTag)) {
            Text(stringResource(R.string.continue_label))
        }
    }
}
