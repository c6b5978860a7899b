package app.checkout3

import app.screen.compose.DataState
import app.screen.compose.DataStateHolder as BaseState
/**
 * State that only forwards its data state to BaseState.
 */
class PaymentFormState(dataState: DataState? = null): BaseState(dataState)
