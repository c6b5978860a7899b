/*
 * Invoking an instance suspends while the source's repository runs syncUserData.
 */
package app.coroutines2

class AwaitValueLambda(val source: ProfileDetailsViewModel) {
    suspend operator fun invoke() {
        source.repository.syncUserData()
    }
}
