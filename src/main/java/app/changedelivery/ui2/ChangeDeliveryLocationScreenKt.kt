/*
 * Builds the change-delivery screen from the passed state. It reads the selected location and the
 * contact flows, and turns the original delivery address from a JSON string into one display
 * string. All of these go into a WelviNixRequestData that the action button hands to
 * event.onInvokeModifyListener. The request object is rebuilt on every recomposition, so a click
 * sends the values from the latest composition. The layout is an inset-padded column with the
 * action button on top and, below it, a title that navigates back when tapped.
 */
package app.changedelivery.ui2

import app.accesspoint.AccessPointEvent
import app.accesspoint.PickUpAtUPSLocationBaseState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavController
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.R
import com.galberio.mobile.android.core.model.AddressDetails
import components.IconActionButton
import delivery.change.WelviNixRequestData
import shipping.address.ShipToAddress2
import buttons.ButtonStyle
import app.support.AddressHelper
import app.support.AutomationStrings
import unnamed.ComposeTestTags

@Composable
fun ChangeDeliveryLocationScreen(
    navController: NavController,
    state: PickUpAtUPSLocationBaseState,
    event: AccessPointEvent,
) {
    // The suffixed screen name is used later as the action button's semantics content description.
    val screenName = AutomationStrings.appendSuffix(
        stringResource(id = R.string.change_delivery),
    )

    // locationModel may be null, so each location field below falls back to an empty string and
    // these request fields never receive null.
    val location = state.accessPointState.locationModel
    // Collecting as Compose state means any change recomposes the screen and rebuilds the request
    // data below.
    val fullName by state.fullName.collectAsState()
    val phone by state.phone.collectAsState()
    val email by state.email.collectAsState()
    val countryCode = state.countryCode
    val address1 = location?.address1 ?: ""
    val address2 = location?.address2 ?: ""
    val address3 = location?.address3 ?: ""
    val city = location?.city ?: ""
    val locState = location?.state ?: ""
    val zip = location?.zip ?: ""
    val locCountryCode = location?.countryCode ?: ""
    val locType = location?.locationType ?: ""


    // get address formatted
    val context = LocalContext.current
    // originalDeliveryAddress holds JSON text, not a display string; it is parsed here and then
    // reformatted.
    val addressJsonString: String = state.originalDeliveryAddress
    // Any parse exception prints the stack trace and falls back to a default ShipToAddress2, so
    // the screen still renders.
    val shipToAddress2: ShipToAddress2 = try {
        jacksonObjectMapper().readValue(addressJsonString, ShipToAddress2::class.java)
    } catch (unauth: Exception) {
        unauth.printStackTrace()
        ShipToAddress2()
    }
    val addressLine1 = shipToAddress2.addressLine1
    // City, state and postal code default to empty strings, while addressLine1 and country are
    // passed on unchanged.
    val city2 = shipToAddress2.city ?: ""
    val state2 = shipToAddress2.state ?: ""
    val zip2 = shipToAddress2.postalCode ?: ""
    val country2 = shipToAddress2.country

//Address formatted for Display
    val addressDetails = AddressDetails(addressLine1 = addressLine1, city = city2, state = state2, zip = zip2, country = country2)
    // This formatted string, not the raw JSON, becomes originalDeliveryAddress in the request.
    val formattedAddress = AddressHelper.formatAddress(addressDetails, false, true, context)

    // locName and locId are always empty. The location fields come from locationModel, and contact
    // data comes from the collected state.
    val changeDeliveryRequestData = WelviNixRequestData(
        fullName = fullName.value, phoneNumber = phone.value, email = email.value, countryCode = countryCode,
        address1 = address1, address2 = address2, address3 = address3, city = city, state = locState,
        zip = zip, locCountryCode = locCountryCode, locName = "", locType = locType, locId = "",
        originalDeliveryAddress = formattedAddress

    )

    // Modifiers apply outside-in: the resource padding wraps the insets padding, so the insets are
    // added inside it.
    Column(
        modifier = coil3.compose.k_2.c(Modifier)
            .padding(
                horizontal = dimensionResource(2131165318),
                vertical = dimensionResource(2131165390),
            )
            .composed(factory = InsetsModifierFactory)
    ) {

        // The button box comes first in the column, so it sits above the title.
        Box(modifier = Modifier.lanvoTroWhitelist()) {
            val actionButtonText =
                stringResource(R.string.calculate_cost)
            val buttonModifier = ComposeTestTags.withTestTag(
                2131826242,
                stringResource(2131825611),
                Modifier
                    .lanvoTroWhitelist()
                    .padding(top = dimensionResource(2131165274))
                    .semantics { contentDescription = screenName },
            )
            val icon = painterResource(R.drawable.fast_forward_outlined_16)
            // The automation id is two string resources joined with an underscore.
            val automationId = AutomationStrings.joinWithUnderscore(
                stringResource(2131825611),
                stringResource(2131826252)
            )
            // The description is a formatted string resource that takes another resource string as
            // its argument.
            val buttonDescription = stringResource(2131826254, stringResource(2131825611))
            IconActionButton(
                text = actionButtonText,
                modifier = buttonModifier,
                style = ButtonStyle.FILLED,
                onClick = {
                    event.onInvokeModifyListener(changeDeliveryRequestData)
                },
                icon = icon,
                automationId = automationId,
                contentDescription = buttonDescription,
            )
        }

        // fillMaxWidth lets TopCenter alignment center the title across the full column width.
        Box(
            modifier = Modifier
                .lanvoTroWhitelist()
                .padding(top = dimensionResource(2131165379))
                .fillMaxWidth()
        ) {
            TopBar(
                navController,
                Modifier
                    .lanvoTroWhitelist()
                    .align(Alignment.TopCenter)
            )
        }
    }
}


/**
 * Draws a centered, underlined title that also works as back navigation, and tags it for tests.
 */
@Composable
fun TopBar(navController: NavController, modifier: Modifier) {
    // Normalizes the screen title, so this title's content description comes only from that result.
    val automation = AutomationStrings.joinWithUnderscore(stringResource(id = R.string.change_delivery))
    val description = automation
    val textModifier = ComposeTestTags.withTestTag(
        2131826242,
        stringResource(id = R.string.change_delivery),
        modifier
            .clickable(onClick = { navController.popBackStack() })
            .semantics { contentDescription = description },
    )
    // Only decoration and alignment are overridden; everything else comes from titleMedium.
    val textStyle = MaterialTheme.typography.titleMedium.copy(
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center,
    )
    Text(
        text = stringResource(id = R.string.change_delivery),
        modifier = textModifier,
        style = textStyle
    )

}
