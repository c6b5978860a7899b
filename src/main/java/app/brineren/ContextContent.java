/*
 * Restarts BrineRenBody. invoke casts the Composer it receives and passes the four stored fields
 * in constructor order. The Composer and a changed mask go last. The mask is always derived from
 * the constant 1, so each re-run starts from the same flags.
 */
package app.brineren;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.caltarix.BrineRenApiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda that re-runs BrineRenBody with the captured API state, context, content
 * and controller.
 */
public final class ContextContent implements Function2 {
    public final BrineRenApiState model;
    public final Context context;
    public final Function3 content;
    public final NavController holder;

    public ContextContent(BrineRenApiState model, Context context, Function3 content, NavController holder, int changed) {
        this.model = model;
        this.context = context;
        this.content = content;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Number) changed).intValue();
        // The trailing int from the constructor plays no part here; only updateChangedFlags(1)
        // supplies the flags.
        BrineRenScreen.INSTANCE.BrineRenBody(this.model, this.context, this.content, this.holder, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
