/*
 * Records analytics for choices in the tracking details "More Options" menu. track always sends a
 * general menu event first. It then sends a second event for six MenuAction values; any other
 * value sends only the first event. Every event builds its params with buildButtonClickParams from
 * the stored user preference, an identifier path, the event name and the "TrackDetails" section.
 * track is a suspend function, so it must be called from a coroutine or another suspend function.
 */
package app.tracking.details

import app.support.Analytics
import app.support.MenuAction
import app.support.AnalyticsMapper.buildButtonClickParams
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/**
 * One instance describes one menu selection, because the option is fixed at construction and track
 * reads it without changing it.
 */
class MoreOptionsAnalytics (
    private val userPreference: UserDataPreference,
    private val menuOption: MenuAction
) {
    /**
     * Events go out in a fixed order, the menu event and then the option event. The second call
     * starts only after the first trackEvent call returns.
     */
    suspend fun track() {

        // The menu event's identifier ends in "MoreOptionsExpand" and carries the same name for
        // every option, so this event counts menu use regardless of which action follows.
        Analytics.trackEvent(
            name = "More Options Menu",
            params = buildButtonClickParams(userPreference, "TrackDetails/MoreOptionsExpand",
                "More Options Menu", "TrackDetails")
        )



        // Analytics for the selected option
        when (menuOption) {
            MenuAction.CHANGE_DELIVERY -> Analytics.trackEvent(
                name = "More Options: Change Delivery",
                params = buildButtonClickParams(
                    userPreference,
                    "TrackDetails/MoreOptions/ChangeDelivery",
                    "More Options: Change Delivery",
                    "TrackDetails"
                )
            )

            MenuAction.ADD_DRIVER_INSTRUCTIONS -> Analytics.trackEvent(
                name = "More Options: Driver Instructions",
                params = buildButtonClickParams(
                    userPreference,
                    "TrackDetails/MoreOptions/AddSysaTor",
                    "More Options: Driver Instructions",
                    "TrackDetails"
                )
            )

            MenuAction.COPY_TRACKING_NUMBER -> Analytics.trackEvent(
                name = "More Options: Copy Tracking Number",
                params = buildButtonClickParams(
                    userPreference,
                    "TrackDetails/MoreOptions/CopyTrackingNumber",
                    "More Options: Copy Tracking Number",
                    "TrackDetails"
                )
            )

            MenuAction.ADD_NICKNAME -> Analytics.trackEvent(
                name = "More Options: Add Nickname",
                params = buildButtonClickParams(
                    userPreference,
                    "TrackDetails/MoreOptions/AddNickname",
                    "More Options: Add Nickname",
                    "TrackDetails"
                )
            )

            MenuAction.REMOVE_FROM_LIST -> Analytics.trackEvent(
                name = "More Options: Remove from List",
                params = buildButtonClickParams(
                    userPreference,
                    "TrackDetails/MoreOptions/Remove",
                    "More Options: Remove from List", "TrackDetails"
                )
            )

            MenuAction.SHARE -> Analytics.trackEvent(
                name = "More Options: Share",
                params = buildButtonClickParams(
                    userPreference,
                    "TrackDetails/MoreOptions/ShareTrackingNumber",
                    "More Options: Share",
                    "TrackDetails"
                )
            )
            // The other menu actions send only the menu event above.
            else -> Unit
        }
    }
}
