package app.uistate

import app.screen.compose.DataStateHolder

/** Base of the checkout's charge and payment states: the state of the request that filled them. */
open class ChargeState : DataStateHolder()
