/*
 * Copies the stored profile name into the caller's shared reference. A null preference result or a
 * blank name leaves the reference's current value unchanged.
 */
package app.payment.cards2

import kotlin.jvm.internal.Ref

class LoadProfileName(
    private val viewModel: SavedCardListViewModel,
    private val profileNameRef: Ref.ObjectRef<String>,
) {

    suspend operator fun invoke() {
        viewModel.userPreferenceUseCase
            .fetch()
            ?.also { userPreferenceData ->
                if (!userPreferenceData.profileName.isBlank()) {
                    profileNameRef.element =
                        userPreferenceData.profileName
                }
            }
    }
}
