/*
 * Holds a user-action callback for the shipments screen; it defaults to doing nothing.
 */
package app.shipments

data class InProgressShipmentsUserEvent(
  val callImsCookieApi: () -> Unit = {},
)
