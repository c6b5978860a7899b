package app.melronix.viewmodel

/**
 * The callback that a drop-location search by address (DropLocationRepository.searchDropLocations)
 * reports to; StoreLocatorRepository names it FieldStringBuilder.
 */
fun interface MelroNixCallback {
    fun onResult(locations: List<com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel>)
}

typealias FieldStringBuilder = MelroNixCallback
