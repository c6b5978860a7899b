/*
 * Fills blank contact fields (email, phone number, name) from the user session's preference data.
 * Each field is checked and fetched on its own. A field is written only when the fetched value is
 * non-blank, so values already in the state are never overwritten. A failing fetch is swallowed by
 * runCatching and leaves that field as it was.
 */
package app.claims.upload

class LoadContactPreferencesLambda(
    private val viewModel: CreateClaimViewModel,
) {
    suspend operator fun invoke() {
        val userSession = viewModel.getUserSession()
        val state = viewModel.getState()

        if (state.value.contactInfo.contactInfo.email.isBlank()) {
            // Up to three fetches run, one per blank field, and each check rereads state.value
            // rather than keeping a snapshot.
            runCatching { userSession.getUserDataPreference() }.onSuccess { preferredEmail ->
                if (!preferredEmail.profileEmail.isBlank()) {
                    viewModel.updateContactInfo { copy(email = preferredEmail.profileEmail) }
                }
            }
        }

        if (state.value.contactInfo.contactInfo.profilePhoneNumber.isBlank()) {
            runCatching { userSession.getUserDataPreference() }.onSuccess { preferredPhone ->
                if (!preferredPhone.profilePhoneNumber.isBlank()) {
                    viewModel.updateContactInfo { copy(profilePhoneNumber = preferredPhone.profilePhoneNumber) }
                }
            }
        }

        if (state.value.contactInfo.contactInfo.name.isBlank()) {
            runCatching { userSession.getUserDataPreference() }.onSuccess { preferredName ->
                if (!preferredName.profileName.isBlank()) {
                    viewModel.updateContactInfo { copy(name = preferredName.profileName) }
                }
            }
        }
    }
}
