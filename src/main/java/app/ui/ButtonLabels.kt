package app.ui

/** The two labels of a text button pair: the primary action's and the secondary action's. */
data class ButtonLabels(val primaryLabel: String, val secondaryLabel: String)
