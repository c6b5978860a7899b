/*
 * Renders one of two fixed composables chosen by kind; it has no other state.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.shipping3.LoginComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectableRenderer implements Function2 {
    public final int kind;

    public SelectableRenderer(int unusedFlags, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // kind 0 draws VersionUpdateComposables.devServerInfo; every other value, negatives
        // included, draws LoginComposables.LoginFooter. Both pass updateChangedFlags(1) and ignore
        // changed.
        switch (this.kind) {
            case 0:
                VersionUpdateComposables.devServerInfo((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                LoginComposables.LoginFooter((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
