package app.support

import android.content.Context

/** Opens the package's page on the carrier's site, where its delivery can be changed. */
fun openChangeDelivery(context: Context, trackingNumber: String) =
    ExternalLinkOpener.openInCustomTab(
        context,
        "${AppConfig.trackingLinkBase}${AppConfig.trackingLinkPath}${AppConfig.trackingLinkLocale}${AppConfig.trackingLinkQuery}$trackingNumber"
    )

/** A service level whose packages the postal service delivers (no driver instructions). */
fun isRestrictedServiceLevel(serviceLevelCode: String): Boolean = servicelevel.ServiceLevelRules.usesAlternateOptions(serviceLevelCode)
