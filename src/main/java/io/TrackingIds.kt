package io

import profile.analytics.logTagOf
import profile.analytics.wordsOf

/**
 * The Explore Discounts events (E7.12.2.x), as analytics.Analytics sends them. The log tag and the
 * event name come from the constant's name, as in profile.analytics; a [logOnly] event (a view)
 * goes to the event log only. They share the "Profile/ExploreDiscount" section that the profile
 * menu's add-discount event (io.AnalyticsEvent) reports under. No file names these events' words
 * or paths: the event names and [screenPath] are this file's own.
 */
enum class TrackingIds(val logOnly: Boolean = false) {
    E7_12_2_1_EXPLORE_DISCOUNTS_VIEW(true),
    E7_12_2_2_EXPLORE_DISCOUNTS_CTA,
    E7_12_2_3_EXPLORE_DISCOUNTS_ADD_ADDRESS_POPUP_VIEW(true),
    E7_12_2_4_EXPLORE_DISCOUNTS_ADD_ADDRESS_POPUP_ADDRESS_CTA,
    E7_12_2_5_EXPLORE_DISCOUNTS_ADD_ADDRESS_POPUP_CANCEL_CTA,
    E7_12_2_6_EXPLORE_DISCOUNTS_SUCCESS_PROFILE_VIEW(true),
    E7_12_2_7_EXPLORE_DISCOUNTS_SUCCESS_ACCOUNT_VIEW(true),
    E7_12_2_8_EXPLORE_DISCOUNTS_SUCCESS_CREATE_SHIPMENT_CTA,
    E7_12_2_9_EXPLORE_DISCOUNTS_SUCCESS_ADD_ADDRESS_CTA,
    E7_12_2_10_EXPLORE_DISCOUNTS_ADD_ADDRESS_POPUP_DEFAULT_ADDRESS_SUCCESS_VIEW(true);

    val logTag: String = logTagOf(name)

    val eventName: String = wordsOf(name)

    val section: String get() = "Profile/ExploreDiscount"

    /** The section followed by the event's words run together, e.g. ".../ExploreDiscountsCTA". */
    val screenPath: String get() = section + "/" + eventName.replace(" ", "")
}
