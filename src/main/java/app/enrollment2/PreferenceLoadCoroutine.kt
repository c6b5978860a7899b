package app.enrollment2

/**
 * Loads the stored user preferences into the view model.
 */
class PreferenceLoadCoroutine(val owner: NameEditViewModel) {
    suspend operator fun invoke(): Unit {
        // Replaces userData with whatever the repository returns, with no merge.
        val userPreference = owner.repository.getUserDataPreference()
        owner.userData.value = userPreference

        return Unit
    }
}
