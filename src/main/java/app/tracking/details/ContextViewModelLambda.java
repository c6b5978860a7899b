/*
 * Calls ClaimSectionsKt.showClaimDetails with a stored view model and Context plus the Composer it
 * is invoked with, returning Unit.
 */
package app.tracking.details;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextViewModelLambda implements Function2 {
    public final TrackingDetailsViewModel viewModel;
    public final Context context;
    /**
     * Flags captured from the caller; invoke never uses them raw, only after ORing with 1.
     */
    public final int changed;

    public ContextViewModelLambda(TrackingDetailsViewModel viewModel, Context context, int changed) {

        this.viewModel = viewModel;
        this.context = context;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        TrackingDetailsViewModel viewModel = this.viewModel;
        Context context = this.context;


        // Example: a stored 8 becomes 9 here, then goes through updateChangedFlags before it
        // reaches the callee.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        ClaimSectionsKt.showClaimDetails(viewModel, context, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
