/*
 * Chooses among three argument-free composables by the kind given at construction and draws it
 * with the supplied Composer. Kind 0 shows WelcomeScreens.HeaderText, kind 1 shows the phone
 * section header, and anything else shows ButtonRenderers.ButtonRow.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.preferences.ui.EnrollmentPreferencesKt;
import app.tracking.details.ButtonRenderers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda Composable content for Compose UI.
 */
public final class ComposeRouterLambda implements Function2 {
    public final int kind;

    public ComposeRouterLambda(int unused, int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                WelcomeScreens.HeaderText(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                EnrollmentPreferencesKt.PhoneSectionHeader(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any kind that is neither 0 nor 1, such as 2 or -1, renders the button row; every
            // branch passes 1 to updateChangedFlags.
            default:
                ButtonRenderers.ButtonRow(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
