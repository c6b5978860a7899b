package app.packages

import com.galberio.mobile.android.ship.packagesTab.data.model.AvailablePackagingTypes

/**
 * Represents packaging types data.
 *
 * @property success Indicates whether the packaging types fetch was successful
 * @property availablePackagingTypes List of available packaging types
 * @property errorMessage Error details, if any
 */
data class PackagingTypesData(
    val success: Boolean = false,
    val errorMessage: String? = "",
    val errorCode: String? = "",
    val availablePackagingTypes: List<AvailablePackagingTypes>? = emptyList(),
)
