/*
 * Replays ButtonRenderers.TrackingDetailsSection with a stored model, view model, navigation
 * controller and tracking number. The stored changed mask gets bit 0 set.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.navigation.HostNavigationController;
import app.tracking.dco.TrackingDetailsViewModel;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrackingDetailsSectionContent implements Function2 {
    public final TrackingDetailsModel model;
    public final TrackingDetailsViewModel viewModel;
    public final HostNavigationController navController;
    public final String trackingNumber;
    public final int changed;

    /**
     * Constructor order is changed, navController, model, viewModel, trackingNumber; fields are
     * assigned by name, so this order matters only to callers.
     */
    public TrackingDetailsSectionContent(int changed, HostNavigationController navController, TrackingDetailsModel model,
            TrackingDetailsViewModel viewModel, String trackingNumber) {
        this.model = model;
        this.viewModel = viewModel;
        this.navController = navController;
        this.trackingNumber = trackingNumber;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // TrackingDetailsSection takes the mask first and the Composer third, between
        // navController and model, unlike most calls here where the Composer comes near the end.
        ButtonRenderers.TrackingDetailsSection(RecomposeScopeImplKt.updateChangedFlags(changed | 1), navController, composer,
                model, viewModel, trackingNumber);
        return Unit.INSTANCE;
    }
}
