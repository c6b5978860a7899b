/*
 * Wraps one call to EmailEnrollmentScreenKt.renderActionButton as a two-argument Compose callback.
 * The navigation controller, modifier, coroutine scope and action captured at construction are
 * used to redraw the button later.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.navigation.NavController;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final CoroutineScope scope;
    public final NavController state;
    public final Function0 onAction;
    public final Modifier modifier;
    public final int changedFlags;

    public ScreenContentLambda(NavController navController, Modifier modifier, CoroutineScope coroutineScope, Function0 onAction, int changedFlags) {
        this.state = navController;
        this.modifier = modifier;
        this.scope = coroutineScope;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be the Composer; the second is only unboxed as an Integer and
        // otherwise ignored.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Sets the lowest bit, which Compose reads as a force flag, on the saved flags before
        // updateChangedFlags, so the rerun is not skipped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        EmailEnrollmentScreenKt.renderActionButton(this.state, this.modifier, this.scope, this.onAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
