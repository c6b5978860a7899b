/*
 * Fills locationsState with enrollments loaded through the repository, which must also be a
 * UserSessionStore; null becomes an empty list.
 */
package app.enrollment2

import app.service.contract.UserSessionStore
import kotlinx.coroutines.CoroutineScope

class LoadLocationsLambda(private val owner: LocationNicknameViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.locationsState.value = (owner.repository as UserSessionStore).loadEnrollments().orEmpty()
    }
}
