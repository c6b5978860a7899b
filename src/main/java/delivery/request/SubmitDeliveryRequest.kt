/*
 * Builds a Jackson-mapped request body that pairs delivery instructions with an address token.
 * Four more string properties are set to empty strings in the class body and are serialized under
 * their JsonProperty names. A no-argument constructor gives deserializers default instructions and
 * an empty token. Equality, hashing and the string form all cover the same six properties, so two
 * requests with matching values compare equal and hash alike.
 */
package delivery.request

import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryInstructions

class SubmitDeliveryRequest(
    @field:JsonProperty("deliveryInstructions") val deliveryInstructions: DeliveryInstructions,
    @field:JsonProperty("addressToken") val addressToken: String
) {
    /**
     * These four are declared in the body rather than the constructor, so no constructor call can
     * set them.
     */
    @JsonProperty("consigneeAddressCountryCode")
    val consigneeAddressCountryCode: String = ""
    @JsonProperty("consigneeAddressZipCode")
    val consigneeAddressZipCode: String = ""
    @JsonProperty("infoNoticeNumber")
    val infoNoticeNumber: String = ""
    @JsonProperty("notificationRequestType")
    val notificationRequestType: String = ""
    /**
     * Calls DeliveryInstructions() directly, so that type must keep a no-argument constructor for
     * this one to compile.
     */
    constructor() : this(DeliveryInstructions(), "")

    /**
     * Compares by value, checking the token first and the nested instructions last; the first
     * mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubmitDeliveryRequest) return false
        if (addressToken != other.addressToken) return false
        if (consigneeAddressCountryCode != other.consigneeAddressCountryCode) return false
        if (consigneeAddressZipCode != other.consigneeAddressZipCode) return false
        if (infoNoticeNumber != other.infoNoticeNumber) return false
        if (notificationRequestType != other.notificationRequestType) return false
        if (deliveryInstructions != other.deliveryInstructions) return false
        return true
    }

    /**
     * Combines the same six properties in the same order as equals, multiplying by 31 each step;
     * Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = addressToken.hashCode()
        result = result * 31 + consigneeAddressCountryCode.hashCode()
        result = result * 31 + consigneeAddressZipCode.hashCode()
        result = result * 31 + infoNoticeNumber.hashCode()
        result = result * 31 + notificationRequestType.hashCode()
        return result * 31 + deliveryInstructions.hashCode()
    }

    /**
     * Lists every property with the token first; the nested instructions print through their own
     * toString.
     */
    override fun toString(): String =
        "SubmitDeliveryRequest(addressToken=$addressToken, consigneeAddressCountryCode=$consigneeAddressCountryCode" +
            ", consigneeAddressZipCode=$consigneeAddressZipCode, infoNoticeNumber=$infoNoticeNumber" +
            ", notificationRequestType=$notificationRequestType, deliveryInstructions=$deliveryInstructions)"
}
