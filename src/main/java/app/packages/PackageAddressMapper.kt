package app.packages

import com.galberio.mobile.android.ship.packagesTab.data.model.PackageAddress
import com.galberio.mobile.android.ship.packagesTab.domain.model.AgentAddress

/**
 * Mapper to transform PackageAddress into AgentAddress.
 */
object PackageAddressMapper {
    /**
     * Transform PackageAddress to AgentAddress; missing values become empty strings.
     */
    fun toAgentAddress(address: PackageAddress): AgentAddress {
        // Only addressLine1 is mapped, to addressLine1; street, addressLine2 and addressLine3
        // are always empty. Null source fields become
        // empty strings, never null.
        return AgentAddress(
            street = "",
            addressLine1 = address.addressLine1 ?: "",
            addressLine2 = "",
            addressLine3 = "",
            city = address.city ?: "",
            state = address.stateProvince ?: "",
            postalCode = address.postalCode ?: "",
            country = address.countryCode ?: ""
        )
    }
}
