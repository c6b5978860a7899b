/*
 * Captures a label and two booleans and redraws TermsScreensKt.SwitchItem with them using whatever
 * Composer is supplied. The constructor takes the label first, while SwitchItem receives both
 * booleans before the label.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda Composable content for Compose UI.
 */
public final class FlagComposeLambda implements Function2 {
    public final boolean isEnabled;
    public final boolean isVisible;
    public final String label;

    public FlagComposeLambda(int unused, String label, boolean isEnabled, boolean isVisible) {
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags always come from the constant 1, not from the changed argument cast above.
        TermsScreensKt.SwitchItem(this.isEnabled, this.isVisible, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
