/*
 * Fills widget preferences from delivered-tab data. The first tab supplies the main entry and its
 * counts, and a second tab, if present, supplies a second entry. invoke works on a mutable copy
 * from toMutablePreferences and returns it, leaving the passed-in preferences object unchanged. It
 * also sets isDeliveredDataAvailableKey to true, which ToMePreferencesWriter sets to false.
 */
package app.ui.lambda

import androidx.datastore.preferences.core.Preferences
import app.support.AppConfig
import app.support.DateTimeUtil
import app.support.LocaleConfig
import com.galberio.mobile.android.appwidgets.mellatia.MediumAppWidgetReceiver
import com.galberio.mobile.android.tracking.home.model.DeliveredTabData

class DeliveredTabsPreferencesWriter(
    private val tabs: List<DeliveredTabData>,
    private val displayName: String,
    private val showNickname: Boolean
) {
    operator fun invoke(preferences: Preferences): Preferences {
        return preferences.toMutablePreferences().apply {
            // With no tabs the copy is returned as it came, so keys from an earlier write stay in
            // place.
            if (tabs.isNotEmpty()) {
                val tabData = tabs[0]
                this[MediumAppWidgetReceiver.displayGroupTimeValueKey] =
                    tabData.displayGroupTimeValue
                this[MediumAppWidgetReceiver.displayGroupTitleKey] = displayName
                this[MediumAppWidgetReceiver.lastActivityDateTimeKey] =
                    tabData.shipments[0].lastActivityDateTime
                this[MediumAppWidgetReceiver.trackingNumberKey] =
                    tabData.shipments[0].trackingNumber
                // This counts tabs, not shipments; the first tab's shipment count goes in
                // listOfItemsFirstKey below.
                this[MediumAppWidgetReceiver.listOfItemsKey] = tabs.size
                this[MediumAppWidgetReceiver.shipFromNameKey] =
                    tabData.shipments[0].shipFromName
                this[MediumAppWidgetReceiver.isDeliveredDataAvailableKey] =
                    true

                // The date is reformatted for the locale parsed from AppConfig.currentLocale at
                // the moment of the call, so a later locale change needs a new write.
                this[MediumAppWidgetReceiver.dateValueKey] =
                    DateTimeUtil.reformatDate(
                        tabData.shipments[0].dateValue,
                        LocaleConfig.parseLocale(AppConfig.currentLocale)
                    )
                this[MediumAppWidgetReceiver.listOfItemsFirstKey] =
                    tabData.shipments.size
                // The write time is stored on every call, so each write changes the stored state
                // even when the shipment data is the same.
                this[MediumAppWidgetReceiver.widgetTimeStampKey] =
                    System.currentTimeMillis()
                // showNickname chooses between the shipment's nickName and its nickNameUnknownUser
                // text.
                this[MediumAppWidgetReceiver.nickNameKey] =
                    if (showNickname) tabData.shipments[0].nickName else tabData.shipments[0].nickNameUnknownUser

                if (tabs.size > 1) {
                    val secondTabData = tabs[1]
                    this[MediumAppWidgetReceiver.secondTrackingNumberKey] =
                        secondTabData.shipments[0].trackingNumber
                    this[MediumAppWidgetReceiver.shipFromNameSecondKey] =
                        secondTabData.shipments[0].shipFromName
                    this[MediumAppWidgetReceiver.dateSecondValueKey] =
                        DateTimeUtil.reformatDate(
                            secondTabData.shipments[0].dateValue,
                            LocaleConfig.parseLocale(AppConfig.currentLocale)
                        )
                    this[MediumAppWidgetReceiver.listOfItemsSecondKey] =
                        secondTabData.shipments.size
                } else {
                    this[MediumAppWidgetReceiver.secondTrackingNumberKey] = ""
                    this[MediumAppWidgetReceiver.shipFromNameSecondKey] = ""
                    this[MediumAppWidgetReceiver.dateSecondValueKey] = ""
                    this[MediumAppWidgetReceiver.listOfItemsSecondKey] = 0
                }
            }
        }
    }
}
