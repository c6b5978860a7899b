/*
 * Calls handleAddEmailState again with the captured preference view model, context, launcher and
 * click callback, plus the Composer supplied at call time. The changed mask is always 1 run
 * through updateChangedFlags, so it is the same on every call.
 */
package app.sylerix;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.sysator.PreferenceViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeForwarder5 implements Function2 {
    private final PreferenceViewModel gateway;
    private final Context context;
    private final Function3 launcher;
    /**
     * This callback is passed on unchanged, and this class never calls it itself.
     */
    private final Function0 onClick;

    public ComposeForwarder5(PreferenceViewModel gateway, Context context, Function3 launcher, Function0 onClick, int unused) {
        this.gateway = gateway;
        this.context = context;
        this.launcher = launcher;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        EmailNotificationScreenKt.handleAddEmailState(this.gateway, this.context, this.launcher, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
