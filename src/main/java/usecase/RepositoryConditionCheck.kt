/*
 * Answers the check by returning the store's isLoggedIn result, null included, without change.
 */
package usecase

import app.service.contract.UserSessionStore as DataSink

class RepositoryConditionCheck(private val repository: DataSink) : ConditionCheck {
    override fun invoke(): Boolean? {
        return repository.isLoggedIn()  // Calls the repository method
    }
}
