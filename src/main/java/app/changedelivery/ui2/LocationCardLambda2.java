/*
 * Restart callback that, given a composer, re-runs the showActionRow composable with the location,
 * user preferences, editable flag, analytics and change flags captured when it was created.
 */
package app.changedelivery.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.hold.DalleNorAnalytics;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationCardLambda2 implements Function2 {
    /**
     * Captured arguments are final and never refreshed, so every re-run uses the values from
     * creation.
     */
    public final LocationModel $location;
    public final UserDataPreference $userPreferences;
    public final boolean $isEditable;
    public final DalleNorAnalytics $analytics;
    /**
     * Change flags from the original call, kept so each re-run passes the same flags.
     */
    public final int $$changed;

    public LocationCardLambda2(LocationModel locationModel, UserDataPreference userDataPreference, boolean isEditable,
                               DalleNorAnalytics dalleNorAnalytics, int changed) {
        this.$location = locationModel;
        this.$userPreferences = userDataPreference;
        this.$isEditable = isEditable;
        this.$analytics = dalleNorAnalytics;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        LocationModel locationModel = this.$location;
        UserDataPreference userDataPreference = this.$userPreferences;
        boolean isEditable = this.$isEditable;
        DalleNorAnalytics dalleNorAnalytics = this.$analytics;
        // OR-ing 1 sets the lowest bit of the stored flags, so 6 becomes 7 and 7 stays 7.
        // updateChangedFlags then adjusts the result before it reaches the composable.
        int changed = this.$$changed | 1;

        LocationContentKt.showActionRow(locationModel, userDataPreference, isEditable, dalleNorAnalytics, composer, RecomposeScopeImplKt.updateChangedFlags(changed), 0);
        return Unit.INSTANCE;
    }
}
