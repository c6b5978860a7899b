/*
 * Recomposition callback that calls HomeScreenKt.HomeContentOrError again with the home state,
 * content lambda, navigation host, scope, home view model and the visible and expanded states it
 * captured. The arguments go out in the order HomeContentOrError takes them, which differs from
 * the constructor's order. Reordering either side would silently swap values of the same type,
 * such as visible and expanded.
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

public final class HomeScreenRenderer implements Function2 {
    public HomeScreenRenderer(int flags, MutableState visible, MutableState expanded, NavController host, HomeState homeState, CoroutineScope scope, Function3 content, HomeViewModel navigator) {
        this.homeState = homeState;
        this.content = content;
        this.host = host;
        this.scope = scope;
        this.navigator = navigator;
        this.visible = visible;
        this.expanded = expanded;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer)rawComposer;
        ((Number)changed).intValue();
        // The changed argument is read only to unbox it. The forced bit is OR-ed into the captured
        // flags, so 0 becomes 1.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        HomeScreenKt.HomeContentOrError(this.homeState, this.content, (NavHostController) this.host, this.scope, this.navigator, this.visible, this.expanded, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    public final HomeState homeState;
    public final Function3 content;
    public final NavController host;
    public final CoroutineScope scope;
    public final HomeViewModel navigator;
    public final MutableState visible;
    public final MutableState expanded;
    public final int flags;
}
