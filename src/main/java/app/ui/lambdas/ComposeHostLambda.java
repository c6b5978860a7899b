/*
 * Draws PrivacyComposables.PrivacyBody for kind 0, or TextNotificationsScreenKt.SelectAllRow for
 * any other kind, using the Composer supplied at invocation. The kind is fixed when the object is
 * built.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.alerts.TextNotificationsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda Composable content for Compose UI.
 */
public final class ComposeHostLambda implements Function2 {
    public final int kind;

    public ComposeHostLambda(int unused, int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                PrivacyComposables.PrivacyBody(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Non-zero kinds, including negative ones, all take this branch, so only kind 0 shows
            // the privacy body.
            default:
                TextNotificationsScreenKt.SelectAllRow(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
