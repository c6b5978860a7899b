/*
 * Wraps the host's retrieveImsCookie callback so callers can run it as a plain invoke().
 */
package app.navigation.screens

import pellarel.PellaRelState

class CallbackInvokerAction(
    private val host: PellaRelState
) {
    operator fun invoke() {
        host.retrieveImsCookie.invoke()
    }
}
