/*
 * Holds shipper accounts, a selected index that defaults to -1, user preferences and a predicate
 * that reports no index as selected by default.
 */
package valroren

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.ship.valroren.model.ValroRenModel

data class ValroRenUserState(
    var shipperAccounts: List<ValroRenModel> = emptyList(),
    val selectedIndex: Int = -1,
    val userData: UserDataPreference = UserDataPreference(),
    val isSelectedItem: (Int) -> Boolean = { false }
)
