/*
 * Draws the overflow menu for one tracked shipment: a themed dropdown holding a column of action
 * rows, whose open state lives in the caller's MutableState. Each row hands the same isExpanded,
 * callback and tracking number to its own action helper, so every row's click path leads back to
 * onOptionMenuClicked with that tracking number. Two rows appear only when a flag or the country
 * checks allow them, and the other three always show, so the menu has three to five rows.
 */
@file:JvmName("TrackingOptionsComponents")

package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import app.ui.theme2.AppColors
import app.support.AutomationStrings
import theme.DarkThemeChecker
import app.support.MenuAction
import app.util.hasText as isPresent
import app.support.isUsCountry
import coil3.compose.k_2

/**
 * isExpanded is both read to show the menu and written to close it, so the caller's state object
 * is the single switch for opening and closing.
 */
@Composable
fun TrackingOptionsMenu(
    isExpanded: MutableState<Boolean>,
    trackingNumber: String,
    onOptionMenuClicked: (String, MenuAction) -> Unit,
    showExtras: Boolean,
    originCountry: String?,
    destinationCountry: String?,
    hideShipAgain: Boolean
) {
    // Dismissing by tapping outside or pressing back only sets isExpanded to false. The width and
    // offset come from dimension resources.
    DropdownMenu(
        expanded = isExpanded.value,
        onDismissRequest = { isExpanded.value = false },
        modifier = k_2.c(Modifier)
            .width(dimensionResource(2131165927))
            .let { m ->
                if (DarkThemeChecker.isDarkTheme()) {
                    // In dark theme the tint at 0.41 alpha is drawn over the tint at 0.08 alpha,
                    // and source-over compositing gives a result alpha of 0.41 + 0.08 × 0.59 ≈
                    // 0.457.
                    m.background(
                        AppColors.tint.copy(alpha = 0.41f)
                            .compositeOver(AppColors.tint.copy(alpha = 0.08f)),
                        shape = RectangleShape
                    )
                } else {
                    // Light theme draws the light surface colour at 0.29 over the same faint tint,
                    // giving alpha 0.29 + 0.08 × 0.71 ≈ 0.347, so the menu is more see-through
                    // than in dark theme.
                    m.background(
                        AppColors.surfaceLight.copy(alpha = 0.29f)
                            .compositeOver(AppColors.tint.copy(alpha = 0.08f)),
                        shape = RectangleShape
                    )
                }
            },
        offset = DpOffset(dimensionResource(2131165861), dimensionResource(2131166002))
    ) {
        // All arguments pass through unchanged: the menu adds only the frame, and TrackingActions
        // decides which rows appear.
        TrackingActions(
            isExpanded = isExpanded,
            trackingNumber = trackingNumber,
            onOptionMenuClicked = onOptionMenuClicked,
            showExtras = showExtras,
            originCountry = originCountry,
            destinationCountry = destinationCountry,
            hideShipAgain = hideShipAgain
        )
    }
}



/**
 * Lays out the rows in a fixed order: copy tracking number, schedule pickup, optional more
 * options, optional ship again, then cancel shipment.
 */
