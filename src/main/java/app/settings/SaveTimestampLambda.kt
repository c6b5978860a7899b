/*
 * Saves the given timestamp string under the "timestamp" key through the view model's repository.
 */
package app.settings

class SaveTimestampLambda(
    val termsViewModel: ToggleState,
    val timestamp: String
) {
    suspend operator fun invoke() {
        // Store the timestamp preference
        termsViewModel.repository.updatePreference("timestamp", timestamp)
    }
}
