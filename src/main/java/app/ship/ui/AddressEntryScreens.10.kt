package app.ship.ui

import obnovio.R as obnovioR
import app.support.withTestTag
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.N7_2.a_5 as LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.addressbook.viewmodel.ShipPackageViewModel
import app.ship.R
import app.support.joinWithUnderscore
import app.ui.accessibility.clickableWithContentDescription
import app.ui.theme2.AppColors
import app.ui.theme2.LocalPaddings
import app.support.withStringTag

// Shows which shipping directions the chosen countries support, with an icon and a message.
@Composable
fun StatusRow(viewModel: ShipPackageViewModel) {
    // Assigned exactly once in every branch of the when below, so it can stay a val without an
    // initial value.
    val message: String

    // Order matters: the combined case must come first, otherwise a country pair supporting both
    // directions would match the single-direction branch and show the wrong message.
    when {
        viewModel.isShipFromCountrySupported && viewModel.isShipToCountrySupported -> {
            message = stringResource(id = R.string.shp_address_entry_options_shipping_available_both)
        }

        viewModel.isShipFromCountrySupported -> {
            message = stringResource(id = R.string.shp_address_entry_options_shipping_available_from_partner)
        }

        viewModel.isShipToCountrySupported -> {
            message = stringResource(id = R.string.shp_address_entry_options_shipping_available_to)
        }

        else -> message = ""
    }

    // The empty message from the else branch is never shown, because the row is skipped when
    // neither direction is supported.
    if (viewModel.isShipFromCountrySupported || viewModel.isShipToCountrySupported) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = LocalPaddings.current.defaultPadding,
                    vertical = dimensionResource(id = R.dimen.crm_shp_address_entry_options_show_more_padding)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content description joins the notice text and the icon description with
            // joinWithUnderscore, and the icon and text share the same tag string under different
            // resource ids.
            Icon(
                painter = painterResource(id = obnovioR.drawable.img_customize_24),
                contentDescription = "${stringResource(id = obnovioR.string.acd_important_notice)} ${stringResource(id = R.string.shipping_availability_icon_description)}".joinWithUnderscore(),
                modifier = Modifier
                    .withTestTag(
                        resId = R.string.shipping_icon,
                        stringResource(id = R.string.shipping_availability_tag)
                    ),
                tint = Color.Unspecified
            )

            // Start padding separates the message from the icon; the click handler supplies the
            // message itself as the spoken description, with maintainStaticText off.
            Text(
                text = message,
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.crm_shp_address_entry_options_show_more_vertical_padding)
                    )
                    .clickableWithContentDescription(maintainStaticText = false) { message }
                    .withStringTag(
                        resId = R.string.shipping_text,
                        stringResource(id = R.string.shipping_availability_tag)
                    ),
                color = AppColors.availabilityText,
                style = LocalTypography.current.bodySmall
            )
        }
    }
}
