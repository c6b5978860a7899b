package display

/**
 * Whether a screen draws the divider under its header. The recovery screens' headers always end
 * with one.
 */
fun shouldShowDivider(): Boolean = true