@Composable
fun  TrackingActions(
    isExpanded: MutableState<Boolean>,
    trackingNumber: String,
    onOptionMenuClicked: (String, MenuAction) -> Unit,
    showExtras: Boolean,
    originCountry: String?,
    destinationCountry: String?,
    hideShipAgain: Boolean
){
    // fillMaxWidth lets each row span the dropdown's width, which is set from a resource.
    Column (modifier = Modifier.fillMaxWidth())
    {
        // Every row pairs a visible label and icon with automation strings. The id strings go
        // through joinWithUnderscore, and the name and description strings get the control-type
        // and time-description suffixes from appendSuffix.
        MenuItemRow(
            menuItemName = stringResource(app.support.R.string.tracking_text),
            icon = painterResource(app.support.R.drawable.ic_detail_tracking),

            onMenuAction = { CopyTrackingNumber(isExpanded, onOptionMenuClicked, trackingNumber) },
            autoAction = AutomationStrings.joinWithUnderscore(stringResource(app.support.R.string.track_header_package_tracking_automationId)),
            automationIdString = AutomationStrings.joinWithUnderscore(stringResource(app.support.R.string.tracking_text)),
            automationNameString = AutomationStrings.appendSuffix(
                stringResource(app.support.R.string.track_serch_for_drop_off_automation_name),
                stringResource(app.support.R.string.tracking_button_control_type)
            ),
            automationNameStringDescription = AutomationStrings.appendSuffix(
                stringResource(2131822179),
                stringResource(app.support.R.string.tracking_button_time_description)
            )
        )

        // Schedule pickup uses the same snapshot string for both autoAction and the automation id.
        MenuItemRow(
            menuItemName = stringResource(app.support.R.string.schedule_pick_up),
            icon = painterResource(app.support.R.drawable.ic_schedule_pickup_),
            onMenuAction = { SchedulePickupAction(isExpanded, onOptionMenuClicked, trackingNumber) },
            autoAction = AutomationStrings.joinWithUnderscore((stringResource(app.support.R.string.scheduleButtonSnapshot))),
            automationIdString = AutomationStrings.joinWithUnderscore((stringResource(app.support.R.string.scheduleButtonSnapshot))),
            automationNameString = AutomationStrings.appendSuffix(stringResource(app.support.R.string.tracking_pickup_schedule_pickup), stringResource(app.support.R.string.tracking_button_control_type)),
            automationNameStringDescription =AutomationStrings.appendSuffix(stringResource(app.support.R.string.tracking_pickup_schedule_pickup), stringResource(app.support.R.string.tracking_button_time_description))
        )

        // More options shows only when showExtras is true, and no other input affects it.
        if (showExtras) {
            MenuItemRow(
                menuItemName = stringResource(app.support.R.string.more_options),
                icon = painterResource(app.support.R.drawable.more_options_icon),
                onMenuAction = { PickupMenuAction(isExpanded, onOptionMenuClicked, trackingNumber) },
                autoAction = AutomationStrings.joinWithUnderscore((stringResource(app.support.R.string.more_options))),
                automationIdString = AutomationStrings.joinWithUnderscore((stringResource(app.support.R.string.more_options))),
                automationNameString = AutomationStrings.appendSuffix(stringResource(app.support.R.string.more_options), stringResource(app.support.R.string.tracking_button_control_type)),
                automationNameStringDescription = AutomationStrings.appendSuffix(stringResource(app.support.R.string.more_options), stringResource(app.support.R.string.tracking_button_time_description))
            )
        }

        // Ship again needs all five checks to pass: both countries pass the hasText check
        // (imported as isPresent), both pass isUsCountry, and hideShipAgain is false. If either
        // country fails either check, or hideShipAgain is true, the row is left out.
        if (originCountry.isPresent() && destinationCountry.isPresent() && originCountry.isUsCountry() && destinationCountry.isUsCountry() && !hideShipAgain) {
            // Its label comes from this module's R rather than app.support.R, which the other rows
            // use.
            MenuItemRow(
                menuItemName = stringResource(R.string.ship_again_text),
                icon = painterResource(app.support.R.drawable.ic_again_ship),
                onMenuAction = { ShipAgainAction(isExpanded, onOptionMenuClicked, trackingNumber) },
                autoAction = AutomationStrings.joinWithUnderscore(
                    stringResource(
                        R.string.ship_again_text
                    )
                ),
                automationIdString = AutomationStrings.joinWithUnderscore(stringResource(R.string.ship_again_text)),
                automationNameString = AutomationStrings.appendSuffix(
                    stringResource(app.support.R.string.create_return_homepage_button_automation_id),
                    stringResource(app.support.R.string.tracking_button_control_type)
                ),
                automationNameStringDescription = AutomationStrings.appendSuffix(
                    stringResource(app.support.R.string.create_return_homepage_button_automation_id),
                    stringResource(app.support.R.string.tracking_button_time_description)
                )
            )
        }

        // Cancel shipment always ends the list and is the only row that passes isLast = true.
        MenuItemRow(
            menuItemName = stringResource(app.support.R.string.cancel_shipment),
            icon = painterResource(app.support.R.drawable.cancel_shipment_icon),
            onMenuAction = { CancelShipmentAction(isExpanded, onOptionMenuClicked, trackingNumber) },
            autoAction = AutomationStrings.joinWithUnderscore((stringResource(app.support.R.string.cancel_shipment))),
            automationIdString = AutomationStrings.joinWithUnderscore((stringResource(app.support.R.string.cancel_shipment))),
            automationNameString = AutomationStrings.appendSuffix(stringResource(app.support.R.string.share), stringResource(app.support.R.string.tracking_button_control_type)),
            automationNameStringDescription = AutomationStrings.appendSuffix(stringResource(app.support.R.string.share), stringResource(app.support.R.string.tracking_button_time_description)),
            isLast = true
        )
    }
}
