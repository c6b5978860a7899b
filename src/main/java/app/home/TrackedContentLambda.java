/*
 * Captures the eleven arguments of the delivered action button composable and redraws it with the
 * supplied Composer. flags gets bit 0 set and goes through updateChangedFlags, defaultFlags goes
 * through unchanged, and the changed value received by invoke is unused.
 */
package app.home;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TrackedContentLambda implements Function2 {
    public final CoroutineScope scope;
    public final Function0 onClick;
    public final MutableState stateHolder;
    public final app.account3.HomeViewModel viewModel;
    public final String key;
    public final Context context;
    public final Function3 content;
    public final MutableState visibleState;
    public final NavHostController navController;
    public final String tag;
    public final HomePageTrackItem trackItem;
    public final int flags;
    public final int defaultFlags;

    /**
     * The constructor takes both bitmasks first and lists the rest in an order unlike the call in
     * invoke, so callers must follow this signature.
     */
    public TrackedContentLambda(int flags, int defaultFlags, MutableState stateHolder, MutableState visibleState, NavHostController navController, Context context, HomePageTrackItem trackItem, CoroutineScope scope, String key, String tag, Function0 onClick, Function3 content, app.account3.HomeViewModel viewModel) {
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
        // The argument order matters. stateHolder and visibleState are both MutableState, and key
        // and tag are both Strings, so swapping either pair would compile. Example: flags 0
        // becomes 1, while defaultFlags 6 stays 6.
        DeliveredContentKt.DeliveredActionButton(this.stateHolder, this.visibleState, this.navController, this.context, this.trackItem, this.scope, this.key, this.tag, this.onClick, this.content, this.viewModel, (androidx.compose.runtime.Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags));
        return Unit.INSTANCE;
    }
}
