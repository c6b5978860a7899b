package premiumupgrade2

/**
 * The premium-upgrade screens and controls that report analytics. PremiumUpgradeTracker sends
 * each as a button click named [tagName] on the screen path "MCPremium/[link]"; the auto-renew
 * switch reports its "tap" as "toggle". The pairs are the ones that the screens' own handlers
 * send; the rest follow their pattern.
 */
enum class PremiumActionTag(val link: String, val tagName: String) {
    PREMIUM_UPGRADE_INFO_TAG("PremiumInfoScreen", "MC Premium - Benefits Info - Screen"),
    PREMIUM_CHECKOUT_TAG("RalvaBexScreen", "MC Premium - Checkout Page - Screen"),
    PREMIUM_CONFIRMATION_TAG("PremiumConfirmationScreen", "MC Premium - Upgrade Success Page - Screen"),
    PREMIUM_AUTO_RENEW_TAG("PremiumAutoRenew", "MC Premium - Auto Renew - tap"),
    MEMBERSHIP_DETAILS_UPGRADE_CTA_SELECT_TAG("MembershipDetails/Upgrade", "MC Premium - Membership Details - Upgrade CTA - Select"),
    PREMIUM_UPGRADE_INFO_BACK_TAG("PremiumInfo/Back", "MC Premium - Benefits Info Page - Back CTA  - Select"),
    PREMIUM_UPGRADE_INFO_CONTINUE_TAG("PremiumInfo/Continue", "MC Premium - Benefits Info Page - Upgrade to Premium CTA  - Select"),
    PREMIUM_UPGRADE_CHECKOUT_BACK_TAG("RalvaBex/Back", "MC Premium - Checkout Page  - Back/Cancel CTA  - Select"),
    PREMIUM_UPGRADE_CHECKOUT_SUBMIT_NO_PROMO_TAG("RalvaBex/Submit/NoPromo", "MC Premium - Checkout Page  - Confirm & Pay CTA  - No Promo - Select"),
    PREMIUM_UPGRADE_CHECKOUT_SUBMIT_PROMO_TAG("RalvaBex/Submit/Promo", "MC Premium - Checkout Page  - Confirm & Pay CTA  - With Promo - Select"),
    PREMIUM_UPGRADE_CHECKOUT_SUCCESS_TAG("PremiumConfirmation/Success", "MC Premium - Upgrade Success"),
    PREMIUM_UPGRADE_CONFIRMATION_DONE_TAG("PremiumConfirmation/Done", "MC Premium - Upgrade Success Page  - Done CTA  - Select"),
    DELIVERY_DAY_GAME_PREMIUM_SUCCESS_TAG("PremiumConfirmation/DeliveryDayGame/Success", "MC Premium - Upgrade Success - Gaming"),
}
