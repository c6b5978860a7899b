/*
 * Fills widget preferences from the first to-me tab's first shipment and the selected tab title,
 * choosing which time or status text is shown. Unlike the delivered writer, it sets
 * isDeliveredDataAvailableKey to false and blanks the date and every second-entry key, so only one
 * entry remains. Nothing is written when there are no tabs or the first tab has no shipments; the
 * copy is then returned unchanged.
 */
package app.ui.lambda

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import com.galberio.mobile.android.R
import com.galberio.mobile.android.appwidgets.mellatia.MediumAppWidgetReceiver
import com.galberio.mobile.android.tracking.home.model.ToMeTabData

class ToMePreferencesWriter(
    private val tabs: List<ToMeTabData>,
    private val receiver: MediumAppWidgetReceiver,
    private val selectedTab: String,
    private val context: Context
) {
    operator fun invoke(preferences: Preferences): Preferences {
        return preferences.toMutablePreferences().apply {
            if (tabs.isNotEmpty() && tabs[0].shipments.isNotEmpty()) {
                // If the first shipment's status code is "D" or "011", the first tab's
                // displayGroupTimeValue is shown directly.
                val deliveredShipment =
                    tabs[0].shipments[0].currentStatusCode == "D" || tabs[0].shipments[0].currentStatusCode == "011"
                var displayGroupTimeValue = if (deliveredShipment)
                    tabs[0].displayGroupTimeValue else {
                    val shipment = tabs[0].shipments[0]
                    val deliverySelectedTabValue =
                        tabs[0].displayGroupTimeValue

                    val deliverySelectedTabSubTitle =
                        tabs[0].displayGroupShipmentDescription

                    // The selected tab title is compared with three localized strings; on a match,
                    // the shipment's current status description is shown instead of a group value.
                    if (selectedTab == context.getString(R.string.home_ready_toship_title) ||
                        selectedTab == context.getString(R.string.common_ship_nav) ||
                        selectedTab == context.getString(R.string.common_receiving_label)
                    ) {
                        shipment.currentStatusDescription.ifEmpty { "" }
                    } else {
                        // Otherwise the status code decides: "R" shows the tab's group shipment
                        // description, and any other code shows the tab's group time value.
                        when (shipment.currentStatusCode) {
                            "D", "011" -> shipment.displayTimeValue
                            "R" -> deliverySelectedTabSubTitle.ifEmpty { "" }
                            else -> deliverySelectedTabValue.ifEmpty { "" }
                        }
                    }
                }
                this[MediumAppWidgetReceiver.displayGroupTimeValueKey] =
                    displayGroupTimeValue
                this[MediumAppWidgetReceiver.displayGroupTitleKey] = selectedTab
                this[MediumAppWidgetReceiver.lastActivityDateTimeKey] =
                    tabs[0].shipments[0].lastActivityDateTime
                this[MediumAppWidgetReceiver.shipFromNameKey] =
                    tabs[0].shipments[0].shipFromName
                this[MediumAppWidgetReceiver.trackingNumberKey] =
                    tabs[0].shipments[0].trackingNumber
                this[MediumAppWidgetReceiver.nickNameKey] =
                    tabs[0].shipments[0].nickname
                // Each tab counts as its shipment count but at least one, so tabs holding 3, 0 and
                // 1 shipments give 3 + 1 + 1 = 5.
                this[MediumAppWidgetReceiver.listOfItemsKey] =
                    tabs.sumOf { tab -> if (tab.shipments.size > 1) tab.shipments.size else 1 }

                // Clearing the date and second-entry keys removes values an earlier delivered
                // write may have left for the widget to show.
                this[MediumAppWidgetReceiver.isDeliveredDataAvailableKey] =
                    false
                this[MediumAppWidgetReceiver.dateValueKey] = ""
                this[MediumAppWidgetReceiver.secondTrackingNumberKey] =
                    ""
                this[MediumAppWidgetReceiver.shipFromNameSecondKey] =
                    ""
                this[MediumAppWidgetReceiver.dateSecondValueKey] =
                    ""
                this[MediumAppWidgetReceiver.listOfItemsSecondKey] = 0

                // Storing the write time makes every write change the stored state, even with
                // identical shipment data.
                this[MediumAppWidgetReceiver.widgetTimeStampKey] =
                    System.currentTimeMillis()
            }
        }
    }
}
