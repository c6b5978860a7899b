/*
 * Composable callback that passes a stored label and value to
 * ManageMelroNixScreen.showTitleAndSubtitle, label first. It uses the Composer from its first
 * argument.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class TextFieldComposable implements Function2 {

    public final String label;
    public final String value;

    /**
     * The leading int is discarded. Only the two strings are kept, in the order they are later
     * passed on.
     */
    public TextFieldComposable(int unused, String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public final Object invoke(Object s, Object integer) {
        Composer composer = (Composer) s;
        ((Integer) integer).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ManageMelroNixScreen.showTitleAndSubtitle(this.label, this.value, composer, changed);
        return Unit.INSTANCE;
    }
}
