/*
 * Composable callback that shows the stored text through ManageMelroNixScreen.showLabel, using the
 * Composer from its first argument. The int constructor argument is not kept, and the changed mask
 * is always 1 before adjustment.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {

    public final String text;

    public TextComposable(String text, int unused) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object s, Object integer) {
        Composer composer = (Composer) s;
        ((Integer) integer).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ManageMelroNixScreen.showLabel(this.text, composer, changed);
        return Unit.INSTANCE;
    }
}
