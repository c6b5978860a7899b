/*
 * Raises the profile phone view model's too-many-attempts flag when the flag passed in is true,
 * and leaves all state as it was otherwise.
 */
package com.galberio.mobile.android.verifyidentity.verifyyouridentity.presentation.ui

import phoneverify.ProfilePhoneViewModel
import androidx.navigation.NavController
class TooManyAttemptsAction(
    private val tooManyAttempts: Boolean?,
    private val profilePhoneViewModel: ProfilePhoneViewModel,
    private val navController: NavController
) {
    suspend operator fun invoke() {
        // Comparing with == true makes a null flag act like false.
        if (tooManyAttempts == true) {
            // This action only sets the flag to true and never sets it back to false.
            profilePhoneViewModel.tooManyAttemptsState.value = true

            // The stored flag is read from the current entry but not used further.
            navController.currentBackStackEntry
                ?.savedStateHandle
                ?.get<Boolean>("kbqTooManyAttempts")
        }
    }
}
