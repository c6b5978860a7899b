/*
 * Maps a notification action id to an analytics screen-view event and logs it for the stored user.
 * The id picks the event name, the screen path and the section, and nothing is logged when the
 * name comes back empty.
 */
package app.tracking.details;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import app.support.ActionIds;
import app.support.Analytics;
import app.support.AnalyticsMapper;
import app.util.TextHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotificationTrackingAction implements Function1 {
    public final String labelSuffix;
    public final UserDataPreference user;

    public NotificationTrackingAction(UserDataPreference user, String labelSuffix) {
        this.labelSuffix = labelSuffix;
        this.user = user;
    }

    @Override
    public final Object invoke(Object o) {
        Integer actionId = (Integer) o;
        int intValue = actionId;
        // Ids in icodOrVogIds get the stored suffix appended after " - ", so for a listed id whose
        // name is N and suffix S the event is "N - S".
        String eventName = ActionIds.icodOrVogIds.contains(actionId)
                ? TextHelpers.concat(ButtonRenderers.notificationName(intValue), " - ", this.labelSuffix)
                : ButtonRenderers.notificationName(intValue);
        String path;
        // 17 is the pending delivery change request, the rest are tracking notifications
        if (intValue == 17) {
            path = "ChangeDelivery/RequestPending";
        } else {
            List<Integer> notificationIds = ActionIds.notificationIds;
            // Membership in icodOrVogIds is tested before 31 and 34, so a listed id takes the
            // ICODorVOG path even if it equals one of them; other ids get an empty path but are
            // still logged if they have a name.
            path = ActionIds.icodOrVogIds.contains(Integer.valueOf(intValue)) ? "TrackDetailNotifications/ICODorVOG"
                    : intValue == 31 ? "TrackDetailNotifications/UCIX"
                    : intValue == 34 ? "TrackDetailNotifications/GateCode" : "";
        }
        // Only id 17 is logged under the ChangeDelivery section.
        String section = intValue == 17 ? "ChangeDelivery" : "TrackDetailNotifications";
        if (eventName.length() > 0) {
            Analytics.logEvent(eventName, AnalyticsMapper.buildScreenViewParams(user, path, eventName, section, null, null));
        }
        return Unit.INSTANCE;
    }
}
