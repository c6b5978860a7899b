/*
 * Serves as a Compose content lambda that holds only a selector. Selector 0 draws the purposes
 * header and any other value draws the release header, each with the invoked Composer and
 * updateChangedFlags(1). Nothing but the selector is captured.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;

import app.preferences.ui.PreferenceScreensKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignInRenderer implements Function2 {
    public final int selector;

    public SignInRenderer(int changed, int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                // Both branches require the second argument to be a non-null Integer before
                // drawing; otherwise the cast throws.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ConsentSettingsComposablesKt.PurposesHeader(composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                PreferenceScreensKt.ReleaseHeader(composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
