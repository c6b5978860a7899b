package actionsheet

/** The action sheet of a screen; it starts hidden. */
data class ActionSheetState(val isVisible: Boolean = false)
