/*
 * Draws one shipment card in a lazy list. It takes the item at index and folds its destination's
 * address lines, city, state, postal code and country into one display string. It also derives
 * content descriptions, sizes the card from the screen width and the list size, and renders the
 * name and address through DefaultComposableLambda. Tapping the card hands the whole item to
 * clickAction.
 */
package app.ship.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.util.StringChecks
import app.support.AutomationStrings
import com.galberio.mobile.android.ship.minolin.model.SessionItems

@Composable
fun LazyItemScope.ShipmentItemContent(
    sessionItems: ArrayList<SessionItems>,
    items: ArrayList<SessionItems>,
    clickAction: (SessionItems) -> Unit,
    index: Int
) {
    // index must lie within sessionItems, or get throws.
    val ShipmentItem = sessionItems.get(index)
    val sessionData = ShipmentItem.sessionData
    val destination = sessionData?.destination
    val trackingNumber = ShipmentItem.trackingNumber

    val addressParts = ArrayList<String>()
    val addressLines = destination?.address?.addressLines
    // A null line list counts as size 1, so the tracking number replaces the street only when the
    // list exists but is empty.
    val size = addressLines?.size ?: 1

    if (size > 0) {
        if (addressLines != null) {
            // A separator follows each non-blank line except the one at the last index; ["1 Main
            // St", "", "Apt 2"] gives "1 Main St, Apt 2".
            for ((lineIndex, element) in addressLines.withIndex()) {
                if (StringChecks.hasText(element)) {
                    addressParts.add(element)
                    if (lineIndex != size - 1) {
                        addressParts.add(", ")
                    }
                }
            }
        }
    } else {
        addressParts.add(trackingNumber ?: "")
    }
    // The newline puts the city on a second line; if no city follows, the trim below removes it.
    addressParts.add("\n")
    destination?.address?.cityName?.let { addressParts.add(it) }

    // Example: street "1 Main St", city "Springfield", state "IL", postal "62701", country "us"
    // gives "1 Main St\nSpringfield, IL 62701, US". The space between state and postal is added
    // only when both have text.
    val addressString = addressParts.filter { it.isNotEmpty() }.joinToString("").trim() +
            ", " +
            (destination?.address?.stateProvinceCode
                ?.let { it.trim() } ?: "") +
            (if (destination?.address?.stateProvinceCode != null &&
                destination.address?.stateProvinceCode
                    ?.let { StringChecks.hasText(it) } == true && destination.address
                    ?.postalCode != null && destination.address?.postalCode
                    ?.let { StringChecks.hasText(it) } == true
            )
                " " else "") +
            (destination?.address?.postalCode
                ?.let { it.trim() } ?: "") +
            ", " +
            (destination?.address?.countryCode
                ?.uppercase()?.let { it.trim() } ?: "")
    // A null or blank name becomes an empty string, so the title text never shows whitespace only.
    val destinationName =
        if (destination?.name != null && !destination.name!!.isBlank()) destination.name else ""

    // The name and address each get their own description, which the two Text elements in the body
    // read out.
    val localizedContentDescription = AutomationStrings.joinWithUnderscore(destinationName ?: "")
    val localizedDestination = AutomationStrings.joinWithUnderscore(addressString)
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp
    // Widths under 600dp count as portrait. There a single item fills the parent's width and
    // several items take 80% each; wider screens always use 40%.
    val isPortrait = screenWidthDp < 600
    val percent =
        if (isPortrait) {
            if (items.size == 1) 1.0f else 0.8f
        } else {
            0.4f
        }
    val widthModifier = androidx.compose.foundation.layout.V0_2.i(
        coil3.compose.k_2.c(Modifier).fillParentMaxWidth(percent),
        dimensionResource(2131165952).value,
        0.0f,
        2
    )
    // The end padding also depends on whether the list has just one item, matching the width rule
    // above.
    Card(
        modifier = widthModifier
            .padding(
                end = if (items.size == 1) dimensionResource(2131165861) else dimensionResource(2131165318),
                bottom = dimensionResource(2131165664)
            )
            .clickable { clickAction(ShipmentItem) },
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        DefaultComposableLambda(
            destinationAddressString = destinationName,
            customContentDescription = localizedContentDescription,
            localizedDestinationAddress = addressString,
            localizedDestination = localizedDestination

        )
    }
}

/**
 * The card's body: the destination's name and its one-line address, each read out by its own
 * description.
 */
@Composable
private fun DefaultComposableLambda(
    destinationAddressString: String?,
    customContentDescription: String,
    localizedDestinationAddress: String,
    localizedDestination: String
) {
    Column(Modifier.padding(dimensionResource(2131165318))) {
        // orEmpty renders a null name as empty text.
        Text(
            text = destinationAddressString.orEmpty(),
            modifier = Modifier.semantics { contentDescription = customContentDescription },
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = localizedDestinationAddress,
            modifier = Modifier.semantics { contentDescription = localizedDestination },
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
