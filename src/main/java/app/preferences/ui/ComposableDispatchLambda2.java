/*
 * A Composer-taking callback with three branches picked by kind. Kind 0 renders SysaTorLink, kind
 * 1 renders EntryFieldScreenKt.helpText, and every other value renders ShowLoadingIndicator.
 */
package app.preferences.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ship.ui.EntryFieldScreenKt;
import app.deleteprofile.EditEmailScreenKt;

public final class ComposableDispatchLambda2 implements Function2 {
    public final int kind;

    public ComposableDispatchLambda2(int flags, int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Any kind other than 0 or 1, negatives included, falls to the default branch; for
        // example, kind 5 shows ShowLoadingIndicator.
        switch (this.kind) {
            case 0:
                // The flags are always derived from 1, the force bit alone, because these calls
                // pass no captured arguments whose changes would need reporting.
                PreferenceScreensKt.SysaTorLink(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                EntryFieldScreenKt.helpText(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                EditEmailScreenKt.ShowLoadingIndicator(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
