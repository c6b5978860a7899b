/*
 * Three zero-argument actions picked by kind, each reading target as a different type: kind 0 logs
 * a lookup screen-view event for a UserDataPreference, kind 1 reports an ArrayList's size, and any
 * other kind clears the user name on a ForgotPasswordViewModel.
 */
package app.tracking.details;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import app.login2.ForgotPasswordViewModel;
import app.support.Analytics;
import app.support.AnalyticsMapper;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LookupTrackingAction implements Function0 {
    public final int kind;
    public final Object target;

    public LookupTrackingAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Analytics.logEvent("1Z Lookup - RoadieXD Track 1R",
                        AnalyticsMapper.buildScreenViewParams((UserDataPreference) target, "TrackDetails/1Z/Lookup/RoadieXD",
                        "1Z Lookup - RoadieXD Track 1R", "TrackDetails", null, null));
                return Unit.INSTANCE;
            case 1:
                // The int size is boxed to an Integer, so only this branch returns something other
                // than Unit; an empty list gives 0.
                return ((ArrayList) target).size();
            default:
                ((ForgotPasswordViewModel) target).onUserNameChanged("");
                return Unit.INSTANCE;
        }
    }
}
