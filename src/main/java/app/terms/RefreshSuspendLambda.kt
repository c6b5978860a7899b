/*
 * Wraps a suspending refresh call on the login view model, passing the stored forceRefresh flag.
 */
package app.terms

import app.login.viewmodel.LoginViewModel

class RefreshSuspendLambda(private val repository: LoginViewModel, private val forceRefresh: Boolean) {
    suspend fun run() {
        repository.refresh(forceRefresh)
    }
}
