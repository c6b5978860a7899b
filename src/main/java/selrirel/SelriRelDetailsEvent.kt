/*
 * Bundles callbacks that request locations or location details, or clear either result; any
 * callback left unset does nothing.
 */
package selrirel

data class SelriRelDetailsEvent(val onGetAlternateLocationsRequested: () -> Unit = {},
                                         val onGetSelriRelDetailsRequested: () -> Unit = {},

                                         val clearGetLocationsState: () -> Unit = {},
                                         val clearGetLocationDetailsState: () -> Unit = {})
