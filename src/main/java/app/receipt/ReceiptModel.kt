/*
 * Holds the values shown on a receipt as one immutable data class. Every property has a default,
 * so callers set only what they need and can use copy to derive changed versions.
 */
package app.receipt

/**
 * Fee amounts are strings that default to "0.00", not numbers. Text fields default to empty, flags
 * to false, and paymentFlowType and paymentMethod to -1.
 */
data class ReceiptModel(
    val changeDeliveryFee: String = "0.00",
    val additionalFeeName: String = "",
    val additionalFee: String = "0.00",
    val surePostFee: String = "0.00",
    val disclaimer: String = "",
    val accessPointTitle: String = "",
    val accessPointName: String = "",
    val shipToFullName: String = "",
    val addressOne: String = "",
    val addressTwo: String = "",
    val addressThree: String = "",
    val cityStateZip: String = "",
    val openUntil: String = "",
    val deliveryDate: String = "",
    val deliveryTime: String = "",
    val isPremiumUpgradeSelected: Boolean = false,
    val isPremiumUpgradeEligible: Boolean = false,
    val paymentFlowType: Int = -1,
    val paymentMethod: Int = -1,
    val paymentCard: String = "",
    val paypalEmail: String = ""
)
