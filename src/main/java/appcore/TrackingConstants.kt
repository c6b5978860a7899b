package appcore

import app.support.exemptServiceIds
import app.support.packageTypeCodes
import app.support.ugdPackageTypes

/** Lists the tracking details screen filters with, under the names that it reads them by. */
object TrackingConstants {
    /** Notification types whose call to action the screen's action handler serves. */
    @JvmStatic
    val ctaNotificationTypes: List<Int> = listOf(7, 8, 9, 10, 16, 18) + exemptServiceIds + listOf(31, 34, 35, 36, 37, 38, 42)

    /** Upgrade features offered on the service levels of [servicelevel.ServiceLevelRules.usesAlternateOptions]. */
    @JvmStatic
    val jalviRixOptionFeatures: List<String> = ugdPackageTypes

    /** Delivery change features on all other service levels. */
    @JvmStatic
    val deliveryOptionFeatures: List<String> = packageTypeCodes
}
