/*
 * Restart-style function that serves two composables of the same shape: three captured objects
 * plus a Composer. Variant 0 treats them as a tracking model, its view model and an Android
 * Context and calls TrackingDetailsContent4.ShipmentInfo. Any other variant treats them as an
 * entry-field view model, a NavHostController and a completion callback and calls
 * CustomSizeScreenKt.CustomSizeContent.
 */
package app.tracking.details;

import android.content.Context;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import app.ship.ui.CustomSizeScreenKt;
import app.tracking.dco.TrackingDetailsViewModel;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContextContentLambda implements Function2 {
    // Selects which composable this restart lambda re-invokes.
    public final int variant;
    /**
     * The three slots are untyped and their meaning depends on variant. A value of the wrong type
     * for the chosen branch makes invoke throw ClassCastException.
     */
    public final Object $configuration;
    public final Object $model;
    public final Object $state;

    /**
     * variant comes last, after the changed value, so callers must pass five arguments in this
     * order.
     */
    public ContextContentLambda(Object configuration, Object model, Object state, int changed, int variant) {
        this.variant = variant;
        this.$configuration = configuration;
        this.$model = model;
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                TrackingDetailsModel trackingDetailsModel = (TrackingDetailsModel) this.$configuration;
                TrackingDetailsViewModel trackingDetailsViewModel = (TrackingDetailsViewModel) this.$model;
                Context context = (Context) this.$state;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                TrackingDetailsContent4.ShipmentInfo(trackingDetailsModel, trackingDetailsViewModel, context, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                EntryFieldViewModel entryFieldViewModel = (EntryFieldViewModel) this.$configuration;
                NavHostController navController = (NavHostController) this.$model;
                Function0 onDone = (Function0) this.$state;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Uses the same flag value as the first branch; only the casts and the callee
                // differ.
                CustomSizeScreenKt.CustomSizeContent(entryFieldViewModel, navController, onDone, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
