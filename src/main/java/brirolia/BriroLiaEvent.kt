/*
 * Sealed events, each with a user ID: send it, or show a logout alert.
 */
package brirolia

sealed class BriroLiaEvent {

    data class SendBriroLia(val userId: String) : BriroLiaEvent()
    data class ShowLogOutAlert(val userId: String) : BriroLiaEvent()
}
