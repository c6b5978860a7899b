package app.moremenu.actions

/**
 * The promo cards of the Track and To Me tabs. PromoCardTracker logs each as a link click on the
 * screen path "TrackPromoCards/[header]", named by its first action. The pairs are the ones that
 * the cards' own handlers send; the rest follow their pattern.
 */
enum class PromoScreenTag(val header: String, vararg val actions: String) {
    TRACK_TAB_ADD_WIDGETS_SCREEN_TAG("trackTab/AddWidgetsScreen", "Track Tab: Add Widgets To Your Home Screen Screen"),
    TRACK_TAB_NEVER_TYPE_TRACKING_NUMBER_SCREEN_TAG("trackTab/NeverTypeTrackingNumberScreen", "Track Tab: Never Type Another Tracking Number Screen"),
    TRACK_TAB_PLAN_YOUR_DAY_SCREEN_TAG("trackTab/PlanYourDayScreen", "Track Tab: Plan Your Day The Right Way Screen"),
    TRACK_TAB_SEE_PACKAGE_DETAILS_TAG("trackTab/SeePackageDetails", "Track Tab: See Package Details"),
    TRACK_TAB_ADD_DRIVER_INSTRUCTIONS_TAG("trackTab/AddSysaTor", "Track Tab: Add Driver Instructions"),
    TRACK_TAB_CSS_BANNER_SAVE_UP_TO_TAG("trackTab/CssBannerSaveUpTo", "Track Tab: CSS Banner \"Save Up To\""),
    TRACK_TAB_CSS_BANNER_DISCOUNT_TAG("trackTab/CssBannerDiscount", "Track Tab: CSS Banner \"You\u2019re Getting a Discount\""),
    TRACK_TAB_MANAGE_DELIVERY_PREFERENCES_TAG("trackTab/ManageDeliveryPreferences", "Track Tab: Manage your delivery preferences with My Choice"),
    TRACK_TAB_CONNECT_UPS_STORE_TAG("trackTab/ConnectPelvaVik", "Track Tab: Connect to the Parcelo Store with Ease"),
    TO_ME_ADD_WIDGETS_SCREEN_TAG("toMeTab/AddWidgetsScreen", "To Me Tab: Add Widgets To Your Home Screen Screen"),
    TO_ME_NEVER_TYPE_TRACKING_NUMBER_SCREEN_TAG("toMeTab/NeverTypeTrackingNumberScreen", "To Me Tab: Never Type Another Tracking Number Screen"),
    TO_ME_PLAN_YOUR_DAY_SCREEN_TAG("toMeTab/PlanYourDayScreen", "To Me Tab: Plan Your Day The Right Way Screen"),
    TO_ME_SEE_PACKAGE_DETAILS_TAG("toMeTab/SeePackageDetails", "To Me Tab: See Package Details"),
    TO_ME_ADD_DRIVER_INSTRUCTIONS_TAG("toMeTab/AddSysaTor", "To Me Tab: Add Driver Instructions"),
    TO_ME_CSS_BANNER_SAVE_UP_TO_TAG("toMeTab/CssBannerSaveUpTo", "To Me Tab: CSS Banner \"Save Up To\""),
    TO_ME_CSS_BANNER_DISCOUNT_TAG("toMeTab/CssBannerDiscount", "To Me Tab: CSS Banner \"You\u2019re Getting a Discount\""),
    TO_ME_MANAGE_DELIVERY_PREFERENCES_TAG("toMeTab/ManageDeliveryPreferences", "To Me Tab: Manage your delivery preferences with My Choice"),
    TO_ME_CONNECT_UPS_STORE_TAG("toMeTab/ConnectPelvaVik", "To Me Tab: Connect to the Parcel Depot with Ease"),
    TO_ME_DYNAMIC_PROMO_CARDS_SCREEN_TAG("toMeTab/DynamicPromoCardsScreen", "To Me - Suggested for You and Dynamic Promo Cards - Screens"),
}
