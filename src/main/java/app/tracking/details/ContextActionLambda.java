/*
 * Click callback that forwards its six captured values to ButtonRenderers.openDeliveryOptions each
 * time it runs, then returns Unit.
 */
package app.tracking.details;

import android.content.Context;

import app.tracking.dco.TrackingDetailsViewModel;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextActionLambda implements Function0 {
    public final TrackingDetailsViewModel viewModel;
    public final NavHostController navController;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final Context context;
    public final boolean isSelected;

    public ContextActionLambda(TrackingDetailsViewModel viewModel, NavHostController navController, boolean isEnabled, boolean isVisible, Context context, boolean isSelected) {
        this.viewModel = viewModel;
        this.navController = navController;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.context = context;
        this.isSelected = isSelected;
    }

    /**
     * Passes the fields in constructor order: view model, nav controller, isEnabled, isVisible,
     * context, then isSelected. Three of these are booleans, so swapping two of them at either end
     * would still compile.
     */
    @Override
    public final Object invoke() {
        Context context = this.context;
        boolean isSelected = this.isSelected;
        ButtonRenderers.openDeliveryOptions(this.viewModel, this.navController, this.isEnabled, this.isVisible, context, isSelected);
        return Unit.INSTANCE;
    }
}
