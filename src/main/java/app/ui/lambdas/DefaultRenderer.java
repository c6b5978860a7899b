/*
 * Serves as a Compose content lambda with no captured state. It draws the privacy title with the
 * given Composer and updateChangedFlags(1), then returns Unit.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultRenderer implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        PrivacyComposables.PrivacyTitle(composer, changed);
        return Unit.INSTANCE;
    }
}
