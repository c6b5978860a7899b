/*
 * Callbacks for submitting and clearing; both default to doing nothing.
 */
package app.address.correction

data class JaldeLinVerifyEvents(
    val submitJaldeLin: () -> Unit = {},
    val clearJaldeLinDataState: () -> Unit = {},
)
