/*
 * Invoking it asks the owning LoginViewModel's repository to clear the temporary session.
 */
package app.login2

class UserSessionClearer(private val owner: LoginViewModel) {

    suspend operator fun invoke() {
        owner.repository.clearTempSession()
    }
}
