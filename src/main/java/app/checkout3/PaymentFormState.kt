package app.checkout3

import app.screen.compose.DataState
import app.state.BaseState

/**
 * State that only forwards its data state and flags to BaseState.
 */
class PaymentFormState(dataState: DataState?, flags: Int): BaseState(dataState, flags)
