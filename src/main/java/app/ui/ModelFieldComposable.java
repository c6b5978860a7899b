/*
 * Replays a PermissionGate call: it holds a PermissionModel, an enabled flag, text and a
 * ComposableLambda icon, and invoke hands them to PermissionGate with the composer and two ints.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import permissions.PermissionModel;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModelFieldComposable implements Function2 {

    public final PermissionModel model;
    public final boolean enabled;

    public final String text;

    /**
     * A composable lambda itself, passed along as content rather than invoked here.
     */
    public final ComposableLambda icon;
    public final int changedFlags;
    public final int changedFlags2;

    public ModelFieldComposable(PermissionModel model, boolean enabled, String text, ComposableLambda icon, int changedFlags, int changedFlags2) {
        this.model = model;
        this.enabled = enabled;
        this.text = text;
        this.icon = icon;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Only the first word goes through updateChangedFlags and gets the force bit;
        // changedFlags2 is forwarded exactly as stored.
        PermissionScreen.PermissionGate(model, enabled, text, icon, composer, flags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
