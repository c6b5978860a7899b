package app.deliveraddress

import app.state.BaseState

/**
 * Adds nothing to BaseState; it names the default state type.
 */
class DefaultDaaState : BaseState()
