/*
 * Replays ClaimSectionsKt.showActionButton with a captured view model, Android Context and
 * Modifier whenever Compose invokes it with a Composer and an Integer. The Integer is unboxed and
 * discarded, and only the stored changed flags feed the last argument.
 */
package app.tracking.details;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.tracking.dco.TrackingDetailsViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextModifierLambda implements Function2 {
    public final TrackingDetailsViewModel viewModel;
    public final Context context;
    public final Modifier modifier;
    public final int changed;

    public ContextModifierLambda(TrackingDetailsViewModel viewModel, Context context, Modifier modifier, int changed) {

        this.viewModel = viewModel;
        this.context = context;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        TrackingDetailsViewModel viewModel = this.viewModel;
        Context context = this.context;
        Modifier modifier = this.modifier;


        // With the low bit forced on, a stored changed of 2 arrives at updateChangedFlags as 3,
        // and a stored odd value passes through unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

        ClaimSectionsKt.showActionButton(viewModel, context, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
