/*
 * While the flag state is true, resets the plan details to none and clears
 * "SIGNUP_PREMIUM_NAV_SUCCESS" from the saved state. The entry is written false before it is
 * removed, and a null handle skips both calls.
 */
package app.ui2

import androidx.lifecycle.SavedStateHandle
import app.address2.AddressState
import androidx.compose.runtime.MutableState
import account.AccountType

class PremiumNavSuccessCoroutine(
    private val addressState: AddressState,
    private val savedStateHandle: SavedStateHandle?,
    private val state: MutableState<Boolean>,
) {
    @Suppress("Unused")
    suspend fun run() {
        if (state.value) {
            addressState.setPlanDetails(AccountType.NONE)
            savedStateHandle?.set("SIGNUP_PREMIUM_NAV_SUCCESS", false)
            savedStateHandle?.remove<Boolean>("SIGNUP_PREMIUM_NAV_SUCCESS")
        }
    }
}
