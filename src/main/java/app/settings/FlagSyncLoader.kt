/*
 * Keeps preferenceFlagEnabled in step with the preference store; load suspends until that flow
 * completes.
 */
package app.settings

class FlagSyncLoader(private val viewModel: NotificationListState) {
    suspend fun load() {
        viewModel.repository.getPreferenceStore().collect(FlagSetter.instance)
    }
}
