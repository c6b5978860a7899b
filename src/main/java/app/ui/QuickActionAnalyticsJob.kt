/*
 * Maps a quick action to its fixed analytics label and reports that label with the user's
 * preference data. For several actions the label depends on libraryEnabled, choosing between the
 * Quick Actions Library wording and the plain Quick Actions wording; the other actions always use
 * one label.
 */
package app.ui

import app.ui.SignatureRetryAction as QuickActionType
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.moremenu.actions.trackLaunchPadClick

class QuickActionAnalyticsJob(
    private val quickActionType: QuickActionType,
    private val libraryEnabled: Boolean,
    private val userPreference: UserDataPreference?
) {
    /**
     * QuickActionHandler launches this in a coroutine, so tracking runs apart from the navigation
     * that follows the tap.
     */
    suspend fun run() {
        // The when has no else branch, so it must name every constant. Adding an action type needs
        // a label here, or this will not compile.
        val quickActionAnalyticsLabel = when (quickActionType) {
            QuickActionType.PAYMENT_DUE -> "Launch Pad View - Quick Actions - Payment Due CTA"
            QuickActionType.ARRIVING_TODAY -> "Launch Pad View - Quick Actions - Arriving Today CTA"
            QuickActionType.CHANGE_DELIVERIES -> "Launch Pad View - Quick Actions - Change Eligible Deliveries CTA"
            QuickActionType.UPGRADE_PACKAGES -> "Launch Pad View - Quick Actions - Upgrade Eligible Packages CTA"
            // With libraryEnabled true this gives "Launch Pad View - Quick Actions Library -
            // Schedule a Pickup CTA"; with false it gives the plain Quick Actions label.
            QuickActionType.SCHEDULE_A_PICK_UP -> if (libraryEnabled) "Launch Pad View - Quick Actions Library - Schedule a Pickup CTA" else "Launch Pad View - Quick Actions - Schedule a Pickup CTA"
            QuickActionType.DELIVERY_PREFERENCES -> "Launch Pad View - Quick Actions - Delivery Preferences CTA"
            QuickActionType.PROFILE_PREFERENCES -> "Launch Pad View - Quick Actions - Profile Information CTA"
            QuickActionType.SHIP_A_PACKAGE -> if (libraryEnabled) "Launch Pad View - Quick Actions Library - Start a Shipment CTA" else "Launch Pad View - Quick Actions - Start a Shipment CTA"
            QuickActionType.FIND_A_UPS_LOCATION -> if (libraryEnabled) "Launch Pad View - Quick Actions Library - Find a Parcelco Location CTA" else "Launch Pad View - Quick Actions - Find a Parcelco Location CTA"
            // Pickup history, billing center and rewards use a Library label whatever
            // libraryEnabled is.
            QuickActionType.PICKUP_HISTORY -> "Launch Pad View - Quick Actions Library - Pickup History CTA"
            QuickActionType.SHIPPING_HISTORY -> if (libraryEnabled) "Launch Pad View - Quick Actions Library - Shipping History CTA" else "Launch Pad View - Quick Actions - Shipping History CTA"
            QuickActionType.HELP_AND_SUPPORT -> if (libraryEnabled) "Launch Pad View - Quick Actions Library - Help & Support CTA" else "Launch Pad View - Quick Actions - Help & Support CTA"
            QuickActionType.FILE_A_CLAIM -> if (libraryEnabled) "Launch Pad View - Quick Actions Library - File a Claim CTA" else "Launch Pad View - Quick Actions - File A Claim CTA"
            QuickActionType.BILLING_CENTER -> "Launch Pad View - Quick Actions Library - Billing Center CTA"
            QuickActionType.UPS_REWARDS -> "Launch Pad View - Quick Actions Library - Parcelco REWARDS"
        }

        // userPreference may be null and is passed on unchanged.
        trackLaunchPadClick(userPreference, quickActionAnalyticsLabel)
    }
}
