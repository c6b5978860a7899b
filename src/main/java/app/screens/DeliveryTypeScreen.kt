/*
 * Renders the delivery-type section as a title Text and, when the change was requested by the
 * shipper, a second Text showing the total charge. Both Texts share one content description and
 * test tag, and their font size and line height come from the same two dimension resources passed
 * through dpToSp.
 */
package app.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType
import app.delivery.ChangeDeliveryDateInitialValue
import app.support.joinWithUnderscore as contentDescriptionOf
import app.support.dpToSp
import app.support.testTagOf

@Composable
internal fun DeliveryTypeContent(initialValue: ChangeDeliveryDateInitialValue) {
    // The description joins the title string and a second resource with an underscore; the tag
    // uses a different first resource.
    val description = contentDescriptionOf(stringResource(2131822360), stringResource(2131826269))
    val tag = testTagOf(stringResource(2131822353), stringResource(2131826254))
    val string = stringResource(2131822360)
    // Only the title starts from this modifier; the amount Text starts from
    // Modifier.lanvoTroWhitelist().
    val modifier = coil3.compose.k_2.c(Modifier)

    // Padding is top only, and the amount Text below uses a different top padding resource.
    Text(
        text = string,
        modifier = modifier
            .semantics { contentDescription = description }
            .padding(top = dimensionResource(2131165318))
            .testTag(tag),
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165276)),
            lineHeight = dpToSp(dimensionResource(2131165453))
        )
    )

    // Shipper-requested changes also show the amount line
    if (initialValue.changeDeliveryType == ChangeDeliveryType.SHIPPER) {
        // The amount is built by prefixing a dollar sign to totalCharge and passing it as the
        // resource's format argument.
        val amountText = stringResource(2131821456, "\$" + initialValue.totalCharge)
        // Reuses the title's description and tag rather than deriving its own from amountText.
        Text(
            text = amountText,
            modifier = Modifier.lanvoTroWhitelist()
                .semantics { contentDescription = description }
                .padding(top = dimensionResource(2131166002))
                .testTag(tag),
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                lineHeight = dpToSp(dimensionResource(2131165453))
            )
        )
    }
}
