/*
 * Renders the delivery change section of a tracking details screen. WelviNixSection takes the
 * options from the tracking model and asks DeliveryCancelHelper for an option code. It then
 * branches on that code to one composable per group of codes, passing each the same cancel
 * callback. Each branch first calls DcoDivider, which draws only when showDivider is true and
 * picks its color from the dark theme check. The address branches fall back to showFooter when
 * there is no display address.
 */
package app.ui.address

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel
import cancel.delivery.DeliveryCancelHelper
import text.StringJoiner
import theme.DarkThemeChecker
import unnamed.ListHashUtil

/**
 * Shows the delivery change option applied to a shipment.
 *
 * The section shown depends on the option code; each one offers a way
 * to cancel the change. Unknown codes show nothing.
 */
@Composable
fun WelviNixSection(
    trackingData: TrackingDetailsModel,
    showDivider: Boolean,
    isCancelEnabled: Boolean,
    onCancelClicked: () -> Unit
) {
    val deliveryOptions = trackingData.welviNixOptions

    // deliveryOptions may be null, as the safe call on the next line shows, so the helper receives
    // a nullable value.
    val interceptOption = DeliveryCancelHelper.getInterceptOption(deliveryOptions)
    val dcoOptionInfo = deliveryOptions?.appliedDcoOptionInfo

    // Without an option code the section is not shown
    if (interceptOption == null) return

    // Codes are matched as exact, case-sensitive strings, and each group of codes shares one
    // layout.
    when (interceptOption) {
        // Options that show the chosen address on one line each for name, street and city
        "AA",
        "LW",
        "UAA" -> {
            DcoDivider(showDivider)

            // Comparing to false is true only when dcoOptionInfo and displayDcoAddress are both
            // non-null and the address is non-empty; any null gives null, which sends control to
            // the else branch. This check is also what lets the block use dcoOptionInfo without
            // safe calls.
            if (dcoOptionInfo?.displayDcoAddress?.isNullOrEmpty() == false) {
                val customerName = dcoOptionInfo.dcoAddress.customerName
                val addressLines = dcoOptionInfo.dcoAddress.addressLine
                // Lines are joined with ", " and no separator after the last, so ["12 Oak St",
                // "Apt 4"] becomes "12 Oak St, Apt 4" and an empty list gives "".
                val addressLine = buildString {
                    addressLines.forEachIndexed { index, line ->
                        append(line)
                        if (index < addressLines.size - 1) append(", ")
                    }
                }

                val cityStateZip = ListHashUtil.concatFiveStrings(
                       dcoOptionInfo.dcoAddress.city,  ", ",
                       dcoOptionInfo.dcoAddress.stateOrProvince, " ",
                       dcoOptionInfo.dcoAddress.postalCode)

                CustomerAddressSection(
                    dcoOption = interceptOption,
                    customerName = customerName,
                    addressLine = addressLine,
                    cityStateZip = cityStateZip,
                    isCancelEnabled = isCancelEnabled,
                    onCancelClicked = onCancelClicked
                )
            } else {
                // No address to show
              showFooter(  interceptOption,  showDivider, isCancelEnabled, onCancelClicked)
            }
        }

        "FD",
        "UFD" -> {
            DcoDivider(showDivider)

            // The callback and enabled flag are passed by position, callback first, in both this
            // call and ShowSheetActions below.
            ShowActions(
                 onCancelClicked,
                isCancelEnabled
            )
        }

        "RA",
        "RMA" -> {
            DcoDivider(showDivider)

            ShowSheetActions(
                 onCancelClicked,
                isCancelEnabled
            )
        }

        // Shows the chosen date and time
        "CDW" -> {
            DcoDivider(showDivider)

            // Missing option info becomes empty strings, and the cancel callback is wired to
            // onReroute.
            DateDetails(
                uiDisplayableDcoDate =   dcoOptionInfo?.uiDisplayableDcoDate ?: "",
                displayDcoDate= dcoOptionInfo?.displayDcoDate ?: "",
                uiDisplayableDcoTime = dcoOptionInfo?.uiDisplayableDcoTime ?: "",
                onReroute = onCancelClicked,
            )
        }

        "SC",
        "UR",
        "UUR",
        "WC" -> {
            DcoDivider(showDivider)

            // With a new address, the customer's address is shown next to it
            if (dcoOptionInfo?.displayDcoAddress?.isNullOrEmpty() == false) {
                // Unlike the first branch, every line ends with a newline, so ["12 Oak St"] gives
                // "12 Oak St\n" and the city line appended below starts on its own line.
                val customerAddress = buildString {
                    dcoOptionInfo.dcoAddress.addressLine.forEach { line ->
                        append("$line\n")
                    }
                }
                val customerName = StringJoiner.join(
                    stringResource(R.string.customer),
                    "\n",
                    dcoOptionInfo.dcoAddress.customerName
                )

                val address = dcoOptionInfo.displayDcoAddress

                // City, state and postal code are concatenated inline here as "City, ST 12345"
                // instead of going through the helper used in the first branch.
                AddressCard(
                    customerName = customerName,
                    customerAddress = customerAddress +
                            dcoOptionInfo.dcoAddress.city +", "+ dcoOptionInfo.dcoAddress.stateOrProvince +  " " + dcoOptionInfo.dcoAddress.postalCode,
                    newAddress = address,
                    isCancelEnabled = isCancelEnabled,
                    onCancelClicked = onCancelClicked
                )
            } else {
                // No address to show
                showFooter( interceptOption, showDivider, isCancelEnabled, onCancelClicked)
            }
        }
    }
}


/**
 * Full-width divider above the section, themed for light and dark mode.
 */
@Composable
fun DcoDivider(
    showDivider: Boolean
) {

    // When false nothing is composed, so neither the divider nor its padding takes space.
    if (showDivider) {
        val isDark = DarkThemeChecker.isDarkTheme()

        // Dark theme uses dividerColor and light theme uses defaultColor, with space8 padding
        // above and below the space32-thick line.
        HorizontalDivider(
            color = if (isDark) AppColors.dividerColor else AppColors.defaultColor,
            thickness = dimensionResource(id = R.dimen.space32),
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.space8),
                    bottom = dimensionResource(R.dimen.space8)
                )
                .fillMaxWidth(1f)
        )
    }
}
