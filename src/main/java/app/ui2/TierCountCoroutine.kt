/*
 * Maps an account tier to a number and writes it into tierState each time it is invoked.
 */
package app.ui2

import account.AccountType
import androidx.compose.runtime.MutableState
internal class TierCountCoroutine(
    private val accountTier: AccountType?,
    private val tierState: MutableState<Int>,
) {
    @Suppress("EnumSwitch")
    operator fun invoke() {
        // A null tier falls into else, so a missing tier stores 0.
        tierState.value = when (accountTier) {
            AccountType.BASIC, AccountType.NONE -> 1
            AccountType.PREMIUM -> 2
            else -> 0
        }
    }
}
