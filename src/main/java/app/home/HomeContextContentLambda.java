/*
 * Captures what a TrackTabKt.UpdateWidget call needs, including the caller's changed mask, and
 * repeats the call each time Compose hands it a composer.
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
 * Function2 that recomposes TrackTabKt.UpdateWidget with the captured context, state and view
 * model.
 */
public final class HomeContextContentLambda implements Function2 {
    public final HomeState homeState;
    public final HomeViewModel viewModel;
    public final Context context;
    /**
     * Unlike the context and state fields, this value is not passed on unchanged: invoke ORs 1
     * into it first.
     */
    public final int changed;

    public HomeContextContentLambda(int changed, Context context, HomeState homeState, HomeViewModel homeViewModel) {
        this.homeState = homeState;
        this.viewModel = homeViewModel;
        this.context = context;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // With a stored mask of 2, the nested call receives updateChangedFlags(3). The composer
        // and flags follow the three captured arguments.
        TrackTabKt.UpdateWidget(this.context, this.homeState, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
