package app.function.noop

import app.screen.compose.DataStateHolder as BaseState
/**
 * Mutable input fields for the package upgrade form; each starts as an empty string until the user
 * picks or types.
 */
class TaldaRelInputState : BaseState() {
    var selectedOption = ""
    var emailOrPhone = ""
    var notifyMeType = ""
}
