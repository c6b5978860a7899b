/*
 * Recomposition callback that calls one of two composables again with the values it captured,
 * chosen by kind. Kind 0 redraws the home widget data from a home state, a context and a home view
 * model. Any other kind shows the preference snackbar from a content lambda, a result state and an
 * onboarding view model. The homeState, context and navigator fields are shared between the kinds,
 * so each branch casts them to the types it needs; if the kind and the field values do not match,
 * the call fails with ClassCastException.
 */
package app.home;

import androidx.lifecycle.ViewModel;
import android.content.Context;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.tracking.home.model.HomeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.account.ResultState;
import app.account3.HomeViewModel;
import onboarding3.OnboardingViewModel;
import app.profile3.ApiStateEffects;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContextRenderer implements Function2 {
    public ContextRenderer(Object homeState, Object context, ViewModel navigator, int flags, int kind) {
        this.kind = kind;
        this.homeState = homeState;
        this.context = context;
        this.navigator = navigator;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        // kind selects which of the combined renderers runs
        switch(this.kind) {
            case 0: {
                HomeState state = (HomeState)this.homeState;
                Context appContext = (Context)this.context;
                HomeViewModel viewModel = (HomeViewModel)this.navigator;
                Composer composer = (Composer)rawComposer;
                ((Number)changed).intValue();
                // Only the captured flags matter here; the incoming changed argument is unboxed
                // and dropped. OR-ing in 1 sets the lowest bit, so flags 4 becomes 5 before
                // updateChangedFlags.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | this.flags);
                HomeScreenKt.updateWidgetWithData(state, appContext, viewModel, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Function3 content = (Function3)this.homeState;
                ResultState result = (ResultState)this.context;
                OnboardingViewModel viewModel = (OnboardingViewModel)this.navigator;
                Composer composer = (Composer)rawComposer;
                ((Number)changed).intValue();
                ApiStateEffects.PreferenceSnackbar(content, result, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.flags));
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
    public final Object homeState;
    public final Object context;
    public final ViewModel navigator;
    public final int flags;
}
