/*
 * Recomposition callback that calls HomeScreenKt.HomeScreen again with the values captured at
 * construction: the home view model, home state, coroutine scope, navigation host, the two mutable
 * states and the content lambda. It holds no state beyond these final fields, so each invocation
 * redraws from the same inputs and only the composer differs.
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
import androidx.compose.runtime.MutableState;

public final class HomeLayoutRenderer implements Function2 {
    public HomeLayoutRenderer(int flags, MutableState visible, MutableState expanded, NavController host, HomeState homeState, CoroutineScope scope, Function3 content, HomeViewModel navigator) {
        this.navigator = navigator;
        this.homeState = homeState;
        this.scope = scope;
        this.host = host;
        this.visible = visible;
        this.expanded = expanded;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer)rawComposer;
        ((Number)changed).intValue();
        // The incoming changed value is unboxed and ignored. The flags come from construction with
        // bit 1 forced, so flags 6 becomes 7 before updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // host is stored as a NavController but cast to NavHostController here, so at runtime it
        // must be a NavHostController.
        HomeScreenKt.HomeScreen(this.navigator, this.homeState, this.scope, (NavHostController) this.host, this.visible, this.expanded, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    public final HomeViewModel navigator;
    public final HomeState homeState;
    public final CoroutineScope scope;
    public final NavController host;
    public final MutableState visible;
    public final MutableState expanded;
    public final Function3 content;
    public final int flags;
}
