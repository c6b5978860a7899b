package callbacks

/**
 * An alert row of the text alerts list switched on or off. The list's callers hear whether it is
 * on; the row tells which one it is.
 */
fun interface AlertToggleListener {
    fun onAlertToggled(isEnabled: Boolean)

    fun onAlertToggled(index: Int, isEnabled: Boolean) = onAlertToggled(isEnabled)
}
