/*
 * Replays one of two screen composables with captured arguments, chosen by which constructor built
 * the instance. The constructor that takes flags first sets kind 0 and renders the track-tab body.
 * The one that takes the view model first sets kind 1 and renders the delivery-day web view
 * destination. The two layouts share fields, so Context and state hold different types for each
 * kind and are cast back in invoke.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContextLambda implements Function2 {
    public final int kind;
    /**
     * Holds the Function3 content for kind 0 and an Android Context for kind 1.
     */
    public final Object Context;
    public final int flags;
    public final NavHostController scope;
    /**
     * Holds a CoroutineScope for kind 0 and a NavBackStackEntry for kind 1.
     */
    public final Object state;
    public final app.account3.HomeViewModel stateHolder;

    public ContextLambda(int flags, NavHostController navController, CoroutineScope coroutineScope, Function3 content, app.account3.HomeViewModel viewModel) {
        this.kind = 0;
        this.scope = navController;
        this.Context = content;
        this.stateHolder = viewModel;
        this.state = coroutineScope;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The constructors only set 0 or 1, so the default branch serves kind 1.
        switch (this.kind) {
            case 0:
                ((Integer) changed).intValue();
                // Both branches set the lowest bit of flags before passing it through
                // updateChangedFlags.
                TrackTabKt.TrackTabBody(this.scope, (CoroutineScope) this.state, (Function3) this.Context, this.stateHolder, (androidx.compose.runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changed).intValue();
                app.analytics.actions.DeliveryDayWebViewKt.DeliveryDayWebViewDestination(this.stateHolder, (Context) this.Context, this.scope, (NavBackStackEntry) this.state, (androidx.compose.runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    public ContextLambda(app.account3.HomeViewModel viewModel, Context context, NavHostController navController, NavBackStackEntry backStackEntry, int flags) {
        this.kind = 1;
        this.stateHolder = viewModel;
        this.Context = context;
        this.scope = navController;
        this.state = backStackEntry;
        this.flags = flags;
    }
}
