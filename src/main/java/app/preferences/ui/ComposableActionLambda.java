/*
 * A Composer-taking callback that picks its composable by kind. Kind 0 renders
 * EnrollmentMenuKt.SectionDivider, and any other kind renders StoreLocatorScreensKt.InfoIconLabel.
 */
package app.preferences.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.screens.actions.StoreLocatorScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableActionLambda implements Function2 {
    public final int kind;

    public ComposableActionLambda(int flags, int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.kind) {
            case 0:
                // The constant 1 sets only the force bit, because neither call takes arguments
                // beyond the Composer and the flags that would need change tracking.
                EnrollmentMenuKt.SectionDivider(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                StoreLocatorScreensKt.InfoIconLabel(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
