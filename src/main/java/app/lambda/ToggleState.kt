package app.lambda

import F0.y1_2

/**
 * initialValue is kept but neither flag below is seeded from it.
 */
class ToggleState(val initialValue: Boolean = false) {
    val isExpanded = y1_2.g(false)
    val isSelected = y1_2.g(false)
}
