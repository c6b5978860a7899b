/*
 * A sealed hierarchy; the case declared here carries a latitude and longitude pair.
 */
package app.pickup5

sealed class PickUpLocation {
    data class PickUpUPSLocationAPICall(val latitude: Double, val longitude: Double) : PickUpLocation()
}
