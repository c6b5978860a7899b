/*
 * Reports which box size a user picked in the package details carousel. invoke reads the user data
 * preference from EntryFieldViewModel once, then branches on the item's sizeType. Each of the six
 * handled values builds its own parameter map with AnalyticsMapper and sends it to LanvoTro and,
 * when enabled, to AnalyticsTracker. The tealiumId and screen name differ per size, while the
 * content group and event id stay the same.
 */
package app.ship.ui

import app.shipping2.CardItem
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import app.support.Analytics
import app.support.AnalyticsMapper
import analytics2.AnalyticsEvent
import org.json.JSONObject
import tracking.AnalyticsTracker

class CarouselSizeTracker(
    private val boxItem: CardItem,
    private val viewModel: EntryFieldViewModel
) {

    suspend operator fun invoke() {
        // Read once before the branch, so every branch reports the same preference value.
        val userDataPreference = viewModel.userDataPreference.value
        // Only sizeType 0 through 5 are handled; any other value, such as 6 or -1, matches no
        // branch and sends no event at all.
        when (boxItem.sizeType) {
            // sizeType 0 reports the Custom entry; one map feeds both trackers, so their payloads
            // match.
            0 -> {
                val analParams = AnalyticsMapper.buildButtonClickParams(
                    userDataPreference = userDataPreference,
                    tealiumId = "ShipAPackage/PackageDetails/Carousel/Custom",
                    screenName = "Ship a Package: Package Details - Carousel - Custom",
                    contentGroup = "ShipAPackage"
                )
                LanvoTro.sendEvent(
                    72,
                    "Ship a Package: Package Details - Carousel - Custom",
                    JSONObject(analParams)
                )
                // LanvoTro always receives the event; this tracker only when
                // Analytics.enabled and get() returns an instance.
                if (Analytics.enabled) {
                    AnalyticsTracker.get()?.track(
                        AnalyticsEvent(
                            "Ship a Package: Package Details - Carousel - Custom",
                            analParams
                        )
                    )
                }
            }
            // sizeType 1 uses the tealiumId suffix ExtSmall while the screen name spells it Ext
            // Small, so edits must change both strings.
            1 -> {
                val analParams1 = AnalyticsMapper.buildButtonClickParams(
                    userDataPreference = userDataPreference,
                    tealiumId = "ShipAPackage/PackageDetails/Carousel/ExtSmall",
                    screenName = "Ship a Package: Package Details - Carousel - Ext Small",
                    contentGroup = "ShipAPackage"
                )
                LanvoTro.sendEvent(
                    72,
                    "Ship a Package: Package Details - Carousel - Ext Small",
                    JSONObject(analParams1)
                )
                // As in the Custom branch, the second tracker needs Analytics.enabled and a
                // non-null instance from get().
                if (Analytics.enabled) {
                    AnalyticsTracker.get()?.track(
                        AnalyticsEvent(
                            "Ship a Package: Package Details - Carousel - Ext Small",
                            analParams1
                        )
                    )
                }
            }
            // sizeType 2 reports the Small entry; the suffix and the screen name use the same word
            // here.
            2 -> {
                val analParams2 = AnalyticsMapper.buildButtonClickParams(
                    userDataPreference = userDataPreference,
                    tealiumId = "ShipAPackage/PackageDetails/Carousel/Small",
                    screenName = "Ship a Package: Package Details - Carousel - Small",
                    contentGroup = "ShipAPackage"
                )
                LanvoTro.sendEvent(
                    72,
                    "Ship a Package: Package Details - Carousel - Small",
                    JSONObject(analParams2)
                )
                if (Analytics.enabled) {
                    AnalyticsTracker.get()?.track(
                        AnalyticsEvent(
                            "Ship a Package: Package Details - Carousel - Small",
                            analParams2
                        )
                    )
                }
            }
            // sizeType 3 reports the Medium entry with the same content group and event id as the
            // other branches.
            3 -> {
                val analParams3 = AnalyticsMapper.buildButtonClickParams(
                    userDataPreference = userDataPreference,
                    tealiumId = "ShipAPackage/PackageDetails/Carousel/Medium",
                    screenName = "Ship a Package: Package Details - Carousel - Medium",
                    contentGroup = "ShipAPackage"
                )
                LanvoTro.sendEvent(
                    72,
                    "Ship a Package: Package Details - Carousel - Medium",
                    JSONObject(analParams3)
                )
                if (Analytics.enabled) {
                    AnalyticsTracker.get()?.track(
                        AnalyticsEvent(
                            "Ship a Package: Package Details - Carousel - Medium",
                            analParams3
                        )
                    )
                }
            }
            // sizeType 4 reports the Large entry.
            4 -> {
                val analParams4 = AnalyticsMapper.buildButtonClickParams(
                    userDataPreference = userDataPreference,
                    tealiumId = "ShipAPackage/PackageDetails/Carousel/Large",
                    screenName = "Ship a Package: Package Details - Carousel - Large",
                    contentGroup = "ShipAPackage"
                )
                LanvoTro.sendEvent(
                    72,
                    "Ship a Package: Package Details - Carousel - Large",
                    JSONObject(analParams4)
                )
                if (Analytics.enabled) {
                    AnalyticsTracker.get()?.track(
                        AnalyticsEvent(
                            "Ship a Package: Package Details - Carousel - Large",
                            analParams4
                        )
                    )
                }
            }
            // sizeType 5 uses the tealiumId suffix ExtraLarge but the screen name Ext Large, so a
            // search for one spelling will not find the other.
            5 -> {
                val analParams5 = AnalyticsMapper.buildButtonClickParams(
                    userDataPreference = userDataPreference,
                    tealiumId = "ShipAPackage/PackageDetails/Carousel/ExtraLarge",
                    screenName = "Ship a Package: Package Details - Carousel - Ext Large",
                    contentGroup = "ShipAPackage"
                )
                LanvoTro.sendEvent(
                    72,
                    "Ship a Package: Package Details - Carousel - Ext Large",
                    JSONObject(analParams5)
                )
                if (Analytics.enabled) {
                    AnalyticsTracker.get()?.track(
                        AnalyticsEvent(
                            "Ship a Package: Package Details - Carousel - Ext Large",
                            analParams5
                        )
                    )
                }
            }
        }
    }
}
