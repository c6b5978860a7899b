/*
 * Action states: Ready is a singleton, while Pending and Failed compare by identity.
 */
package uistate

sealed class ActionState {

    object Ready : ActionState()

    class Pending : ActionState()

    class Failed : ActionState()
}
