/*
 * Replays ButtonRenderers.TrackingList with a stored view model, model, tracking number,
 * navigation controller and a three-argument content function, passing the stored changed mask
 * with bit 0 set.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.navigation.HostNavigationController;
import app.tracking.dco.TrackingDetailsViewModel;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TrackingListContent implements Function2 {
    public final TrackingDetailsViewModel viewModel;
    public final TrackingDetailsModel model;
    public final String trackingNumber;
    public final HostNavigationController navController;
    /**
     * Handed to TrackingList unchanged; invoke never calls it, so TrackingList decides its
     * arguments.
     */
    public final Function3 content;
    /**
     * Read only by invoke; a stored 6 becomes 7.
     */
    public final int changed;

    public TrackingListContent(TrackingDetailsViewModel viewModel, TrackingDetailsModel model, String trackingNumber,
            HostNavigationController navController, Function3 content, int changed) {
        this.viewModel = viewModel;
        this.model = model;
        this.trackingNumber = trackingNumber;
        this.navController = navController;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ButtonRenderers.TrackingList(viewModel, model, trackingNumber, navController, content, composer,
                updateChangedFlags);
        return Unit.INSTANCE;
    }
}
