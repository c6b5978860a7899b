/*
 * Copies each profile store emission into profileFlagEnabled; load suspends until that flow
 * completes.
 */
package app.settings

class SecondFlagSyncLoader(private val viewModel: NotificationListState) {
    suspend fun load() {
        viewModel.repository.getProfileStore().collect(SecondFlagSetter.instance)
    }
}
