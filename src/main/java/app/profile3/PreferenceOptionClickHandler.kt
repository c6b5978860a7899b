/*
 * Maps each MembershipOption to its action: two options navigate, one opens the deactivation
 * bottom sheet and one reactivates the membership. The class implements the (MembershipOption) ->
 * Unit function type, so an instance can be passed directly as a click callback.
 */
package app.profile3

import androidx.navigation.NavHostController
import app.account.AccountUserEvent
import app.support.MembershipOption
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel

class PreferenceOptionClickHandler(
    private val membershipActions: AccountUserEvent,
    private val navController: NavHostController,
    private val preferences: PreferencesDataModel,
    private val openBottomSheet: () -> Unit
) : (MembershipOption) -> Unit {
    override fun invoke(option: MembershipOption) {
        when (option) {
            MembershipOption.MANAGE_MEMBERSHIP -> {
                // The preferences are stored on the current entry before navigating, so they are
                // in place when the details screen opens; with no current entry nothing is stored,
                // but navigation still happens.
                navController.currentBackStackEntry?.savedStateHandle?.set("preferences", preferences)
                navController.navigate(MembershipDetailsDestination.MembershipDetailsScreen)
            }

            MembershipOption.SELECT_ANOTHER_MEMBERSHIP -> navController.navigate(MembershipDetailsDestination.SelectAnotherMembershipScreen)
            MembershipOption.CANCEL_MEMBERSHIP -> {
                // The sheet type is set before the sheet opens, so the sheet shows the
                // deactivation content.
                membershipActions.setBottomSheetType(BottomSheetType.DEACTIVATE_MEMBERSHIP)
                openBottomSheet()
            }

            MembershipOption.REACTIVATE_MEMBERSHIP -> membershipActions.reactivateMembership(false)
        }
    }
}
