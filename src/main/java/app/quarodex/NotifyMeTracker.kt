/*
 * Sends one analytics event when a notify-me contact method is chosen. The tag picks text or
 * email, notifyMeSelectedTypeCode picks the Edit or Add wording, and the resulting path and title
 * go to viewModel.track.
 */
package app.quarodex

import kotlinx.coroutines.CoroutineScope

class NotifyMeTracker(private val tag: Int, private val viewModel: TaldaRelViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val path: String?
        val title: String?

        when (tag) {
            // True selects the Edit variant of each label and false the Add variant.
            2131824799 -> if (viewModel.notifyMeSelectedTypeCode) {
                path = "Profile Menu - Pref. - Upgrade Options - Edit - Notify Me - Text - Selection"
                title = "Edit/NotifyMe/Text"
            } else {
                path = "Profile Menu - Pref. - Upgrade Options - Add - Notify Me - Text - Selection"
                title = "Add/NotifyMe/Text"
            }
            2131822713 -> if (viewModel.notifyMeSelectedTypeCode) {
                path = "Profile Menu - Pref. - Upgrade Options - Edit - Notify Me - Email - Selection"
                title = "Edit/NotifyMe/Email"
            } else {
                path = "Profile Menu - Pref. - Upgrade Options - Add - Notify Me - Email - Selection"
                title = "Add/NotifyMe/Email"
            }
            else -> {
                path = null
                title = null
            }
        }

        if (path != null && title != null) {
            viewModel.track(path, title)
        }
    }
}
