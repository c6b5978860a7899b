package app.address.search

/**
 * The type-ahead screen's state: a place lookup running, done (the address is picked) or failed.
 */
data class AddressSearchState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val isError: Boolean = false,
    val place: Any? = null,
    val autoCompletePrediction: String? = null
)
