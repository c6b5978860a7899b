/*
 * Sends one analytics event for the upgrade option the user picked. The enum's ordinal picks
 * do-not-notify, notify or automatic upgrade, and notifyMeSelectedTypeCode picks the Edit or Add
 * wording. For automatic upgrade, the current upgrade charge picks between the premium and
 * no-premium labels. viewModel.track is called only when both a path and a title were chosen.
 */
package app.quarodex

import com.galberio.mobile.android.preferences.taldarel.model.TaldaRelType

import kotlinx.coroutines.CoroutineScope

import kotlin.NoWhenBranchMatchedException

class UpgradeOptionTracker(private val type: TaldaRelType, private val viewModel: TaldaRelViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val path: String?
        val title: String?

        // Ordinals: 0 = do not notify, 1 = notify, 2 = automatic upgrade
        when (type.ordinal) {
            0 -> {
                if (viewModel.notifyMeSelectedTypeCode) {
                    path = "Profile Menu - Pref. - Upgrade Options - Edit - Do Not Notify Me - Selection"
                    title = "Edit/DoNotNotifyMeOption"
                } else {
                    path = "Profile Menu - Pref. - Upgrade Options - Add - Do Not Notify Me - Selection"
                    title = "Add/DoNotNotifyMeOption"
                }
            }
            1 -> {
                if (viewModel.notifyMeSelectedTypeCode) {
                    path = "Profile Menu - Pref. - Upgrade Options - Edit - Notify Me - Selection"
                    title = "Edit/NotifyMeOption"
                } else {
                    path = "Profile Menu - Pref. - Upgrade Options - Add - Notify Me - Selection"
                    title = "Add/NotifyMeOption"
                }
            }
            2 -> {
                // upgradeCharge is parsed as a number, and null or unparseable text gives null, so
                // nothing is tracked.
                val newItem = viewModel.upgradeOptionsState.value.data.upgradeCharge?.toDoubleOrNull()
                if (viewModel.notifyMeSelectedTypeCode) {
                    // A positive charge uses the No Premium label and a charge of exactly zero
                    // uses the Premium label. For example, "4.99" gives 4.99 and the No Premium
                    // path, "0.00" gives 0.0 and the Premium path, and "-1" matches neither and
                    // tracks nothing.
                    if (newItem != null && newItem > 0.0) {
                        path = "Profile Menu - Pref. - Upgrade Options - Edit - Automatic Upgrade - No Premium - Selection"
                        title = "Edit/AutoUpgradeOption"
                    } else if (newItem != null && newItem == 0.0) {
                        path = "Profile Menu - Pref. - Upgrade Options - Edit - Automatic Upgrade - Premium - Selection"
                        title = "Edit/AutoUpgradeOption"
                    } else {
                        path = null
                        title = null
                    }
                } else if (newItem != null && newItem > 0.0) {
                    path = "Profile Menu (known): Pref. - Upgrade Options - Add - Automatic Upgrade - No Premium - Selection"
                    title = "Add/AutoUpgradeOption"
                } else if (newItem != null && newItem == 0.0) {
                    path = "Profile Menu - Pref. - Upgrade Options - Add - Automatic Upgrade - Premium - Selection"
                    title = "Add/AutoUpgradeOption"
                } else {
                    path = null
                    title = null
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }

        if (path != null && title != null) {
            viewModel.track(path, title)
        }
    }
}
