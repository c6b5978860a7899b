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
        // Only addressLine1 is mapped, and it goes to buildingOrCompanyName; addressName,
        // streetNumberAndName and apartmentOrSuite are always empty. Null source fields become
        // empty strings, never null.
        return AgentAddress(
            addressName = "",
            buildingOrCompanyName = address.addressLine1 ?: "",
            streetNumberAndName = "",
            apartmentOrSuite = "",
            majorTownOrCity = address.city ?: "",
            stateOrProvince = address.stateProvince ?: "",
            zipOrPostalCode = address.postalCode ?: "",
            countryCode = address.countryCode ?: ""
        )
    }
}
