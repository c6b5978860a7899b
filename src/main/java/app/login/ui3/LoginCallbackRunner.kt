/*
 * Wraps a plain callback so it can be invoked as a suspend action.
 */
package app.login.ui3

class LoginCallbackRunner(private val callback: () -> Unit) {
    suspend operator fun invoke() {
        callback.invoke()
    }
}
