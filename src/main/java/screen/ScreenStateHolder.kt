package screen

import androidx.compose.runtime.MutableState

/**
 * Holds whether a screen element is shown; [app.payment.card.ClearCardFieldAction] hides it by
 * setting [isVisible] to false.
 */
class ScreenStateHolder(val isVisible: MutableState<Boolean>)
