/*
 * Draws one of two argument-free composables with the supplied Composer, chosen by the kind set in
 * the constructor. Kind 0 gives TermsHeader, and any other value gives NotificationsEmptyState.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.preferences.ui.NotificationPermissionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda Composable content for Compose UI.
 */
public final class ComposeFactoryLambda implements Function2 {
    public final int kind;

    public ComposeFactoryLambda(int unused, int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                TermsScreensKt.TermsHeader(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Every kind except 0 reaches this branch, so kind 1 and kind 5 render the same empty
            // state.
            default:
                NotificationPermissionKt.NotificationsEmptyState(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
