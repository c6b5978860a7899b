/*
 * Recomposition lambda for WelviNixNavigator.navigateToDeliveryOptions. It captures the
 * tracking-details model, the home view model, the navigator, a showDetails flag and a changed
 * mask. Each time Compose invokes it, it passes them back in that order, followed by the composer.
 */
package app.home;

import app.account3.HomeViewModel;
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrackingDetailsLambda implements Function2 {
    public final TrackingDetailsModel details;
    public final HomeViewModel state;
    public final NavHostController navigator;
    public final boolean showDetails;
    public final int changedFlags;

    public TrackingDetailsLambda(TrackingDetailsModel details, HomeViewModel state, NavHostController navigator, boolean showDetails, int changedFlags) {
        this.details = details;
        this.state = state;
        this.navigator = navigator;
        this.showDetails = showDetails;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer c = (Composer) composer;
        ((Integer) i).intValue();
        // The saved mask has bit 0 set before updateChangedFlags, so a stored 14 becomes 15.
        int metadata = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        WelviNixNavigator.navigateToDeliveryOptions(this.details, state, navigator, showDetails, c, metadata);
        return Unit.INSTANCE;
    }
}
