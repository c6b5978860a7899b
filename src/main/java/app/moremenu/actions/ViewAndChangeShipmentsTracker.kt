/*
 * Holds the event labels for the From Me tab's view-and-change-shipments controls, and sends a tap
 * under the category "ViewAndChangeShipments". The three maps turn a header button, a multi-select
 * action or a status filter into its full event label. trackShipmentsEvent takes the button name
 * and event name as strings and builds button-click params. It sends these to LanvoTro and, while
 * AnalyticsDispatcher.enabled is true, also queues them on AnalyticsTracker.
 */
package app.moremenu.actions

import app.home.ShipmentItem
import app.support.Analytics as AnalyticsDispatcher
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.home.model.FromMeViewButton
import com.galberio.mobile.android.tracking.home.model.PackageStatus
import org.json.JSONObject

class ViewAndChangeShipmentsTracker(val userDataPreference: UserDataPreference) {
    /**
     * DIVIDER is present with a null label, so get returns null for it just as for an absent key,
     * and a null result stands for both.
     */
    val fromMeButtonLabels: Map<FromMeViewButton, String?> = mapOf(
        Pair(FromMeViewButton.SELECT, "View & Change Shipments: From Me Tab - Multi-Select"),
        Pair(FromMeViewButton.DIVIDER, null),
        Pair(FromMeViewButton.DATE, "View & Change Shipments: From Me Tab - Filter/Sort - Date"),
        Pair(
            FromMeViewButton.SHIP_TO,
            "View & Change Shipments: From Me Tab - Filter/Sort - Shipper Name",
        ),
        Pair(
            FromMeViewButton.STATUS,
            "View & Change Shipments: From Me Tab - Filter/Sort - Status",
        ),
    )
    val multiSelectLabels: Map<ShipmentItem, String?> = mapOf(
        Pair(ShipmentItem.COPY_TRACKING, "View & Change Shipments: From Me Tab - Multi-Select - Copy 1Z"),
        Pair(ShipmentItem.PRINT_LABELS, "View & Change Shipments: From Me Tab - Multi-Select - Print Label"),
        Pair(ShipmentItem.SHARE_LABELS, "View & Change Shipments: From Me Tab - Multi-Select - Share Label"),
        Pair(ShipmentItem.CREATE_PICKUP, "View & Change Shipments: From Me Tab - Multi-Select - Pickup"),
    )
    /**
     * PackageStatus.Unknown is reported under the "Other Status" label.
     */
    val statusFilterLabels: Map<PackageStatus, String?> = mapOf(
        Pair(PackageStatus.LabelCreated, "View & Change Shipments: From Me Tab - Filter/Sort - Status - Label Created"),
        Pair(PackageStatus.InTransit, "View & Change Shipments: From Me Tab - Filter/Sort - Status - In Transit"),
        Pair(PackageStatus.Delivered, "View & Change Shipments: From Me Tab - Filter/Sort - Status - Delivered"),
        Pair(PackageStatus.Canceled, "View & Change Shipments: From Me Tab - Filter/Sort - Status - Canceled"),
        Pair(PackageStatus.Unknown, "View & Change Shipments: From Me Tab - Filter/Sort - Status - Other Status"),
    )

    fun trackShipmentsEvent(buttonName: String, eventStr: String) {
        val categoryStr = "ViewAndChangeShipments"

        // Uses the mapper's button, link_name and button_section parameters. For buttonName "Date"
        // the button is "ViewAndChangeShipments/Date" and the section "ViewAndChangeShipments".
        val analyticsParams = AnalyticsMapper.buildButtonClickParams(
            userDataPreference,
            button = "$categoryStr/$buttonName",
            link_name = eventStr,
            button_section = categoryStr,
        )

        LanvoTro.sendEvent(
            72,
            eventStr,
            JSONObject(analyticsParams as Map<*, *>),
        )
        if (AnalyticsDispatcher.enabled) {
            AnalyticsTracker.addCoEvent(AnalyticsEvent(eventStr, analyticsParams))
        }
    }
}
