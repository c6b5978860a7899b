/*
 * Mutable receipt inputs with fees kept as decimal strings; calculateTotal parses them, picks
 * which fees to add from the premium flags, then rounds to cents.
 */
package receipt

import kotlin.math.roundToInt

data class ReceiptInitialValue(
    var changeDeliveryFee: String = "0.00",
    var additionalFeeName: String = "",
    var additionalFee: String = "0.00",
    var surePostFee: String = "0.00",
    var disclaimer: String = "",
    var accessPointTitle:String = "",
    var accessPointName:String = "",
    var shipToFullName: String = "",
    var addressOne: String = "",
    var addressTwo: String = "",
    var addressThree: String = "",
    var cityStateZip: String = "",
    var openUntil: String = "",
    var deliveryDate: String = "",
    var deliveryTime: String = "",
    var paymentFlowType: Int = -1,
    var paymentMethod: Int = -1,
    var paymentCard: String = "",
    var paypalEmail: String = "",
    var isPremiumUpgradeSelected: Boolean = false,
    var isPremiumUpgradeEligible: Boolean = false
) {
    fun calculateTotal(): Double {
        val changeDelivery = changeDeliveryFee.toDouble()
        val additionalCost = additionalFee.toDouble()
        val surePost = surePostFee.toDouble()

        // Eligibility is checked first, so it overrides selection. With fees 5.00, 2.50, 3.00:
        // eligible gives 7.50, selected only gives 5.50, neither gives 10.50.
        val total = when {
            isPremiumUpgradeEligible -> {
                changeDelivery + additionalCost
            }
            isPremiumUpgradeSelected -> {
                surePost + additionalCost
            }
            changeDelivery == 0.0 && additionalCost == 0.0 && surePost == 0.0 -> {
                0.0
            }
            else -> {
                changeDelivery + additionalCost + surePost
            }
        }

        // Round to two decimal places
        val roundedTotal = (total * 100.0).roundToInt() / 100.0

        // Example: 7.499 times 100 is 749.9, which rounds to 750 and is returned as 7.5.
        return roundedTotal
    }
}
