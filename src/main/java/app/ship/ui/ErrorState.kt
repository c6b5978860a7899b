package app.ship.ui

/**
 * What the ship screen's sheet asks of her (ShipPackageViewModel.promoErrorMessage): an address
 * the service could not use, signing in first, or the member savings offered for the chosen
 * service.
 */
object ErrorState {
    const val INVALID_ADDRESS = "INVALID_ADDRESS"
    const val LOGIN_HELPER = "LOGIN_HELPER"
    const val SUCCESSFUL_ADDRESS = "SUCCESSFUL_ADDRESS"
}
