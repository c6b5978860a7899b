/*
 * Declares serializable profile destinations that can be encoded and decoded as values. Three
 * argument-free objects extend the sealed class, and the nested data classes carry their arguments
 * as fields that all have defaults.
 */
package com.galberio.mobile.android.navigation.destination

import kotlinx.serialization.Serializable

@Serializable
sealed class ProfileDestination {

    @Serializable
    data object ProfileRoute: ProfileDestination()

    @Serializable
    data object OnboardingScreen : ProfileDestination()

    @Serializable
    data object UserAccountScreen : ProfileDestination()

    /**
     * Every field has a default, so a decoder may omit any of them; addCardFrom is nullable yet
     * defaults to 1, so an explicit null differs from an omitted value.
     */
    @Serializable
    data class PaymentOptionsScreen(
        val cardData: String = "",
        val billingAccounts: String = "",
        val addCardFrom: Int? = 1,
        val otherPaymentOptions: String = "",
    )

    @Serializable
    data class PremiumUpgradeInfoScreen(
        val fullName: String = "",
        val deliveryAddress: String = "",
        val enrollmentLocale: String = "",
        val trackingNumber: String = "",
        val nickname: String = "",
        val premiumFlowType: Int = -1
    )

    /**
     * Repeats the info screen's six fields, adding a cost, a currency code and an onboarding flag.
     */
    @Serializable
    data class PremiumUpgradeCheckoutScreen(
        val fullName: String = "",
        val premiumUpgradeCost: String = "",
        val deliveryAddress: String = "",
        val enrollmentLocale: String = "",
        val currencyCode: String = "",
        val trackingNumber: String = "",
        val nickname: String = "",
        val premiumFlowType: Int = -1,
        val isFromOnboarding: Boolean = false
    )

    @Serializable
    data class PremiumUpgradeConfirmationScreen(
        val fullName: String = "",
        val trackingNumber: String = "",
        val nickname: String = "",
        val premiumFlowType: Int = -1
    )
}
