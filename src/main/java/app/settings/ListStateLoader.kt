/*
 * Replaces enrollments with whatever the repository's loadEnrollments returns, once per call.
 */
package app.settings

class ListStateLoader(private val viewModel: NotificationListState) {
    suspend fun load() {
        viewModel.enrollments.value = viewModel.repository.loadEnrollments()
    }
}
