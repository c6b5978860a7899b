/*
 * Re-runs LocationContentKt.showLocationContent with the captured location, the user preference
 * and the show-details flag, along with the stored changed and default-argument masks.
 */
package app.changedelivery.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationDetailsLambda
implements Function2 {
    public final LocationModel $location;
    public final UserDataPreference $aircorePreference;
    /**
     * Fixed at construction, so this instance always re-runs the content with the same details
     * setting.
     */
    public final boolean $shouldShowLocationDetails;
    public final int $$changed;
    /**
     * The default-argument mask from the original call, forwarded as the last argument without
     * change.
     */
    public final int $$default;

    public LocationDetailsLambda(LocationModel location, UserDataPreference aircorePreference, boolean shouldShowLocationDetails, int changed, int defaults) {
        this.$location = location;
        this.$aircorePreference = aircorePreference;
        this.$shouldShowLocationDetails = shouldShowLocationDetails;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Only the changed mask gets the force bit before updateChangedFlags; for example, 8
        // becomes 9, while the default mask goes through exactly as stored.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        LocationContentKt.showLocationContent(this.$location, this.$aircorePreference, this.$shouldShowLocationDetails, composer, n, this.$$default);
        return Unit.INSTANCE;
    }
}
