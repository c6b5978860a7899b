/*
 * Captures the eleven arguments of the delivered tracking section composable and redraws it with
 * the supplied Composer. Two bitmasks are kept. flags gets bit 0 set before updateChangedFlags,
 * while defaultFlags passes through updateChangedFlags unchanged. The changed argument given to
 * invoke is only unboxed.
 */
package app.home;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda2 implements Function2 {
    public final String label;
    public final String text;
    public final List items;
    public final CoroutineScope scope;
    public final Function1 onEvent;
    public final NavHostController navController;
    public final MutableState state;
    public final app.account3.HomeViewModel viewModel;
    public final Context context;
    public final Function3 content;
    public final MutableState stateHolder;
    /**
     * First bitmask. In invoke it becomes flags | 1, so 4 becomes 5.
     */
    public final int flags;
    /**
     * Second bitmask, forwarded without the OR. It must stay in the last position of the call.
     */
    public final int defaultFlags;

    public ScreenContentLambda2(String label, String text, List items, CoroutineScope scope, Function1 onEvent, NavHostController navController, MutableState state, app.account3.HomeViewModel viewModel, Context context, Function3 content, MutableState stateHolder, int flags, int defaultFlags) {
        this.label = label;
        this.text = text;
        this.items = items;
        this.scope = scope;
        this.onEvent = onEvent;
        this.navController = navController;
        this.state = state;
        this.viewModel = viewModel;
        this.context = context;
        this.content = content;
        this.stateHolder = stateHolder;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // label and text are both Strings, and state and stateHolder are both MutableState. Their
        // order must follow the composable's parameters, because a swap would still compile.
        DeliveredContentKt.DeliveredTrackingSection(this.label, this.text, this.items, this.scope, this.onEvent, this.navController, this.state, this.viewModel, this.context, this.content, this.stateHolder, (androidx.compose.runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags));
        return Unit.INSTANCE;
    }
}
