package app.callelix

import app.packages.PackagingTypesData
import com.galberio.mobile.android.ship.packagesTab.data.model.PackagesAPIResponse

/**
 * Maps a [PackagesAPIResponse] to [PackagingTypesData]: success when packaging types are present,
 * plus the description and code of the first fault error, or empty strings when there is none.
 */
object PackagesResponseMapper {

    fun toPackagingResult(response: PackagesAPIResponse): PackagingTypesData {
        // Success depends only on the list being non-null, so an empty list still counts as having
        // packaging types.
        val hasPackagingTypes = response.availablePackagingTypes != null
        val availablePackagingTypes = response.availablePackagingTypes
        // Only the first fault error is used. A fault with no errors gives empty description and
        // code, the same as no fault.
        val description =
            if (response.fault != null && response.fault!!.detail.errors.isNotEmpty()) {
                response.fault!!.detail.errors[0].errorDetail.primaryErrorCode.description
            } else {
                ""
            }
        val code =
            if (response.fault != null && response.fault!!.detail.errors.isNotEmpty()) {
                response.fault!!.detail.errors[0].errorDetail.primaryErrorCode.code
            } else {
                ""
            }
        return PackagingTypesData(hasPackagingTypes, description, code, availablePackagingTypes)
    }
}
