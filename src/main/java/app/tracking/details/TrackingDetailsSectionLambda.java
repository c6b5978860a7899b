/*
 * Replays TrackingDetailsScreen.showTrackingDetails with six captured values: expanded flag, view
 * model, tracking details model, title, navigation controller and a three-argument content
 * function. invoke copies them into locals and forwards them in that order with the Composer; the
 * content function is passed through, not called here. The constructor's changedFlags value is not
 * stored, and the normalised flags come from a fixed 1.
 */
package app.tracking.details;

import app.tracking.dco.TrackingDetailsViewModel;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TrackingDetailsSectionLambda implements Function2 {
    public final boolean isExpanded;
    public final TrackingDetailsViewModel viewModel;
    public final TrackingDetailsModel trackingDetailsModel;
    public final String title;
    public final NavHostController navController;
    /**
     * Content slot supplied by the caller; this class holds it and passes it on but never invokes
     * it.
     */
    public final Function3 content;

    public TrackingDetailsSectionLambda(boolean isExpanded, TrackingDetailsViewModel viewModel, TrackingDetailsModel trackingDetailsModel, String title, NavHostController navController, Function3 content, int changedFlags) {

        this.isExpanded = isExpanded;
        this.viewModel = viewModel;
        this.trackingDetailsModel = trackingDetailsModel;
        this.title = title;
        this.navController = navController;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        boolean isExpanded = this.isExpanded;
        TrackingDetailsViewModel viewModel = this.viewModel;
        TrackingDetailsModel trackingDetailsModel = this.trackingDetailsModel;
        String title = this.title;
        NavHostController navController = this.navController;
        Function3 content = this.content;


        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

        TrackingDetailsScreen.showTrackingDetails(isExpanded, viewModel, trackingDetailsModel, title, navController, content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
