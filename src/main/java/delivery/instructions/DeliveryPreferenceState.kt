/*
 * A sealed set of delivery-preference actions; its one case carries everything needed to save a
 * preference for a tracking number.
 */
package delivery.instructions

sealed class DeliveryPreferenceState {
    data class SaveDeliveryPreference(
        val leaveAtCode: String,
        val leaveAtLoc: String,
        val trackingNumber : String,
        val isAllPackages : Boolean,
        val securityCode: String?,
        val packageType: Int,
        val customerInstruction: String?
    ): DeliveryPreferenceState()
}
