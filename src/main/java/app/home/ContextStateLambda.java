/*
 * Keeps the context, home state and view model needed to repeat a TrackTabKt.UpdateHomeWidget
 * call, and repeats that call each time invoke receives a composer.
 */
package app.home;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.tracking.home.model.HomeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account3.HomeViewModel;

/**
 * Function2 that recomposes TrackTabKt.UpdateHomeWidget with the captured context, state and view
 * model.
 */
public final class ContextStateLambda implements Function2 {
    public final HomeState homeState;
    public final HomeViewModel viewModel;
    public final Context context;

    public ContextStateLambda(int changed, Context context, HomeState homeState, HomeViewModel homeViewModel) {
        this.context = context;
        this.homeState = homeState;
        this.viewModel = homeViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument of any other type fails this cast with ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The mask passed on is updateChangedFlags(1), built from bit 0 only, so UpdateHomeWidget
        // gets the same flags on every invoke.
        TrackTabKt.UpdateHomeWidget(this.context, this.homeState, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
