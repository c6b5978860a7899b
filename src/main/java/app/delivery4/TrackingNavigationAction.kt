/*
 * Click handler for one ground-option row. It reads the current user preference from the state and
 * hands the tracker matching kind to Builders.launch with the held scope: 0 pickup point, 1 new
 * address, 2 new date, and nothing for other values. It then either sets the shared flag or
 * navigates to profile creation, and returns Unit to fit the () -> Any? type.
 */
package app.delivery4

import coroutines.CoroutineLauncher as Builders
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController
import androidx.compose.runtime.MutableState
import app.upgrade.state.UpgradeToUpsGroundState as UpgradeToGroundState

public class TrackingNavigationAction(
    public val kind: Int,
    public val valueNew: UpgradeToGroundState,
    public val value: CoroutineScope,
    public val deferNavigation: Boolean,
    public val valueCurrent: MutableState<Boolean>,
    public val valueExisting: NavController,
    public val valueOld: String
) : () -> Any? {

    override fun invoke(): Any? {
        // The preference is read at click time, so the launched tracker reports the value held
        // then.
        val userDataPreference = valueNew.userDataPreference.value
        when (kind) {
            0 -> Builders.launch(value, null, null, PickupPointSelectTracker(userDataPreference), 3)
            1 -> Builders.launch(value, null, null, NewAddressSelectTracker(userDataPreference), 3)
            2 -> Builders.launch(value, null, null, NewDateSelectTracker(userDataPreference), 3)
        }
        // Either hand the decision back through the state or navigate right away
        if (deferNavigation) {
            // ChangeDeliveryScreen observes this flag and expands its bottom sheet when it becomes
            // true.
            valueCurrent.value = true
        } else {
            navigateToCreateProfile(valueExisting, valueOld)
        }
        return Unit
    }
}
