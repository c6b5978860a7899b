package app.enrollment2

import app.service.contract.UserSessionStore
import kotlinx.coroutines.CoroutineScope

/** Saves the current locations list through the repository. */
class LoadValuesLambda(private val owner: LocationNicknameViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Casts the repository to UserSessionStore; throws ClassCastException if the injected service
     * does not implement it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (owner.repository as UserSessionStore).saveEnrollments(owner.locationsState.value)
    }
}
