/*
 * Builds the widget's Glance preferences from the first tracked item: a title chosen by status
 * code, the selected tracking number, last activity time, nickname and item count. It also blanks
 * or zeroes the second-shipment and delivered fields and stamps the current time. A null or empty
 * list returns an unchanged mutable copy of the input.
 */
package app.ui.lambda

import androidx.datastore.preferences.core.Preferences
import app.moremenu.actions.isNotStatus003WithEmptyDate
import app.moremenu.actions.isStatus003WithoutDate
import com.galberio.mobile.android.appwidgets.mellatia.MediumAppWidgetReceiver
import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem

class WidgetPrefsWriter(
    private val trackItems: List<HomePageTrackItem?>?,
    private val receiver: MediumAppWidgetReceiver,
    private val selectedTrackingNumber: String,
    private val useNickName: Boolean
) {
    suspend operator fun invoke(prefs: Preferences): Preferences {
        val mutablePrefs = prefs.toMutablePreferences()
        if (!trackItems.isNullOrEmpty()) {
            mutablePrefs[MediumAppWidgetReceiver.displayGroupTitleKey] =
                when {
                    // Status 040 takes the first non-empty value among milestoneDescription,
                    // currentStatusDescription and displayTimeValue, or an empty string. This
                    // branch is checked first, so it wins over the next one. A null item fails the
                    // equals check.
                    trackItems[0]?.currentStatusCode.equals("040") ->
                        trackItems[0]?.milestoneDescription?.takeIf { it.isNotEmpty() }
                            ?: trackItems[0]?.currentStatusDescription?.takeIf { it.isNotEmpty() }
                            ?: trackItems[0]?.displayTimeValue?.takeIf { it.isNotEmpty() }
                            ?: ""
            
                    // Status 011, or an item where both isStatus003WithoutDate and
                    // isNotStatus003WithEmptyDate return false, shows displayTimeValue as it is,
                    // even when empty. For example, code 011 with displayTimeValue "" gives "".
                    trackItems[0]?.currentStatusCode.equals("011") ||
                        (!isStatus003WithoutDate(trackItems[0]) &&
                            !isNotStatus003WithEmptyDate(trackItems[0])) ->
                        trackItems[0]?.displayTimeValue ?: ""
            
                    else ->
                        trackItems[0]?.currentStatusDescription?.takeIf { it.isNotEmpty() }
                            ?: trackItems[0]?.displayTimeValue?.takeIf { it.isNotEmpty() }
                            ?: ""
                }.toString()

            // Stores the selected tracking number under the group time value key, not a time.
            mutablePrefs[MediumAppWidgetReceiver.displayGroupTimeValueKey] = selectedTrackingNumber
            mutablePrefs[MediumAppWidgetReceiver.lastActivityDateTimeKey] =
                trackItems[0]?.lastActivityDateTime ?: ""
            mutablePrefs[MediumAppWidgetReceiver.trackingNumberKey] =
                trackItems[0]?.trackingNumber ?: ""
            mutablePrefs[MediumAppWidgetReceiver.shipFromNameKey] = ""
            // Counts every list entry, null ones included, so [item, null] stores 2.
            mutablePrefs[MediumAppWidgetReceiver.listOfItemsKey] = trackItems.size
            // useNickName picks nickName, otherwise nickNameUnknownUser. A null item or field
            // gives an empty string.
            mutablePrefs[MediumAppWidgetReceiver.nickNameKey] =
                if (useNickName) trackItems[0]?.nickName ?: ""
                else trackItems[0]?.nickNameUnknownUser ?: ""
            // These resets keep values from an earlier write from staying in the copied
            // preferences.
            mutablePrefs[MediumAppWidgetReceiver.isDeliveredDataAvailableKey] = false
            mutablePrefs[MediumAppWidgetReceiver.dateValueKey] = ""
            mutablePrefs[MediumAppWidgetReceiver.secondTrackingNumberKey] = ""
            mutablePrefs[MediumAppWidgetReceiver.shipFromNameSecondKey] = ""
            mutablePrefs[MediumAppWidgetReceiver.dateSecondValueKey] = ""
            mutablePrefs[MediumAppWidgetReceiver.listOfItemsSecondKey] = 0
            mutablePrefs[MediumAppWidgetReceiver.listOfItemsFirstKey] = 0
            mutablePrefs[MediumAppWidgetReceiver.widgetTimeStampKey] = System.currentTimeMillis()
        }

        return mutablePrefs
    }
}
