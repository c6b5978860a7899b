package app.home;

import android.content.Context;

import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds every argument of DeliveredActionButton for recomposition; the constructor takes them in a
 * different order than the fields are declared.
 */
public final class TrackedContentLambda implements Function2 {
    public final gs.I_2 scope;
    public final Function0 onClick;
    public final F0.u0_2 stateHolder;
    public final app.account3.HomeViewModel viewModel;
    public final String key;
    public final Context context;
    public final Function3 content;
    public final F0.u0_2 visibleState;
    public final W2.c0_2 navController;
    public final String tag;
    public final HomePageTrackItem trackItem;
    public final int flags;
    public final int defaultFlags;

    public TrackedContentLambda(int flags, int defaultFlags, F0.u0_2 stateHolder, F0.u0_2 visibleState, W2.c0_2 navController, Context context, HomePageTrackItem trackItem, gs.I_2 scope, String key, String tag, Function0 onClick, Function3 content, app.account3.HomeViewModel viewModel) {
        this.scope = scope;
        this.onClick = onClick;
        this.stateHolder = stateHolder;
        this.viewModel = viewModel;
        this.key = key;
        this.context = context;
        this.content = content;
        this.visibleState = visibleState;
        this.navController = navController;
        this.tag = tag;
        this.trackItem = trackItem;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The low bit is forced on in flags through OR 1, while defaultFlags passes through
        // unchanged; argument order must match the callee's parameter list, not the field order.
        DeliveredContentKt.DeliveredActionButton(F0.U0_2.a(this.flags | 1), F0.U0_2.a(this.defaultFlags), this.stateHolder, this.visibleState, this.navController, this.context, (androidx.compose.runtime.Composer) composer, this.trackItem, this.scope, this.key, this.tag, this.onClick, this.content, this.viewModel);
        return Unit.INSTANCE;
    }
}
