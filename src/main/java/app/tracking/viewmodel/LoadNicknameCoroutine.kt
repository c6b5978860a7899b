/*
 * Awaits refreshSession with the input, then sets displayText to getLocale's result.
 */
package app.tracking.viewmodel

suspend fun TrackingEntryViewModel.loadNickname(input: String) {
    repository.refreshSession(input)
    displayText.value = repository.getLocale().ifEmpty { "" }
}
