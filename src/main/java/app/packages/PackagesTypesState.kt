/*
 * Screen state for packaging types: a loading flag, fetched data, and error fields that can be
 * reassigned in place.
 */
package app.packages

data class PackagesTypesState(
    val loading: Boolean = false,
    val packagingTypesData: PackagingTypesData? = null,
    var errorMessage: String? = null,
    var errorCode: String? = null
)
