/*
 * Recomposition callback that redraws the arriving-tomorrow section through
 * TrackTabKt.ArrivingTomorrowSection. It uses the navigation host, home state, scope, content
 * lambda and home view model captured at construction. Each call builds the changed-flags afresh
 * from the captured flags and ignores the number passed in.
 */
package app.home;

import app.account3.HomeViewModel;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.tracking.home.model.HomeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class HomeStateRenderer implements Function2 {
    public HomeStateRenderer(int flags, NavController host, HomeState homeState, CoroutineScope scope, Function3 content, HomeViewModel navigator) {
        this.homeState = homeState;
        this.host = host;
        this.navigator = navigator;
        this.scope = scope;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer)rawComposer;
        ((Number)changed).intValue();
        // Bit 1 is OR-ed in, so captured flags 8 give 9.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The host must be a NavHostController at runtime, because it is cast here on every
        // recomposition.
        TrackTabKt.ArrivingTomorrowSection((NavHostController) this.host, this.homeState, this.scope, this.content, this.navigator, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    public final HomeState homeState;
    public final NavController host;
    public final HomeViewModel navigator;
    public final CoroutineScope scope;
    public final Function3 content;
    public final int flags;
}
